/*
 * Holds typed references to the views of the activity_modify_student_info layout. inflate builds
 * the view tree from that layout and hands it to bind, which looks up each required child by ID
 * and stores them with the FrameLayout root in final fields. Callers use getRoot as the content
 * view and the public fields for the name editor, the tip texts and the cancel and confirm
 * buttons. A missing child makes bind throw instead of returning a partly filled holder.
 */
package com.garrora.xes.business.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.ucenter.R;
import com.garrora.xes.xeslogin.widget.XesEditText;

public final class ActivityModifyStudentInfoBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given view to FrameLayout, so a
   * root of another type raises ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XesEditText etChangeNameContent;

  @NonNull
  public final FrameLayout flChangeNameContent;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final View llBottomBtnTopLine;

  @NonNull
  public final TextView tvChangeCancel;

  @NonNull
  public final TextView tvChangeOk;

  @NonNull
  public final TextView tvSetTips;

  @NonNull
  public final TextView tvSetType;

  @NonNull
  public final TextView tvUsernameDescTips;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityModifyStudentInfoBinding(@NonNull FrameLayout rootView,
      @NonNull XesEditText etChangeNameContent, @NonNull FrameLayout flChangeNameContent,
      @NonNull LinearLayout llBottomBtn, @NonNull View llBottomBtnTopLine,
      @NonNull TextView tvChangeCancel, @NonNull TextView tvChangeOk, @NonNull TextView tvSetTips,
      @NonNull TextView tvSetType, @NonNull TextView tvUsernameDescTips) {
    this.rootView = rootView;
    this.etChangeNameContent = etChangeNameContent;
    this.flChangeNameContent = flChangeNameContent;
    this.llBottomBtn = llBottomBtn;
    this.llBottomBtnTopLine = llBottomBtnTopLine;
    this.tvChangeCancel = tvChangeCancel;
    this.tvChangeOk = tvChangeOk;
    this.tvSetTips = tvSetTips;
    this.tvSetType = tvSetType;
    this.tvUsernameDescTips = tvUsernameDescTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityModifyStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; the root is added to parent by hand afterwards, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityModifyStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_student_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores the field name in missingId, so breaking out of the labelled block
   * leaves the name of the first absent view for the exception; a layout lacking tv_set_tips stops
   * at that step and reports "tvSetTips".
   */
  @NonNull
  public static ActivityModifyStudentInfoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "etChangeNameContent";
      XesEditText etChangeNameContent = rootView.findViewById(R.id.et_change_name_content);
      if (etChangeNameContent == null) {
        break missingId;
      }

      missingId = "flChangeNameContent";
      FrameLayout flChangeNameContent = rootView.findViewById(R.id.fl_change_name_content);
      if (flChangeNameContent == null) {
        break missingId;
      }

      missingId = "llBottomBtn";
      LinearLayout llBottomBtn = rootView.findViewById(R.id.ll_bottom_btn);
      if (llBottomBtn == null) {
        break missingId;
      }

      missingId = "llBottomBtnTopLine";
      View llBottomBtnTopLine = rootView.findViewById(R.id.ll_bottom_btn_top_line);
      if (llBottomBtnTopLine == null) {
        break missingId;
      }

      missingId = "tvChangeCancel";
      TextView tvChangeCancel = rootView.findViewById(R.id.tv_change_cancel);
      if (tvChangeCancel == null) {
        break missingId;
      }

      missingId = "tvChangeOk";
      TextView tvChangeOk = rootView.findViewById(R.id.tv_change_ok);
      if (tvChangeOk == null) {
        break missingId;
      }

      missingId = "tvSetTips";
      TextView tvSetTips = rootView.findViewById(R.id.tv_set_tips);
      if (tvSetTips == null) {
        break missingId;
      }

      missingId = "tvSetType";
      TextView tvSetType = rootView.findViewById(R.id.tv_set_type);
      if (tvSetType == null) {
        break missingId;
      }

      missingId = "tvUsernameDescTips";
      TextView tvUsernameDescTips = rootView.findViewById(R.id.tv_username_desc_tips);
      if (tvUsernameDescTips == null) {
        break missingId;
      }

      return new ActivityModifyStudentInfoBinding((FrameLayout) rootView, etChangeNameContent,
          flChangeNameContent, llBottomBtn, llBottomBtnTopLine, tvChangeCancel, tvChangeOk,
          tvSetTips, tvSetType, tvUsernameDescTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
