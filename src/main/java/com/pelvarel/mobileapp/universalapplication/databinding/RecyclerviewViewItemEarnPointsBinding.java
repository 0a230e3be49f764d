/*
 * Holds typed references to the views of the recyclerview_view_item_earn_points layout, whose root
 * is a MaterialCardView wrapping a ConstraintLayout with a Barrier, two image views and two text
 * views. inflate builds the tree and passes its root to bind, which checks each child by id and
 * either returns a complete binding or throws naming the first id it could not find. The card is
 * reachable both through getRoot and through earnPointCardView.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class RecyclerviewViewItemEarnPointsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout helper that positions itself at the edge of the views it references; it
   * draws nothing but must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView earnPointCardView;

  @NonNull
  public final AppCompatImageView earnPointCheckedIv;

  /**
   * Unlike earnPointCardView, this is a child found by id inside the card, not the root.
   */
  @NonNull
  public final ConstraintLayout earnPointConstraint;

  @NonNull
  public final AppCompatImageView earnPointImageView;

  @NonNull
  public final AppCompatTextView earnPointsDescriptionTv;

  @NonNull
  public final AppCompatTextView earnPointsPointsTv;

  private RecyclerviewViewItemEarnPointsBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier, @NonNull MaterialCardView earnPointCardView,
      @NonNull AppCompatImageView earnPointCheckedIv,
      @NonNull ConstraintLayout earnPointConstraint, @NonNull AppCompatImageView earnPointImageView,
      @NonNull AppCompatTextView earnPointsDescriptionTv,
      @NonNull AppCompatTextView earnPointsPointsTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.earnPointCardView = earnPointCardView;
    this.earnPointCheckedIv = earnPointCheckedIv;
    this.earnPointConstraint = earnPointConstraint;
    this.earnPointImageView = earnPointImageView;
    this.earnPointsDescriptionTv = earnPointsDescriptionTv;
    this.earnPointsPointsTv = earnPointsPointsTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewViewItemEarnPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewViewItemEarnPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams from that parent
    // while keeping the root as the return value.
    View root = inflater.inflate(R.layout.recyclerview_view_item_earn_points, parent, false);
    // Requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewViewItemEarnPointsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // The cast comes after the Barrier lookup, so a root that is not a MaterialCardView still
      // reports a missing barrier first if that id is absent.
      MaterialCardView earnPointCardView = (MaterialCardView) rootView;

      id = R.id.earn_point_checked_iv;
      AppCompatImageView earnPointCheckedIv = rootView.findViewById(id);
      if (earnPointCheckedIv == null) {
        break missingId;
      }

      id = R.id.earn_point_constraint;
      ConstraintLayout earnPointConstraint = rootView.findViewById(id);
      if (earnPointConstraint == null) {
        break missingId;
      }

      id = R.id.earn_point_image_view;
      AppCompatImageView earnPointImageView = rootView.findViewById(id);
      if (earnPointImageView == null) {
        break missingId;
      }

      id = R.id.earn_points_description_tv;
      AppCompatTextView earnPointsDescriptionTv = rootView.findViewById(id);
      if (earnPointsDescriptionTv == null) {
        break missingId;
      }

      id = R.id.earn_points_points_tv;
      AppCompatTextView earnPointsPointsTv = rootView.findViewById(id);
      if (earnPointsPointsTv == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all eight arguments passed here are non-null.
      return new RecyclerviewViewItemEarnPointsBinding((MaterialCardView) rootView, barrier,
          earnPointCardView, earnPointCheckedIv, earnPointConstraint, earnPointImageView,
          earnPointsDescriptionTv, earnPointsPointsTv);
    }
    // getResourceName gives the package:type/entry form, e.g. a missing points text view yields a
    // message ending in id/earn_points_points_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
