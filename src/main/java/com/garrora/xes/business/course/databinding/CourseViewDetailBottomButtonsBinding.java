/*
 * Holds typed references to the views of the course detail bottom-button layout, so callers can
 * reach them without repeated lookups. A caller either calls inflate, which inflates the layout
 * directly into an existing parent and then binds that parent, or calls bind on a hierarchy that
 * already contains the views. bind looks up each view by resource ID in a fixed order and builds
 * the holder only when all of them are found. The first missing view ends the search with a
 * NullPointerException that names it. The references are final, so the holder keeps pointing at
 * the views it found at bind time.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;

/**
 * Implements ViewBinding so code that handles any binding can reach the bound hierarchy through
 * getRoot.
 */
public final class CourseViewDetailBottomButtonsBinding implements ViewBinding {
  /**
   * The view that was passed to bind. When the holder comes from inflate, this is the parent the
   * layout was inflated into, not a view created by the inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final AppCompatTextView btnOpe;

  @NonNull
  public final AppCompatTextView bvCartNum;

  /**
   * A ConstraintLayout Group helper. Its visibility is applied to every view it references, so
   * toggling it shows or hides those views together.
   */
  @NonNull
  public final Group groupChange;

  @NonNull
  public final Group groupRemind;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivCustomerService;

  @NonNull
  public final AppCompatImageView ivRemindIcon;

  @NonNull
  public final LinearLayout layoutCart;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final AppCompatTextView tvCart;

  @NonNull
  public final AppCompatTextView tvCustomerService;

  @NonNull
  public final AppCompatTextView tvRemind;

  /**
   * Space draws nothing and only takes up room. This spacer and the other Space fields exist for
   * layout spacing.
   */
  @NonNull
  public final Space vBottomMargin;

  @NonNull
  public final View vChangeBg;

  @NonNull
  public final TextView vChangeIcon;

  @NonNull
  public final View vSplit;

  @NonNull
  public final Space vStartMargin;

  @NonNull
  public final Space vTopMargin;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found under
   * rootView. The constructor only stores the references.
   */
  private CourseViewDetailBottomButtonsBinding(@NonNull View rootView, @NonNull TextView btnChange,
      @NonNull AppCompatTextView btnOpe, @NonNull AppCompatTextView bvCartNum,
      @NonNull Group groupChange, @NonNull Group groupRemind, @NonNull AppCompatImageView ivCart,
      @NonNull AppCompatImageView ivCustomerService, @NonNull AppCompatImageView ivRemindIcon,
      @NonNull LinearLayout layoutCart, @NonNull LinearLayout layoutCustomerService,
      @NonNull AppCompatTextView tvCart, @NonNull AppCompatTextView tvCustomerService,
      @NonNull AppCompatTextView tvRemind, @NonNull Space vBottomMargin, @NonNull View vChangeBg,
      @NonNull TextView vChangeIcon, @NonNull View vSplit, @NonNull Space vStartMargin,
      @NonNull Space vTopMargin) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnOpe = btnOpe;
    this.bvCartNum = bvCartNum;
    this.groupChange = groupChange;
    this.groupRemind = groupRemind;
    this.ivCart = ivCart;
    this.ivCustomerService = ivCustomerService;
    this.ivRemindIcon = ivRemindIcon;
    this.layoutCart = layoutCart;
    this.layoutCustomerService = layoutCustomerService;
    this.tvCart = tvCart;
    this.tvCustomerService = tvCustomerService;
    this.tvRemind = tvRemind;
    this.vBottomMargin = vBottomMargin;
    this.vChangeBg = vChangeBg;
    this.vChangeIcon = vChangeIcon;
    this.vSplit = vSplit;
    this.vStartMargin = vStartMargin;
    this.vTopMargin = vTopMargin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link android.view.ViewGroup}.
   */
  @NonNull
  public static CourseViewDetailBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a named
    // exception before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates the layout and attaches its content to parent. The returned view is ignored because
    // the new views now live under parent.
    inflater.inflate(R.layout.course_view_detail_bottom_buttons, parent);
    // Binds parent itself, so the lookups search everything under it. If parent already held a
    // view with one of these IDs, findViewById may return that view instead of the newly inflated
    // one.
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy to the given layout resource.
   */
  @NonNull
  public static CourseViewDetailBottomButtonsBinding bind(@NonNull View rootView) {
    // Set to the name of the view about to be looked up, so that after a break it names the lookup
    // that failed.
    String missingId;
    // Labeled block: a failed lookup breaks out to the throw below, and only the return inside the
    // block ends the method normally.
    missingId: {
      missingId = "btnChange";
      // findViewById searches rootView and all its descendants. Its generic result is cast to the
      // declared type, so a view with this ID but another class fails with a ClassCastException
      // rather than the missing-view message.
      TextView btnChange = rootView.findViewById(R.id.btnChange);
      if (btnChange == null) {
        break missingId;
      }

      missingId = "btnOpe";
      AppCompatTextView btnOpe = rootView.findViewById(R.id.btnOpe);
      if (btnOpe == null) {
        break missingId;
      }

      missingId = "bvCartNum";
      AppCompatTextView bvCartNum = rootView.findViewById(R.id.bvCartNum);
      if (bvCartNum == null) {
        break missingId;
      }

      missingId = "groupChange";
      Group groupChange = rootView.findViewById(R.id.groupChange);
      if (groupChange == null) {
        break missingId;
      }

      missingId = "groupRemind";
      Group groupRemind = rootView.findViewById(R.id.groupRemind);
      if (groupRemind == null) {
        break missingId;
      }

      missingId = "ivCart";
      // Lookups stop at the first miss. If ivCart is absent, the five views before it are found,
      // missingId is "ivCart", and the exception reads "Missing required view with ID: ivCart".
      AppCompatImageView ivCart = rootView.findViewById(R.id.ivCart);
      if (ivCart == null) {
        break missingId;
      }

      missingId = "ivCustomerService";
      AppCompatImageView ivCustomerService = rootView.findViewById(R.id.ivCustomerService);
      if (ivCustomerService == null) {
        break missingId;
      }

      missingId = "ivRemindIcon";
      AppCompatImageView ivRemindIcon = rootView.findViewById(R.id.ivRemindIcon);
      if (ivRemindIcon == null) {
        break missingId;
      }

      missingId = "layoutCart";
      LinearLayout layoutCart = rootView.findViewById(R.id.layoutCart);
      if (layoutCart == null) {
        break missingId;
      }

      missingId = "layoutCustomerService";
      LinearLayout layoutCustomerService = rootView.findViewById(R.id.layoutCustomerService);
      if (layoutCustomerService == null) {
        break missingId;
      }

      missingId = "tvCart";
      AppCompatTextView tvCart = rootView.findViewById(R.id.tvCart);
      if (tvCart == null) {
        break missingId;
      }

      missingId = "tvCustomerService";
      AppCompatTextView tvCustomerService = rootView.findViewById(R.id.tvCustomerService);
      if (tvCustomerService == null) {
        break missingId;
      }

      missingId = "tvRemind";
      AppCompatTextView tvRemind = rootView.findViewById(R.id.tvRemind);
      if (tvRemind == null) {
        break missingId;
      }

      missingId = "vBottomMargin";
      Space vBottomMargin = rootView.findViewById(R.id.vBottomMargin);
      if (vBottomMargin == null) {
        break missingId;
      }

      missingId = "vChangeBg";
      View vChangeBg = rootView.findViewById(R.id.vChangeBg);
      if (vChangeBg == null) {
        break missingId;
      }

      missingId = "vChangeIcon";
      TextView vChangeIcon = rootView.findViewById(R.id.vChangeIcon);
      if (vChangeIcon == null) {
        break missingId;
      }

      missingId = "vSplit";
      View vSplit = rootView.findViewById(R.id.vSplit);
      if (vSplit == null) {
        break missingId;
      }

      missingId = "vStartMargin";
      Space vStartMargin = rootView.findViewById(R.id.vStartMargin);
      if (vStartMargin == null) {
        break missingId;
      }

      missingId = "vTopMargin";
      Space vTopMargin = rootView.findViewById(R.id.vTopMargin);
      if (vTopMargin == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, which is what makes the @NonNull
      // fields hold.
      return new CourseViewDetailBottomButtonsBinding(rootView, btnChange, btnOpe, bvCartNum,
          groupChange, groupRemind, ivCart, ivCustomerService, ivRemindIcon, layoutCart,
          layoutCustomerService, tvCart, tvCustomerService, tvRemind, vBottomMargin, vChangeBg,
          vChangeIcon, vSplit, vStartMargin, vTopMargin);
    }
    // The name reported is the field name stored in missingId, which in this file matches the
    // resource ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
