/*
 * Carries a show or hide event for an interaction type to the classroom's view model, as
 * AbstractNewPreTestFragment does with id 0.
 */
package com.garrora.xol.newclass.interact.base.model;

/**
 * Whether an interaction of a type shows, and its id.
 */
public class InteractStatus {
    public boolean show;
    public String type;
    public long interactId;

    public InteractStatus(boolean show, String type, long interactId) {
        this.show = show;
        this.type = type;
        this.interactId = interactId;
    }
}
