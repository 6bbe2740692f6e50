/*
 * Describes the current live lesson; classType holds one of the CLASS_ constants, which
 * ClassTypeUtil switches on to choose its callback.
 */
package com.garrora.xol.base.business.global;

/**
 * The live lesson: its id, title, student count and the kind of class it is.
 */
public class LiveInfo {
    public static final int CLASS_LOCAL = 1;
    public static final int CLASS_SMALL = 2;
    public static final int CLASS_NEW_LARGE = 3;
    public static final int CLASS_NEW_ATTEND_LARGE = 4;
    public static final int CLASS_COMBINE_SMALL = 5;

    public String liveId;
    public String liveName;
    public int studentNum;
    /**
     * Any other value, including the default 0, matches none of the constants.
     */
    public int classType;
    /** A mixed large class, which shows no student count. */
    public boolean mixLargeClass;
}
