package com.garrora.xol.newclass.online.floatlayer;

/** The classroom's pop-up layer; the playback screen only declares a field of it. */
public class PopupViewImpl {
}
