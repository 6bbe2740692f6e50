/*
 * Holds one node of the area tree, with its children as the next level down. It also carries view
 * state that the picker sets: labelFirstLetter and showLine drive the letter header, and select
 * drives the highlight.
 */
package com.garrora.xes.business.ucenter.model;

import java.util.List;

/** A province, city or district of the area tree; display 0 marks a level that is picked without being shown. */
public class Area {
    private String label;
    private String value;
    /**
     * Starts at 1, so an Area built without setting display counts as a shown level.
     */
    private int display = 1;
    /**
     * Null when nothing has set it.
     */
    private List<Area> children;
    private String labelFirstLetter;
    /** 1: a first-letter header, 0: an area. */
    private int dateType;
    /**
     * True only on the first area of a letter group. The adapter then shows labelFirstLetter above
     * that area.
     */
    private boolean showLine;
    /**
     * Boxed, so it can be null as well as true or false. The adapter treats null as unselected.
     */
    private Boolean select;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public List<Area> getChildren() {
        return children;
    }

    public void setChildren(List<Area> children) {
        this.children = children;
    }

    public String getLabelFirstLetter() {
        return labelFirstLetter;
    }

    public void setLabelFirstLetter(String labelFirstLetter) {
        this.labelFirstLetter = labelFirstLetter;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public boolean getShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }
}
