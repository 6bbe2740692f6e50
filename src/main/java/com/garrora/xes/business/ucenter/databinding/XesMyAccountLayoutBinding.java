/*
 * Holds typed references to the views of the account layout. inflate inflates the layout
 * unattached, optionally adds it to the parent, then hands the root to bind. bind builds the
 * instance through the private constructor only when every required id is found, and otherwise
 * throws NullPointerException naming the first missing field.
 */
package com.garrora.xes.business.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.ucenter.R;

public final class XesMyAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDeleteAccount;

  @NonNull
  public final ConstraintLayout changeCellphone;

  @NonNull
  public final ConstraintLayout changePasswordLayout;

  @NonNull
  public final ImageView imgCellphone;

  @NonNull
  public final TextView textCellphone;

  @NonNull
  public final TextView textCellphoneLable;

  @NonNull
  public final TextView tvStudentChangePasswordHint;

  /**
   * Private and called only from bind after all seven lookups succeed, so no field is null;
   * parameters follow the field order.
   */
  private XesMyAccountLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDeleteAccount, @NonNull ConstraintLayout changeCellphone,
      @NonNull ConstraintLayout changePasswordLayout, @NonNull ImageView imgCellphone,
      @NonNull TextView textCellphone, @NonNull TextView textCellphoneLable,
      @NonNull TextView tvStudentChangePasswordHint) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.changeCellphone = changeCellphone;
    this.changePasswordLayout = changePasswordLayout;
    this.imgCellphone = imgCellphone;
    this.textCellphone = textCellphone;
    this.textCellphoneLable = textCellphoneLable;
    this.tvStudentChangePasswordHint = tvStudentChangePasswordHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesMyAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root's layout_* attributes are dropped, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesMyAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.xes_my_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order and stops at the first missing one, reporting its field name,
   * such as "textCellphoneLable" for text_cellphone_lable. A view of another class fails at its
   * lookup with ClassCastException instead.
   */
  @NonNull
  public static XesMyAccountLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // Example: if change_password_layout is absent, the first two lookups succeed, missingId
    // becomes "changePasswordLayout", and the break skips straight to the throw with that name.
    missingId: {
      missingId = "btnDeleteAccount";
      TextView btnDeleteAccount = rootView.findViewById(R.id.btn_delete_account);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      missingId = "changeCellphone";
      ConstraintLayout changeCellphone = rootView.findViewById(R.id.change_cellphone);
      if (changeCellphone == null) {
        break missingId;
      }

      missingId = "changePasswordLayout";
      ConstraintLayout changePasswordLayout = rootView.findViewById(R.id.change_password_layout);
      if (changePasswordLayout == null) {
        break missingId;
      }

      missingId = "imgCellphone";
      ImageView imgCellphone = rootView.findViewById(R.id.img_cellphone);
      if (imgCellphone == null) {
        break missingId;
      }

      missingId = "textCellphone";
      TextView textCellphone = rootView.findViewById(R.id.text_cellphone);
      if (textCellphone == null) {
        break missingId;
      }

      missingId = "textCellphoneLable";
      TextView textCellphoneLable = rootView.findViewById(R.id.text_cellphone_lable);
      if (textCellphoneLable == null) {
        break missingId;
      }

      missingId = "tvStudentChangePasswordHint";
      TextView tvStudentChangePasswordHint = rootView.findViewById(R.id.tv_student_change_password_hint);
      if (tvStudentChangePasswordHint == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even when every
      // child is present.
      return new XesMyAccountLayoutBinding((RelativeLayout) rootView, btnDeleteAccount,
          changeCellphone, changePasswordLayout, imgCellphone, textCellphone, textCellphoneLable,
          tvStudentChangePasswordHint);
    }
    // Only reached through a break; missingId names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
