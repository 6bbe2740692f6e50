/*
 * Pairs an InteractEventType with its form version as plain text; both fields are public and can
 * be changed after construction.
 */
package com.garrora.xol.newclass.interact.base.model;

import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

/**
 * An interaction type with the version of its form.
 */
public class InteractVersion {
    public InteractEventType type;
    public String version;

    public InteractVersion(InteractEventType type, String version) {
        this.type = type;
        this.version = version;
    }
}
