/*
 * In onCreate, publishes the running Application to the three static holders the modules read and
 * initializes ARouter. Nothing may read those holders before the Application has been created.
 */
package com.garrora.xol.base.business;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;

/**
 * The app's Application: every module reads the app context from here, from
 * {@link XesApplicationUtil#application} or from {@link BcmptInitor#context}; the screens' routes are set up here.
 */
public class OnlineApplication extends Application {

    public static Application APPLICATION;

    @Override
    public void onCreate() {
        super.onCreate();
        APPLICATION = this;
        XesApplicationUtil.application = this;
        BcmptInitor.context = this;
        ARouter.init(this);
    }
}
