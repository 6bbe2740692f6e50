/*
 * One hook, onChange, with no arguments, that callers use to report a change.
 */
package com.garrora.xol.newclass.newclassroom.network;

public interface ReceiverCallback {
    void onChange();
}
