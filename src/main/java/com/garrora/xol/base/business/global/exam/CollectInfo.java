/*
 * Plain data holder for one collect; its exam types list is null until filled.
 */
package com.garrora.xol.base.business.global.exam;

import java.util.List;

/**
 * A school-info collect: its id, the term ("last" or "next") and one entry per exam type.
 */
public class CollectInfo {
    public String id;
    public String term;
    public List<ExamTypeInfo> examTypes;
}
