package com.garrora.xes.business.course.mvvm.home.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * A subject's course page (subject, grade, term and class modes from its extras). Its screen is not part of this
 * code: the class holds its place so the home's course-package cards can open it.
 */
class NewSingleSubjectActivity : AppCompatActivity()
