/*
 * The string is fixed at construction and returned as given, null included.
 */
package com.elbevio.cloudlearning.basewebview.bean;

/** Extra information a screen hands its page along with the native info; null when it has none. */
public class ExtendInfo {
    private final String extend;

    public ExtendInfo(String extend) {
        this.extend = extend;
    }

    public String getExtend() {
        return extend;
    }
}
