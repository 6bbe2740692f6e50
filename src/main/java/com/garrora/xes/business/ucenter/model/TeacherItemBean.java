/*
 * Plain public fields with no logic. teacherReputationShowSwitch is boxed, so it can be null,
 * while haveVideo and isMainTeacher default to false.
 */
package com.garrora.xes.business.ucenter.model;

/** A row of a teacher list: who the teacher is, what they teach and how to open their page. */
public class TeacherItemBean {
    public String id;
    public String name;
    public String pic;
    public String subjectImg;
    public String gradeNames;
    public String evaluate;
    public String teaFeatures;
    public String teacherReputationScore;
    public Boolean teacherReputationShowSwitch;
    public String accountType;
    public String businessBelongs;
    public boolean haveVideo;
    public boolean isMainTeacher;
}
