/*
 * Wraps a speech-assessment SDK in a process-wide singleton that loads a local scoring engine from
 * bundled asset models, records and scores speech against reference text, and forwards volume,
 * results and cancellations to one TalEvalResultListener. initEngine must run before any start
 * call, because the start methods read mTalEvalParams and mTalAssessClient, which it creates. One
 * mTalEvalParams object is reused across sessions, and mEngineEvalType, set by setEvalType or by
 * the paragraph and extend starts, is sent along with each result. The class also runs JavaScript
 * in a WebView on the main thread, with subscriptions gathered in a container created by initGame,
 * and logs every step through track.
 */
package com.elbevio.cloudlearning.talvoice;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.garrora.speech.Interface.TalAuthCallback;
import com.garrora.speech.Interface.TalEvaluatorListener;
import com.garrora.speech.client.TalAssessClient;
import com.garrora.speech.client.TalAuthClient;
import com.garrora.speech.entity.TalEvalParams;
import com.garrora.speech.entity.TalLanguageType;
import com.garrora.speech.entity.TalSdkParams;
import com.garrora.speech.entity.TalServerType;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.RunningSettings;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class TalVoiceEvalUtilV2 {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile TalVoiceEvalUtilV2 instance = null;

    private TalEvalResultListener talEvalResultListener;
    /**
     * Set only inside the auth callbacks, so authHandle calls made before the first callback
     * returns each start a new auth request.
     */
    private boolean mAuthStatus;
    private TalEvalParams mTalEvalParams;
    private TalAssessClient mTalAssessClient;
    private String mModelPathCn;
    private String mModelPathEn;
    private TalLanguageType mCurLanguage;
    private String dirPathCn = "models/offline_v2.5.0.cn";
    private String dirPathEn = "models/offline_v2.5.1.en";
    /**
     * The default score type matches the default mEngineEvalType of COMMON_RECORD_TYPE.
     */
    private String mCurEvalType = "en.snt.score";
    /**
     * Passed to evalSuccess with every result so the listener can tell a plain, paragraph or
     * extend session apart.
     */
    private int mEngineEvalType = COMMON_RECORD_TYPE;
    private boolean mIsRecording;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Values of mEngineEvalType: 1 for sentence scoring, 2 for en.pred.score paragraph scoring, 3
     * for en.rec.score scoring against several texts.
     */
    public static final int COMMON_RECORD_TYPE = 1;
    public static final int IN_PARA_RECORD_TYPE = 2;
    public static final int IN_EXTEND_RECORD_TYPE = 3;

    /**
     * The unlocked first check skips the monitor once the instance exists; the second check inside
     * the lock stops two racing threads from each creating one.
     */
    public static TalVoiceEvalUtilV2 getInstance() {
        if (instance == null) {
            synchronized (TalVoiceEvalUtilV2.class) {
                if (instance == null) {
                    instance = new TalVoiceEvalUtilV2();
                }
            }
        }
        return instance;
    }

    /**
     * 设置评测结果回调
     */
    public TalVoiceEvalUtilV2 setTalEvalResultListener(TalEvalResultListener talEvalResultListener) {
        this.talEvalResultListener = talEvalResultListener;
        return this;
    }

    /**
     * 声音评测sdkAuth
     */
    public void authHandle() {
        // Returns early after a success; a failure leaves the flag false, so the next call
        // retries.
        if (mAuthStatus)
            return;
        String oAuthKey = RunningSettings.getAiVoiceKey();
        String oAuthSecret = RunningSettings.getAiVoiceSecret();
        String appId = oAuthKey;
        String appKey = oAuthSecret;
        String oAuthid = "YOUR_OAUTH_ID";
        String oAuthPwd = "YOUR_OAUTH_PASSWORD";
        TalSdkParams talSdkParams = new TalSdkParams(appId, appKey, oAuthid, oAuthPwd);
        TalAuthClient.getInstance().startAuthPaas(talSdkParams, new TalAuthCallback() {
            @Override
            public void onSuccess() {
                mAuthStatus = true;
                track("鉴权成功","");
            }

            @Override
            public void onFail(int i, String s) {
                mAuthStatus = false;
                track("鉴权失败，code:"+i+"，msg:"+s,"");
            }
        });
    }

    /**
     * SDK初始化
     */
    public TalVoiceEvalUtilV2 initEngine(TalLanguageType languageType) {
        // Both model paths are resolved on every call, even when the engine is kept, because
        // getModelPath runs before the rebuild check.
        mModelPathCn = getModelPath(dirPathCn, "cfg_cn.json");
        mModelPathEn = getModelPath(dirPathEn, "cfg_en.json");

        // The engine is rebuilt only when there is none or the language changed; for example
        // initEngine(ZH) then initEngine(EN) rebuilds, while a second initEngine(EN) only logs.
        if (mTalAssessClient == null || mCurLanguage != languageType) {
            mTalAssessClient = TalAssessClient.getInstance();
            mTalAssessClient.init(BcmptInitor.context);
            // Any language other than LANG_TYPE_ZH loads the English model.
            if (languageType == TalLanguageType.LANG_TYPE_ZH) {
                mTalAssessClient.createLocalEngine(mModelPathCn, languageType);
                mCurLanguage = languageType;
                initTalEvalParam();
            } else {
                mTalAssessClient.createLocalEngine(mModelPathEn, languageType);
                mCurLanguage = languageType;
                initTalEvalParam();
            }
        }
        track("初始化，languageType:"+mCurLanguage,"");
        return this;
    }

    /**
     * 初始化TalEvalParams
     */
    private TalVoiceEvalUtilV2 initTalEvalParam() {
        // Params are built once; later calls only update the language, so VAD times set through
        // the setters survive an engine rebuild.
        if (mTalEvalParams == null) {
            mTalEvalParams = new TalEvalParams();
            mTalEvalParams.serverType = TalServerType.SERVER_TYPE_NATIVE; // 评测类型
            mTalEvalParams.languageType = mCurLanguage;
            mTalEvalParams.vadStSilSec = 3f; // 前端点时间
            mTalEvalParams.vadPauseSec = 5f; //后端点时间
            mTalEvalParams.vadMaxSec = 300.0f; // 录音最长时间
            mTalEvalParams.suffixPenalQuick = -1f; // 偏快阈值
        } else {
            mTalEvalParams.languageType = mCurLanguage;
        }
        return this;
    }

    /**
     * 设置前端点
     *
     * @param time 单位秒
     */
    public TalVoiceEvalUtilV2 setEvalFrontVadTime(float time) {
        // Does nothing before initEngine has created the params, so the time must be set after
        // initialisation.
        if (mTalEvalParams != null) {
            mTalEvalParams.vadStSilSec = time;
        }
        return this;
    }

    /**
     * 设置后端点
     *
     * @param time 单位秒
     */
    public TalVoiceEvalUtilV2 setEvalBackVadTime(float time) {
        if (mTalEvalParams != null) {
            mTalEvalParams.vadPauseSec = time;
        }
        return this;
    }

    /**
     * 获取模型配置文件路径
     */
    private String getModelPath(String dirPath, String fileName) {
        String path = "";
        try {
            // Lists the asset folder and hands its entries to TalAssessUtils.getFilePath, which
            // gives the folder holding the model; the config file name is appended to it. An
            // IOException or a null listing leaves the returned path empty.
            String files[] = BcmptInitor.context.getResources().getAssets().list(dirPath);
            if (files != null) {
                String modelPath = TalAssessUtils.getFilePath(BcmptInitor.context, files, dirPath);
                path = modelPath + File.separator + fileName;
            }
        } catch (IOException e) {
        }
        return path;
    }


    /**
     * 评测开始
     */
    public void startRecordAndEval(String refText, String savePath,int gradeTight) {
        // The save path is written into the shared params before assessSetParam, so every session
        // overwrites the previous session's path.
        mTalEvalParams.saveFilePath = savePath;
        TalAssessInputBean inputBean = new TalAssessInputBean();
        inputBean.setCore_type(mCurEvalType);
        inputBean.setText(refText);
        inputBean.setRank(100);
        inputBean.setScale(1);
        inputBean.setGrade_tight(gradeTight);
        // Recording starts and mIsRecording is set only when the SDK accepts the params; the log
        // line below runs either way. mEngineEvalType is left unchanged here, so it keeps the
        // value from setEvalType or an earlier paragraph or extend start.
        if (mTalAssessClient.assessSetParam(mTalEvalParams)) {
            mTalAssessClient.setAssessListener(mTalEvaluatorListener);
            mTalAssessClient.assessStartListening(GsonUtil.gson().toJson(inputBean));
            mIsRecording = true;
        }
        track("开始评测，refText:"+refText+"，grade_tight:"+gradeTight+"，rank:100",savePath);
    }

    /**
     * Same as the three-argument form, but the caller chooses rank instead of the fixed 100.
     */
    public void startRecordAndEval(String refText, String savePath,int rank,int gradeTight) {
        mTalEvalParams.saveFilePath = savePath;
        TalAssessInputBean inputBean = new TalAssessInputBean();
        inputBean.setCore_type(mCurEvalType);
        inputBean.setText(refText);
        inputBean.setRank(rank);
        inputBean.setScale(1);
        inputBean.setGrade_tight(gradeTight);
        if (mTalAssessClient.assessSetParam(mTalEvalParams)) {
            mTalAssessClient.setAssessListener(mTalEvaluatorListener);
            mTalAssessClient.assessStartListening(GsonUtil.gson().toJson(inputBean));
            mIsRecording = true;
        }
        track("开始评测，refText:"+refText+"，grade_tight:"+gradeTight+"，rank:"+rank,savePath);
    }

    /**
     * Adds the support_phonics flag to the request JSON; rank stays fixed at 100.
     */
    public void startRecordAndEval(String refText, String savePath,int gradeTight,boolean supportPhonics) {
        mTalEvalParams.saveFilePath = savePath;
        TalAssessInputBean inputBean = new TalAssessInputBean();
        inputBean.setCore_type(mCurEvalType);
        inputBean.setText(refText);
        inputBean.setRank(100);
        inputBean.setScale(1);
        inputBean.setGrade_tight(gradeTight);
        inputBean.setSupport_phonics(supportPhonics);
        if (mTalAssessClient.assessSetParam(mTalEvalParams)) {
            mTalAssessClient.setAssessListener(mTalEvaluatorListener);
            mTalAssessClient.assessStartListening(GsonUtil.gson().toJson(inputBean));
            mIsRecording = true;
        }
        track("开始评测,refText:"+refText+",grade_tight:"+gradeTight+",supportPhonics:"+supportPhonics,savePath);
    }

    /**
     * 开始分段评测
     */
    public void startRecordWithPara(String refText, String savePath,int rank,int gradeTight) {
        // Fixes both the core type and mEngineEvalType for paragraph scoring, whatever setEvalType
        // chose; mCurEvalType itself is not changed.
        mTalEvalParams.saveFilePath = savePath;
        mEngineEvalType = IN_PARA_RECORD_TYPE;
        TalAssessInputBean inputBean = new TalAssessInputBean();
        inputBean.setCore_type("en.pred.score");
        inputBean.setText(refText);
        inputBean.setRank(rank);
        inputBean.setScale(1);
        inputBean.setGrade_tight(gradeTight);
        if (mTalAssessClient.assessSetParam(mTalEvalParams)) {
            mTalAssessClient.setAssessListener(mTalEvaluatorListener);
            mTalAssessClient.assessStartListening(GsonUtil.gson().toJson(inputBean));
            mIsRecording = true;
        }
        track("开始评测,refText:"+refText+",grade_tight:"+gradeTight+",rank:"+rank,savePath);
    }

    public void startRecordWithExtend(List<String> refTextList, String savePath,int rank,int gradeTight) {
        mTalEvalParams.saveFilePath = savePath;
        mEngineEvalType = IN_EXTEND_RECORD_TYPE;
        TalAssessInputBean inputBean = new TalAssessInputBean();
        inputBean.setCore_type("en.rec.score");
        inputBean.setRank(rank);
        inputBean.setScale(1);
        inputBean.setGrade_tight(gradeTight);

        // Joins the texts with "|" and no trailing separator, e.g. ["apple","pear","plum"] gives
        // "apple|pear|plum"; a null or empty list sends an empty text.
        StringBuilder refText = new StringBuilder();
        if (refTextList != null && refTextList.size() > 0) {
            for (int i = 0; i < refTextList.size(); i++) {
                refText.append(refTextList.get(i));
                if (i < refTextList.size() - 1) {
                    refText.append("|");
                }
            }
        }

        inputBean.setText(refText.toString());
        if (mTalAssessClient.assessSetParam(mTalEvalParams)) {
            mTalAssessClient.setAssessListener(mTalEvaluatorListener);
            mTalAssessClient.assessStartListening(GsonUtil.gson().toJson(inputBean));
            mIsRecording = true;
        }
        track("开始评测,refText:"+refText+",grade_tight:"+gradeTight+",rank:"+rank,savePath);
    }

    /**
     * 设置评测类型
     */
    public TalVoiceEvalUtilV2 setEvalType(String mCurEvalType) {
        this.mCurEvalType = mCurEvalType;
        // Only the snt and pred types change mEngineEvalType; any other string, such as
        // en.word.score, keeps the previous engine type.
        if ("en.snt.score".equals(mCurEvalType) || "cn.snt.score".equals(mCurEvalType)) {
            mEngineEvalType = COMMON_RECORD_TYPE;
        } else if ("en.pred.score".equals(mCurEvalType) || "cn.pred.score".equals(mCurEvalType)) {
            mEngineEvalType = IN_PARA_RECORD_TYPE;
        }
        return this;
    }

    public void setEvalType(int type) {
        // Maps 1 to word, 2 to English sentence, 5 and 6 to Chinese sentence and all other values
        // to en.pred.score; e.g. type 3 becomes en.pred.score and sets IN_PARA_RECORD_TYPE, while
        // type 1 leaves mEngineEvalType as it was.
        switch (type) {
            case 1:
                setEvalType("en.word.score");
                break;
            case 2:
                setEvalType("en.snt.score");
                break;
            case 5:
            case 6:
                setEvalType("cn.snt.score");
                break;
            default:
                setEvalType("en.pred.score");
                break;
        }
    }

    /**
     * 当前是否在评测
     */
    public boolean isRecording() {
        return mIsRecording;
    }

    /**
     * 停止录音
     */
    public void stopRecordAudio() {
        // Stops capture without detaching the listener, so the scored result for the recorded
        // audio can still arrive in onAssessResults.
        if (mTalAssessClient != null) {
            mTalAssessClient.assessStopListening();
            mIsRecording = false;
        }
        track("停止录音",mTalEvalParams.saveFilePath);
    }

    /**
     * 主动取消评测操作
     */
    public void cancelRecordAudio(String message) {
        if (mTalAssessClient != null) {
            // Detaching the listener before stopping leaves the client with no
            // mTalEvaluatorListener to deliver the stopped session to; evalCancel is then sent to
            // the caller directly.
            mTalAssessClient.setAssessListener(null);
            mTalAssessClient.assessStopListening();
            mIsRecording = false;
            if (talEvalResultListener != null) {
                talEvalResultListener.evalCancel(message);
            }
            track("取消测评，message:"+message,mTalEvalParams.saveFilePath);
        }

    }

    public void deleteEngine() {
        // Nulling the client makes the next initEngine rebuild the engine even if the language has
        // not changed.
        if (mTalAssessClient != null) {
            mTalAssessClient.assessRelease();
            mTalAssessClient = null;
        }
    }

    /**
     * 发送消息给游戏
     */
    public void callJs(final String jsFuncStr, final WebView webView) {
        if (webView != null) {
            // A zero-delay timer emits once off the main thread and is then observed on the main
            // thread, because WebView.evaluateJavascript must run on the UI thread.
            Observable.timer(0, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())//回调主线程
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The subscription is tracked only after initGame has created the
                            // container; without it the call still runs but cannot be cancelled.
                            if (mCompositeDisposable != null) {
                                mCompositeDisposable.add(disposable);
                            }
                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            webView.evaluateJavascript(jsFuncStr, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                        }
                    });
        }
    }

    /**
     * 删除文件
     */
    public boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false when the path is missing or names a directory; otherwise it returns the
        // result of File.delete.
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    public void initGame(){
        // Creates a fresh container; after cancelDispose this is needed again, because RxJava
        // disposes any Disposable added to a disposed CompositeDisposable at once.
        mCompositeDisposable = new CompositeDisposable();
    }

    public void cancelDispose() {
        // An empty container is not disposed, so it stays usable for later callJs calls.
        if (mCompositeDisposable != null && mCompositeDisposable.size() > 0 && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
        }
    }

    /**
     * One listener instance is registered again on each start and cleared by cancelRecordAudio; it
     * routes the SDK callbacks to talEvalResultListener.
     */
    TalEvaluatorListener mTalEvaluatorListener = new TalEvaluatorListener() {
        @Override
        public void onAssessInitialLocalEngine() {

        }

        @Override
        public void onVolumeUpdate(final int volume) {
            // Hops to the main thread before notifying; the level passed on is volume divided by 5
            // with integer division, e.g. 47 becomes 9.
            Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())//回调主线程
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            if (talEvalResultListener != null) {
                                talEvalResultListener.evalVolumeUpdate(volume / 5);
                            }
                        }
                    });

        }

        @Override
        public void onAssessResults(String result) {
            // The session counts as finished as soon as any result arrives, before the code is
            // checked.
            mIsRecording = false;
            int code = 0;
            try {
                JSONObject jsonObject = new JSONObject(result);
                // If the result is not valid JSON, code stays 0 and the result is sent as a
                // success.
                code = jsonObject.optInt("code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (talEvalResultListener != null) {
                // A result with code 2006 is not sent as a success; on the main thread it goes
                // through cancelRecordAudio with the talvoice_voice_too_small string, which calls
                // evalCancel and detaches the listener.
                if (code == 2006) {
                    Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String unused) throws Exception {
                            cancelRecordAudio(BcmptInitor.context.getResources().getString(R.string.talvoice_voice_too_small));
                        }
                    });
                } else {
                    // evalSuccess runs on whichever thread delivered onAssessResults, unlike the
                    // cancel path, which switches to the main thread.
                    talEvalResultListener.evalSuccess(result, mEngineEvalType);
                }
            }
            track("测评成功，结果:"+result,mTalEvalParams.saveFilePath);
        }

        @Override
        public void onAssessPartialResults(String s) {

        }

        @Override
        public void onAssessError(int errorCode, String errorMsg) {
            // Errors clear the flag, log, and reach the result listener as a cancel with the
            // error message on the main thread.
            mIsRecording = false;
            track("测评失败，code:"+errorCode+"，msg:"+errorMsg,mTalEvalParams.saveFilePath);
            Observable.just(errorMsg).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String message) throws Exception {
                    if (talEvalResultListener != null) {
                        talEvalResultListener.evalCancel(message);
                    }
                }
            });
        }

        @Override
        public void onStopListening() {

        }
    };

    private void track(String msg,String filePath){
        // Every message is logged locally; it is sent to the real-time APM log only once TalApm
        // has been initialized.
        LogUtil.w("TalVoiceEvalUtilV2","message:"+msg+",filePath:"+filePath);
        if (TalApm.isInitialized()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("source", "TalVoiceEvalUtilV2");
            map.put("filePath",filePath);
            map.put("message",msg);
            TalApm.reportRealTimeLog(map);
        }
    }

}
