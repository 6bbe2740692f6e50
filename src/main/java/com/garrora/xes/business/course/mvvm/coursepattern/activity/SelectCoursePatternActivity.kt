package com.garrora.xes.business.course.mvvm.coursepattern.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The course-pattern page (class mode, grade, subject and term of a course package from its extras). Its screen is
 * not part of this code: the class holds its place so the home's cards can open it.
 */
class SelectCoursePatternActivity : AppCompatActivity()
