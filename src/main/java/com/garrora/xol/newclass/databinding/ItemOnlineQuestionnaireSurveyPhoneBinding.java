/*
 * Wraps the item_online_questionnaire_survey_phone layout in typed, final view fields, so code
 * using it skips manual lookups. Both inflate overloads create the view tree and pass its root to
 * bind. bind finds nineteen children by id and hands them, with the root cast to RelativeLayout,
 * to the private constructor. Calling bind directly works for any already-inflated tree that
 * carries all those ids and a RelativeLayout root. After construction the object just holds the
 * references; nothing in it is ever reassigned.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class ItemOnlineQuestionnaireSurveyPhoneBinding implements ViewBinding {
  /**
   * The tree's root, exposed by getRoot. bind casts to this type, so a layout whose root is
   * another view class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and set only in the constructor; as bind is written, none is ever
   * null. Each refers to a view inside rootView's tree and is good while that tree is used.
   */
  @NonNull
  public final EditText etClass;

  @NonNull
  public final EditText etGrade;

  @NonNull
  public final EditText etMark;

  @NonNull
  public final EditText etTotal;

  @NonNull
  public final ImageView ivExamination;

  @NonNull
  public final LinearLayout llExamination;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final View vClass;

  @NonNull
  public final View vClassTips;

  @NonNull
  public final View vGrade;

  @NonNull
  public final View vGradeTips;

  @NonNull
  public final View vMark;

  @NonNull
  public final View vMarkTips;

  @NonNull
  public final View vTotal;

  @NonNull
  public final View vTotalTips;

  /**
   * Private so that bind is the sole way in; bind calls it only once all nineteen lookups have
   * returned views.
   */
  private ItemOnlineQuestionnaireSurveyPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etClass, @NonNull EditText etGrade, @NonNull EditText etMark,
      @NonNull EditText etTotal, @NonNull ImageView ivExamination,
      @NonNull LinearLayout llExamination, @NonNull TextView tvClass, @NonNull TextView tvGrade,
      @NonNull TextView tvMark, @NonNull TextView tvTotal, @NonNull TextView tvTypeName,
      @NonNull View vClass, @NonNull View vClassTips, @NonNull View vGrade,
      @NonNull View vGradeTips, @NonNull View vMark, @NonNull View vMarkTips, @NonNull View vTotal,
      @NonNull View vTotalTips) {
    this.rootView = rootView;
    this.etClass = etClass;
    this.etGrade = etGrade;
    this.etMark = etMark;
    this.etTotal = etTotal;
    this.ivExamination = ivExamination;
    this.llExamination = llExamination;
    this.tvClass = tvClass;
    this.tvGrade = tvGrade;
    this.tvMark = tvMark;
    this.tvTotal = tvTotal;
    this.tvTypeName = tvTypeName;
    this.vClass = vClass;
    this.vClassTips = vClassTips;
    this.vGrade = vGrade;
    this.vGradeTips = vGradeTips;
    this.vMark = vMark;
    this.vMarkTips = vMarkTips;
    this.vTotal = vTotal;
    this.vTotalTips = vTotalTips;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, sparing callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the XML root's layout attributes have nothing to be resolved against and
   * are dropped by LayoutInflater.
   */
  @NonNull
  public static ItemOnlineQuestionnaireSurveyPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets it supply LayoutParams without adding the view; attachment
   * follows below when asked for. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemOnlineQuestionnaireSurveyPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_online_questionnaire_survey_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens first, so if a required id is absent the exception is thrown with the
    // view already in the parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById, in the same order as the fields. If
   * et_class and v_total are both absent, the exception names et_class, the first one checked.
   */
  @NonNull
  public static ItemOnlineQuestionnaireSurveyPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.et_class;
      EditText etClass = rootView.findViewById(id);
      if (etClass == null) {
        break missingId;
      }

      id = R.id.et_grade;
      EditText etGrade = rootView.findViewById(id);
      if (etGrade == null) {
        break missingId;
      }

      id = R.id.et_mark;
      EditText etMark = rootView.findViewById(id);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.et_total;
      EditText etTotal = rootView.findViewById(id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.iv_examination;
      ImageView ivExamination = rootView.findViewById(id);
      if (ivExamination == null) {
        break missingId;
      }

      id = R.id.ll_examination;
      LinearLayout llExamination = rootView.findViewById(id);
      if (llExamination == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.v_class;
      View vClass = rootView.findViewById(id);
      if (vClass == null) {
        break missingId;
      }

      id = R.id.v_class_tips;
      View vClassTips = rootView.findViewById(id);
      if (vClassTips == null) {
        break missingId;
      }

      id = R.id.v_grade;
      View vGrade = rootView.findViewById(id);
      if (vGrade == null) {
        break missingId;
      }

      id = R.id.v_grade_tips;
      View vGradeTips = rootView.findViewById(id);
      if (vGradeTips == null) {
        break missingId;
      }

      id = R.id.v_mark;
      View vMark = rootView.findViewById(id);
      if (vMark == null) {
        break missingId;
      }

      id = R.id.v_mark_tips;
      View vMarkTips = rootView.findViewById(id);
      if (vMarkTips == null) {
        break missingId;
      }

      id = R.id.v_total;
      View vTotal = rootView.findViewById(id);
      if (vTotal == null) {
        break missingId;
      }

      id = R.id.v_total_tips;
      View vTotalTips = rootView.findViewById(id);
      if (vTotalTips == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is only cast, never looked up by id.
      return new ItemOnlineQuestionnaireSurveyPhoneBinding((RelativeLayout) rootView, etClass,
          etGrade, etMark, etTotal, ivExamination, llExamination, tvClass, tvGrade, tvMark, tvTotal,
          tvTypeName, vClass, vClassTips, vGrade, vGradeTips, vMark, vMarkTips, vTotal,
          vTotalTips);
    }
    // Converts the failing numeric id into its package:type/entry resource name, for a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
