/*
 * Holds typed references to the views of the activity_teacher_detail_new layout, whose root is a
 * MultipleStatusLayout. inflate builds the tree from that layout and passes it to bind, which
 * finds fourteen required children in a fixed order. These are the toolbar with its title and
 * close button, a status bar view, a scroll view, a content column, a nested MultipleStatusLayout,
 * the head, info, story, evaluation and course section widgets, and the learn button area. An
 * instance exists only when every child was found; otherwise bind throws, naming the first missing
 * view.
 */
package com.garrora.xes.business.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.business.ucenter.R;
import com.garrora.xes.business.ucenter.teacherinfo.widget.CourseView;
import com.garrora.xes.business.ucenter.teacherinfo.widget.EvaluationView;
import com.garrora.xes.business.ucenter.teacherinfo.widget.StoryView;
import com.garrora.xes.business.ucenter.teacherinfo.widget.TeacherHeadView;
import com.garrora.xes.business.ucenter.teacherinfo.widget.TeacherInfoView;

public final class ActivityTeacherDetailNewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to MultipleStatusLayout; teacherMultipleStatusLayout is
   * looked up separately by ID, and since findViewById also matches the view it is called on, both
   * fields refer to the same view if the root carries that ID.
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final TextView btnLearnWithMe;

  @NonNull
  public final ImageView btnTeacherClose;

  @NonNull
  public final ConstraintLayout clLearn;

  @NonNull
  public final LinearLayout llAllInfo;

  /**
   * Typed as a plain View, so any view type under status_bar_teacher is accepted.
   */
  @NonNull
  public final View statusBarTeacher;

  @NonNull
  public final NestedScrollView svTeacher;

  @NonNull
  public final MultipleStatusLayout teacherMultipleStatusLayout;

  @NonNull
  public final TextView textTeacherTitle;

  @NonNull
  public final ConstraintLayout toolbarTeacher;

  @NonNull
  public final CourseView viewCourse;

  @NonNull
  public final StoryView viewStory;

  @NonNull
  public final EvaluationView viewTeacherEvaluation;

  @NonNull
  public final TeacherHeadView viewTeacherHead;

  @NonNull
  public final TeacherInfoView viewTeacherInfo;

  /**
   * Private; every field is final and set once here, so the holder never changes after bind
   * returns it.
   */
  private ActivityTeacherDetailNewBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull TextView btnLearnWithMe, @NonNull ImageView btnTeacherClose,
      @NonNull ConstraintLayout clLearn, @NonNull LinearLayout llAllInfo,
      @NonNull View statusBarTeacher, @NonNull NestedScrollView svTeacher,
      @NonNull MultipleStatusLayout teacherMultipleStatusLayout, @NonNull TextView textTeacherTitle,
      @NonNull ConstraintLayout toolbarTeacher, @NonNull CourseView viewCourse,
      @NonNull StoryView viewStory, @NonNull EvaluationView viewTeacherEvaluation,
      @NonNull TeacherHeadView viewTeacherHead, @NonNull TeacherInfoView viewTeacherInfo) {
    this.rootView = rootView;
    this.btnLearnWithMe = btnLearnWithMe;
    this.btnTeacherClose = btnTeacherClose;
    this.clLearn = clLearn;
    this.llAllInfo = llAllInfo;
    this.statusBarTeacher = statusBarTeacher;
    this.svTeacher = svTeacher;
    this.teacherMultipleStatusLayout = teacherMultipleStatusLayout;
    this.textTeacherTitle = textTeacherTitle;
    this.toolbarTeacher = toolbarTeacher;
    this.viewCourse = viewCourse;
    this.viewStory = viewStory;
    this.viewTeacherEvaluation = viewTeacherEvaluation;
    this.viewTeacherHead = viewTeacherHead;
    this.viewTeacherInfo = viewTeacherInfo;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ActivityTeacherDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds root to parent only when asked; attachToParent true with
   * a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityTeacherDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teacher_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views under rootView in declaration order; the first null result breaks out of the
   * labelled block with missingId naming that view, so a layout without view_story fails with
   * "viewStory" in the message.
   */
  @NonNull
  public static ActivityTeacherDetailNewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnLearnWithMe";
      TextView btnLearnWithMe = rootView.findViewById(R.id.btn_learn_with_me);
      if (btnLearnWithMe == null) {
        break missingId;
      }

      missingId = "btnTeacherClose";
      ImageView btnTeacherClose = rootView.findViewById(R.id.btn_teacher_close);
      if (btnTeacherClose == null) {
        break missingId;
      }

      missingId = "clLearn";
      ConstraintLayout clLearn = rootView.findViewById(R.id.cl_learn);
      if (clLearn == null) {
        break missingId;
      }

      missingId = "llAllInfo";
      LinearLayout llAllInfo = rootView.findViewById(R.id.ll_all_info);
      if (llAllInfo == null) {
        break missingId;
      }

      missingId = "statusBarTeacher";
      View statusBarTeacher = rootView.findViewById(R.id.status_bar_teacher);
      if (statusBarTeacher == null) {
        break missingId;
      }

      missingId = "svTeacher";
      NestedScrollView svTeacher = rootView.findViewById(R.id.sv_teacher);
      if (svTeacher == null) {
        break missingId;
      }

      missingId = "teacherMultipleStatusLayout";
      MultipleStatusLayout teacherMultipleStatusLayout = rootView.findViewById(R.id.teacher_MultipleStatusLayout);
      if (teacherMultipleStatusLayout == null) {
        break missingId;
      }

      missingId = "textTeacherTitle";
      TextView textTeacherTitle = rootView.findViewById(R.id.text_teacher_title);
      if (textTeacherTitle == null) {
        break missingId;
      }

      missingId = "toolbarTeacher";
      ConstraintLayout toolbarTeacher = rootView.findViewById(R.id.toolbar_teacher);
      if (toolbarTeacher == null) {
        break missingId;
      }

      missingId = "viewCourse";
      CourseView viewCourse = rootView.findViewById(R.id.view_course);
      if (viewCourse == null) {
        break missingId;
      }

      missingId = "viewStory";
      StoryView viewStory = rootView.findViewById(R.id.view_story);
      if (viewStory == null) {
        break missingId;
      }

      missingId = "viewTeacherEvaluation";
      EvaluationView viewTeacherEvaluation = rootView.findViewById(R.id.view_teacher_evaluation);
      if (viewTeacherEvaluation == null) {
        break missingId;
      }

      missingId = "viewTeacherHead";
      TeacherHeadView viewTeacherHead = rootView.findViewById(R.id.view_teacher_head);
      if (viewTeacherHead == null) {
        break missingId;
      }

      missingId = "viewTeacherInfo";
      TeacherInfoView viewTeacherInfo = rootView.findViewById(R.id.view_teacher_info);
      if (viewTeacherInfo == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a view; the cast fails with
      // ClassCastException if the root is not a MultipleStatusLayout.
      return new ActivityTeacherDetailNewBinding((MultipleStatusLayout) rootView, btnLearnWithMe,
          btnTeacherClose, clLearn, llAllInfo, statusBarTeacher, svTeacher,
          teacherMultipleStatusLayout, textTeacherTitle, toolbarTeacher, viewCourse, viewStory,
          viewTeacherEvaluation, viewTeacherHead, viewTeacherInfo);
    }
    // Reached only through a break, so missingId always holds a name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
