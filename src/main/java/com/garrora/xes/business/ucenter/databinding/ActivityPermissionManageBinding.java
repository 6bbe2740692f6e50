/*
 * Holds typed references to the views of the activity_permission_manage layout, rooted at a
 * ConstraintLayout. inflate creates the tree and passes it to bind, which collects seven required
 * children into final fields: the handouts Switch, the message tip layouts and texts, and the
 * tree-planting row. bind either returns a complete holder or throws, naming the first child it
 * could not find.
 */
package com.garrora.xes.business.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.ucenter.R;

public final class ActivityPermissionManageBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout; a root of any other type fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch eleHandoutsSwitch;

  @NonNull
  public final ConstraintLayout layoutMsgTips;

  @NonNull
  public final ConstraintLayout plantTreeLayout;

  @NonNull
  public final TextView tvMessageHint;

  @NonNull
  public final TextView tvMessageHint2;

  @NonNull
  public final LinearLayout tvMessageLayout;

  @NonNull
  public final TextView tvPlantTrees;

  private ActivityPermissionManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch eleHandoutsSwitch, @NonNull ConstraintLayout layoutMsgTips,
      @NonNull ConstraintLayout plantTreeLayout, @NonNull TextView tvMessageHint,
      @NonNull TextView tvMessageHint2, @NonNull LinearLayout tvMessageLayout,
      @NonNull TextView tvPlantTrees) {
    this.rootView = rootView;
    this.eleHandoutsSwitch = eleHandoutsSwitch;
    this.layoutMsgTips = layoutMsgTips;
    this.plantTreeLayout = plantTreeLayout;
    this.tvMessageHint = tvMessageHint;
    this.tvMessageHint2 = tvMessageHint2;
    this.tvMessageLayout = tvMessageLayout;
    this.tvPlantTrees = tvPlantTrees;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; when attachToParent is true the root is added to parent
   * by hand, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManageBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block turns each failed lookup into a jump to the throw below, and missingId
    // always holds the name of the view being looked up at that moment.
    missingId: {
      missingId = "eleHandoutsSwitch";
      Switch eleHandoutsSwitch = rootView.findViewById(R.id.ele_handouts_switch);
      if (eleHandoutsSwitch == null) {
        break missingId;
      }

      missingId = "layoutMsgTips";
      ConstraintLayout layoutMsgTips = rootView.findViewById(R.id.layout_msg_tips);
      if (layoutMsgTips == null) {
        break missingId;
      }

      missingId = "plantTreeLayout";
      ConstraintLayout plantTreeLayout = rootView.findViewById(R.id.plantTreeLayout);
      if (plantTreeLayout == null) {
        break missingId;
      }

      missingId = "tvMessageHint";
      TextView tvMessageHint = rootView.findViewById(R.id.tv_message_hint);
      if (tvMessageHint == null) {
        break missingId;
      }

      missingId = "tvMessageHint2";
      TextView tvMessageHint2 = rootView.findViewById(R.id.tv_message_hint2);
      if (tvMessageHint2 == null) {
        break missingId;
      }

      missingId = "tvMessageLayout";
      LinearLayout tvMessageLayout = rootView.findViewById(R.id.tv_message_layout);
      if (tvMessageLayout == null) {
        break missingId;
      }

      missingId = "tvPlantTrees";
      TextView tvPlantTrees = rootView.findViewById(R.id.tvPlantTrees);
      if (tvPlantTrees == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivityPermissionManageBinding((ConstraintLayout) rootView, eleHandoutsSwitch,
          layoutMsgTips, plantTreeLayout, tvMessageHint, tvMessageHint2, tvMessageLayout,
          tvPlantTrees);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
