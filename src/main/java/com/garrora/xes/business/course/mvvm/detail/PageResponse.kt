package com.garrora.xes.business.course.mvvm.detail

/** One page of a list; [total] counts every item of the whole list. */
class PageResponse<T>(val list: List<T>?, val noMore: Boolean, val total: Int)
