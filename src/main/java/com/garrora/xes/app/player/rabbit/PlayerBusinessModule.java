/*
 * A single value; initPlayerAndSetData logs its name beside the item's URL.
 */
package com.garrora.xes.app.player.rabbit;

/** The part of the app a video plays in, named in the player's log. */
public enum PlayerBusinessModule {
    MODULE_DETAILS
}
