/*
 * Plain holder; pointNum is 0 until a caller sets it.
 */
package com.garrora.xol.newclass.newclassroom.incentive;

/**
 * An incentive won: the points.
 */
public class IncentiveBundle {
    public int pointNum;
}
