/*
 * Stand-in for the vendor's speech-evaluation SDK (com.garrora.speech), which no registry serves: the answer
 * of its licence check.
 */
package com.garrora.speech.Interface;

public interface TalAuthCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
