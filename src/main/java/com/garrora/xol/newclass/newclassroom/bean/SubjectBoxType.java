/*
 * Holds one value, naming the navigation-bar tap as the opener.
 */
package com.garrora.xol.newclass.newclassroom.bean;

/**
 * What opened the subject box: a tap on the navigation bar.
 */
public enum SubjectBoxType {
    NAV_ONCLICK
}
