/*
 * SubModuleBean is Serializable, so a banner can travel in fragment arguments, which is how
 * MineBannerFragment reads it.
 */
package com.garrora.xes.business.ucenter.model;

import java.io.Serializable;

public class UserCardFlowBean {

    /** A banner of the mine page. */
    public static class SubModuleBean implements Serializable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
