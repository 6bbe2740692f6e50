/* Stand-in for the vendor's speech-evaluation SDK (com.garrora.speech), which no registry serves. */
package com.garrora.speech.entity;

public enum TalServerType {
    SERVER_TYPE_NATIVE
}
