/*
 * Callbacks for an evaluation: its result and type, a cancel message, and volume.
 */
package com.elbevio.cloudlearning.talvoice;

/**
 * 评测结果回调
 */
public interface TalEvalResultListener {

    void evalSuccess(String result, int evalType);

    void evalCancel(String message);

    void evalVolumeUpdate(int volume);
}
