/*
 * Maps each classroom interaction to the string key used to identify it and to a Chinese display
 * label, turns an incoming key back into a constant, and groups constants into categories through
 * static predicates. Lookup falls back to NO_SUPPORT. The predicates compare by identity, so
 * categories can overlap: COURSE_GAME and GROUP_PHOTO satisfy both isFullInteractState and
 * isCanChatInteraction.
 */
package com.garrora.xol.newclass.newclassroom.interact;

/**
 * 互动类型枚举
 */
public enum InteractEventType {
    PHOTO_WALL("showTime", "拍照上墙"),
    VOICE_BARRAGE("shootYourBullet", "语音弹幕"),
    QUESTION_GAME("battle", "PK对战"),
    QUESTION_CHALLENGE("challenge", "多题闯关"),
    QUESTION_ONLINE_TEST("practiceOnlineTest", "外冲闯关"),
    QUESTION_EXAM("exam", "能力评估"),
    QUESTION_ONCE_VOICE("sayItLoudly", "语音题"),
    QUESTION_ONCE_BLANK("blankFilling", "填空题"),
    QUESTION_CHOICE("choose", "选一选"),
    RED_BAG("coinBank", "红包"),
    QUESTION_YOUR_ANSWER("typeYourAnswer", "填一填"),
    QUESTION_YES_NO("yesNo", "是否"),
    QUESTION_WARM_UP("quickReviewing", "学前热身"),
    COURSE_GAME("interactionGame", "动手探索"),
    ONLINE_PHONE("showYourOpinion", "连麦互动"),
    PROGRAMMING_GAME("programmingGame", "编程互动"),
    SUBJECTIVE("subjective", "主观题"),
    ATTENDANCEPRAISE("attendancePraise","出勤表扬"),
    HOMEWORKPRAISE("homeWorkPraise", "作业表扬"),
    RESTCLASS("restClass", "休息时间"),
    EPOINTCARD("ePointCard", "电子积分卡"),
    EXCITATION_SYNC("excitationSync", "激励变化同步"),
    NO_SUPPORT("no_support", "不支持互动"),
    LATTICE_PEN("dotMatrixPen", "闯关大作战"),
    GROUP_PHOTO("groupPhoto", "班级合影"),
    COMPETITIVEANSWER("competitiveAnswer", "抢答"),
    QUESTION_ONCE_CHOICE("multipleChoice", "选择题"),
    ONEONONE_MULTIPLE_CHOICE("oneOnOneMultipleChoice", "客观题"),
    ONEONONE_SUBJECTIVE("oneOnOneSubjective", "主观题"),
    QUESTIONNNAIRE_SURVEY("questionnaireSurvey", "校内信息"),
    ;

    /**
     * type is the key matched by getInteractType. name is only a label and is not unique, since
     * SUBJECTIVE and ONEONONE_SUBJECTIVE both carry 主观题.
     */
    private String type;
    private String name;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    private InteractEventType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Scans values() in declaration order and calls equals on the constant's key, so a null
     * argument matches nothing instead of throwing. For example, "battle" gives QUESTION_GAME,
     * while null or an unlisted key gives NO_SUPPORT.
     */
    public static InteractEventType getInteractType(String type) {
        for (InteractEventType interactEventType : InteractEventType.values()) {
            if (interactEventType.type.equals(type)) {
                return interactEventType;
            }
        }
        return NO_SUPPORT;
    }

    /**
     * True only for the ten constants compared below; null or any other value gives false.
     */
    public static boolean isFullInteractState(InteractEventType interactEventType) {
        return (interactEventType == InteractEventType.PHOTO_WALL ||
                interactEventType == InteractEventType.VOICE_BARRAGE ||
                interactEventType == InteractEventType.QUESTION_GAME ||
                interactEventType == InteractEventType.QUESTION_CHALLENGE ||
                interactEventType == InteractEventType.QUESTION_ONLINE_TEST ||
                interactEventType == InteractEventType.QUESTION_EXAM ||
                interactEventType == InteractEventType.QUESTION_ONCE_BLANK ||
                interactEventType == InteractEventType.COURSE_GAME ||
                interactEventType == InteractEventType.GROUP_PHOTO ||
                interactEventType == InteractEventType.QUESTION_WARM_UP);
    }

    /**
     * Only PROGRAMMING_GAME qualifies, and it belongs to neither of the other two groups.
     */
    public static boolean isFullScreenInteraction(InteractEventType interactEventType) {
        return (interactEventType == InteractEventType.PROGRAMMING_GAME);
    }

    /**
     * True for the seven distinct constants listed below and false for null and all others.
     * NO_SUPPORT, returned by a failed lookup, gives false here and in both other checks.
     */
    public static boolean isCanChatInteraction(InteractEventType interactEventType) {
        return (interactEventType == InteractEventType.GROUP_PHOTO ||
                interactEventType == InteractEventType.COMPETITIVEANSWER ||
                interactEventType == InteractEventType.COURSE_GAME ||
                interactEventType == InteractEventType.ATTENDANCEPRAISE ||
                interactEventType == InteractEventType.COURSE_GAME ||
                interactEventType == InteractEventType.SUBJECTIVE ||
                interactEventType == InteractEventType.RED_BAG ||
                interactEventType == InteractEventType.RESTCLASS);
    }
}
