package com.elbevio.jazhanghui.activity.utils.completeinfo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method that needs the user's profile complete. A plain mark: this build weaves no check for it. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ToCompleteInfo {
}
