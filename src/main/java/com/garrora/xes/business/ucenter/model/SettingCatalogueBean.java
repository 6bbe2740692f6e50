/*
 * Holds one title, shown as one line of the catalogue.
 */
package com.garrora.xes.business.ucenter.model;

/** One entry of the privacy settings' catalogue. */
public class SettingCatalogueBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
