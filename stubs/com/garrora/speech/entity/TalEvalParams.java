/* Stand-in for the vendor's speech-evaluation SDK (com.garrora.speech), which no registry serves. */
package com.garrora.speech.entity;

public class TalEvalParams {
    public TalServerType serverType;
    public TalLanguageType languageType;
    public float vadStSilSec;
    public float vadPauseSec;
    public float vadMaxSec;
    public float suffixPenalQuick;
    public String saveFilePath;
}
