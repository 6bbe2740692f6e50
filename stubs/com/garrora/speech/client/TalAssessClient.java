/*
 * Stand-in for the vendor's speech-evaluation SDK (com.garrora.speech), which no registry serves: its local
 * evaluation engine. The engine runs only behind the vendor's licence, which TalAuthClient always refuses, so
 * it evaluates nothing: a started evaluation answers the listener with an error, later, as the engine would.
 */
package com.garrora.speech.client;

import android.content.Context;
import android.os.Handler;

import com.garrora.speech.Interface.TalEvaluatorListener;
import com.garrora.speech.entity.TalEvalParams;
import com.garrora.speech.entity.TalLanguageType;

public class TalAssessClient {
    private static final TalAssessClient INSTANCE = new TalAssessClient();
    private Handler handler;
    private String cfgPath;
    private TalEvaluatorListener listener;

    public static TalAssessClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void createLocalEngine(String cfgPath, TalLanguageType languageType) {
        this.cfgPath = cfgPath;
    }

    public boolean assessSetParam(TalEvalParams params) {
        return cfgPath != null && params != null;
    }

    public void setAssessListener(TalEvaluatorListener listener) {
        this.listener = listener;
    }

    public void assessStartListening(String json) {
        handler.post(() -> {
            if (listener != null) {
                listener.onAssessError(TalAuthClient.AUTH_REFUSED, "engine not licensed");
            }
        });
    }

    public void assessStopListening() {
    }

    public void assessRelease() {
        cfgPath = null;
        listener = null;
    }
}
