/*
 * Plain data holder for one exam type. Its int fields start at the empty markers the class comment
 * names, so a fresh instance reads as not chosen and empty.
 */
package com.garrora.xol.base.business.global.exam;

/**
 * One exam type of a collect: whether the student took it (1 yes, 0 no, -1 not chosen), the score
 * and total (-1 empty), the ranks (0 empty) and the field the checks flagged (tipsType).
 */
public class ExamTypeInfo {
    public String name;
    public String type;
    public int haveExam = -1;
    public int score = -1;
    public int totalScore = -1;
    public int classRank;
    public int gradeRank;
    public int tipsType;
}
