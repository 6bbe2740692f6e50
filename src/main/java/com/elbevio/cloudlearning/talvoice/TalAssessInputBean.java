/*
 * Filled only through setters; nothing here reads the fields back.
 */
package com.elbevio.cloudlearning.talvoice;

/**
 * 评测输入参数, serialised with Gson under the field names below.
 */
public class TalAssessInputBean {
    private String core_type;
    private String text;
    private int rank;
    private int scale;
    private int grade_tight;
    /**
     * Boxed, so it stays null until its setter runs, while the int fields start at 0 and always
     * hold a value; the setter's primitive argument can never set it back to null.
     */
    private Boolean support_phonics;

    public void setCore_type(String core_type) {
        this.core_type = core_type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setGrade_tight(int grade_tight) {
        this.grade_tight = grade_tight;
    }

    public void setSupport_phonics(boolean support_phonics) {
        this.support_phonics = support_phonics;
    }
}
