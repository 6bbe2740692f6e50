/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: the 1.x name of the
 * served 2.x type (io.github.scwang90) that does the same work.
 */
package com.scwang.smartrefresh.layout.listener

typealias SimpleMultiPurposeListener = com.scwang.smart.refresh.layout.simple.SimpleMultiListener
