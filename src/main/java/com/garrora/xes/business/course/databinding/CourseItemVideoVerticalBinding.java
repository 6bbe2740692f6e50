/*
 * Holds references to the six identified child views of an inflated ConstraintLayout item, so
 * callers reach them without repeated lookups. The inflate overloads build the tree from the
 * course_item_video_vertical layout and pass its root to bind. bind resolves each view by id in a
 * fixed order and either returns a populated instance or throws naming the first one missing. The
 * constructor is private and every field is final, so an instance only ever exists with all six
 * views present.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.RoundImageView;
import com.elbevio.sdk.rabbitplayer.RabbitPlayerView;

public final class CourseItemVideoVerticalBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot; it is cast, not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout videoVerticalItem;

  @NonNull
  public final RoundImageView videoVerticalItemCover;

  /**
   * bind casts whatever sits under the videoVerticalItemPlayer id to this type, so a view of
   * another type there throws ClassCastException.
   */
  @NonNull
  public final RabbitPlayerView videoVerticalItemPlayer;

  @NonNull
  public final RoundImageView videoVerticalItemState;

  @NonNull
  public final TextView videoVerticalItemText;

  /**
   * Called only from bind after every lookup succeeded. The parameter order must match the
   * argument list there.
   */
  private CourseItemVideoVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout videoVerticalItem,
      @NonNull RoundImageView videoVerticalItemCover,
      @NonNull RabbitPlayerView videoVerticalItemPlayer,
      @NonNull RoundImageView videoVerticalItemState, @NonNull TextView videoVerticalItemText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.videoVerticalItem = videoVerticalItem;
    this.videoVerticalItemCover = videoVerticalItemCover;
    this.videoVerticalItemPlayer = videoVerticalItemPlayer;
    this.videoVerticalItemState = videoVerticalItemState;
    this.videoVerticalItemText = videoVerticalItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemVideoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is detached and gets no layout params built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout's own root, which bind needs.
    // With attach true, inflate would return the parent. Attaching is done by addView instead, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.course_item_video_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemVideoVerticalBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup records its field name and breaks to the throw, skipping the rest. The
    // block ends normally only through the return once all six views are found.
    missingId: {
      id = R.id.cardView;
      // findViewById searches the root and its descendants. Assigning to CardView casts the
      // result, so a view of another type throws ClassCastException.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        missingId = "cardView";
        break missingId;
      }

      id = R.id.videoVerticalItem;
      ConstraintLayout videoVerticalItem = rootView.findViewById(id);
      if (videoVerticalItem == null) {
        missingId = "videoVerticalItem";
        break missingId;
      }

      id = R.id.videoVerticalItemCover;
      RoundImageView videoVerticalItemCover = rootView.findViewById(id);
      if (videoVerticalItemCover == null) {
        missingId = "videoVerticalItemCover";
        break missingId;
      }

      id = R.id.videoVerticalItemPlayer;
      RabbitPlayerView videoVerticalItemPlayer = rootView.findViewById(id);
      if (videoVerticalItemPlayer == null) {
        missingId = "videoVerticalItemPlayer";
        break missingId;
      }

      id = R.id.videoVerticalItemState;
      RoundImageView videoVerticalItemState = rootView.findViewById(id);
      if (videoVerticalItemState == null) {
        missingId = "videoVerticalItemState";
        break missingId;
      }

      id = R.id.videoVerticalItemText;
      TextView videoVerticalItemText = rootView.findViewById(id);
      if (videoVerticalItemText == null) {
        missingId = "videoVerticalItemText";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CourseItemVideoVerticalBinding((ConstraintLayout) rootView, cardView,
          videoVerticalItem, videoVerticalItemCover, videoVerticalItemPlayer,
          videoVerticalItemState, videoVerticalItemText);
    }
    // Reached only through a break, so missingId is always set. A missing text view gives Missing
    // required view with ID: videoVerticalItemText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
