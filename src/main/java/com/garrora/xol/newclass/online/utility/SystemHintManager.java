package com.garrora.xol.newclass.online.utility;

/** The classroom's system hints; the playback screen only declares a field of it. */
public class SystemHintManager {
}
