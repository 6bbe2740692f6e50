/*
 * Stand-in for the vendor's speech-evaluation SDK (com.garrora.speech), which no registry serves: the engine's
 * listener.
 */
package com.garrora.speech.Interface;

public interface TalEvaluatorListener {
    void onAssessInitialLocalEngine();

    void onVolumeUpdate(int volume);

    void onAssessResults(String result);

    void onAssessPartialResults(String result);

    void onAssessError(int errorCode, String errorMsg);

    void onStopListening();
}
