/*
 * Stand-in for the vendor's speech-evaluation SDK (com.garrora.speech), which no registry serves: its licence
 * check. No vendor licence server can be had here, so every request is refused, whatever key it carries.
 */
package com.garrora.speech.client;

import com.garrora.speech.Interface.TalAuthCallback;
import com.garrora.speech.entity.TalSdkParams;

public class TalAuthClient {
    static final int AUTH_REFUSED = 401;
    private static final TalAuthClient INSTANCE = new TalAuthClient();

    public static TalAuthClient getInstance() {
        return INSTANCE;
    }

    public void startAuthPaas(TalSdkParams params, TalAuthCallback callback) {
        callback.onFail(AUTH_REFUSED, "licence refused: no licence server");
    }
}
