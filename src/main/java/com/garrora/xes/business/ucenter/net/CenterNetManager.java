/*
 * An eagerly created singleton. Its getApi asks NetHelper for a CenterApis implementation each
 * time it is called.
 */
package com.garrora.xes.business.ucenter.net;

import com.garrora.xes.app.net.NetHelper;

/** Hands out the user centre's calls on the app's server. */
public class CenterNetManager {
    private static final CenterNetManager INSTANCE = new CenterNetManager();

    public static CenterNetManager getInstance() {
        return INSTANCE;
    }

    public CenterApis getApi() {
        return NetHelper.getInstance().create(CenterApis.class);
    }
}
