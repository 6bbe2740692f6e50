/*
 * Mirrors a teacher record as public fields with the server's names, which views read directly.
 * TeacherDetailDialog passes the whole record to the header and passes send_words,
 * individual_resume, tea_experience, tea_teach_result and tea_features to the info card.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A teacher as the server describes one: names, texts (rows split by "\n"), pictures, labels and showcase. */
public class TeacherInfo {
    public String tea_emp_no;
    public String emp_no;
    public String tea_teacher_name;
    public String tea_experience;
    public String tea_teach_result;
    public String tea_features;
    public String send_words;
    public String individual_resume;
    public String teacherCityCode;
    public String tea_video_url;
    public String videoCover;
    public String defaultBackgroundImage;
    /** Comma-separated picture paths, relative to {@link #tea_picture_domain} unless they start with http. */
    public String tea_picture_url;
    public String tea_picture_domain;
    public String tea_graduation_school;
    public String tea_school_degree;
    public String profession;
    public String teach_age;
    public List<String> labelsNew;
    public ArrayList<TeacherElegant> teacherElegant;

    @Override
    public String toString() {
        // Prints only the ids and the name, leaving the long texts and the lists out of logs.
        return "TeacherInfo{tea_emp_no=" + tea_emp_no + ", emp_no=" + emp_no + ", tea_teacher_name=" + tea_teacher_name + "}";
    }

    /** One showcase entry: type 0 is a video (with its cover picture), 1 a picture. */
    public static class TeacherElegant implements Serializable {
        public String videoUrl;
        public String pictureUrl;
        public int type;
    }
}
