/* Stand-in for the vendor's speech-evaluation SDK (com.garrora.speech), which no registry serves. */
package com.garrora.speech.entity;

public class TalSdkParams {
    public final String appId;
    public final String appKey;
    public final String oauthId;
    public final String oauthPwd;

    public TalSdkParams(String appId, String appKey, String oauthId, String oauthPwd) {
        this.appId = appId;
        this.appKey = appKey;
        this.oauthId = oauthId;
        this.oauthPwd = oauthPwd;
    }
}
