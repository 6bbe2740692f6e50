/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: the two-level header under its 1.x
 * name, handing on to the served 2.x TwoLevelHeader (io.github.scwang90:refresh-header-two-level).
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

public class TwoLevelHeader extends com.scwang.smart.refresh.header.TwoLevelHeader {
    public TwoLevelHeader(Context context) {
        super(context);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
