/*
 * The switch is set once at construction and only read afterwards, as there is no setter.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

/** The user's privacy switches: whether electronic handouts are on. */
public class PrivacySwitchBean {
    private boolean eleHandoutsSwitch;

    public PrivacySwitchBean(boolean eleHandoutsSwitch) {
        this.eleHandoutsSwitch = eleHandoutsSwitch;
    }

    public boolean isEleHandoutsSwitch() {
        return eleHandoutsSwitch;
    }
}
