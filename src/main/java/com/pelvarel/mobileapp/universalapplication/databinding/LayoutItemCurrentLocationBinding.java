/*
 * Wraps an inflated layout_item_current_location view tree, exposing the ConstraintLayout root and
 * its image and text views as public final fields. inflate inflates the layout and passes the root
 * to bind, which looks up both children and throws, naming the first missing id, if either is
 * absent.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class LayoutItemCurrentLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as clCurrentLocation.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCurrentLocation;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  @NonNull
  public final AppCompatTextView tvMyLocation;

  private LayoutItemCurrentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCurrentLocation, @NonNull AppCompatImageView ivMyLocation,
      @NonNull AppCompatTextView tvMyLocation) {
    this.rootView = rootView;
    this.clCurrentLocation = clCurrentLocation;
    this.ivMyLocation = ivMyLocation;
    this.tvMyLocation = tvMyLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it after
   * inflating without attaching.
   */
  @NonNull
  public static LayoutItemCurrentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_current_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCurrentLocationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast comes before any id is set, so a root of another type throws ClassCastException
      // before any lookup; id is read only after a break, and every break follows an assignment.
      ConstraintLayout clCurrentLocation = (ConstraintLayout) rootView;

      // Looked up first, so if both children are missing the message names iv_my_location.
      id = R.id.iv_my_location;
      AppCompatImageView ivMyLocation = rootView.findViewById(id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.tv_my_location;
      AppCompatTextView tvMyLocation = rootView.findViewById(id);
      if (tvMyLocation == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new LayoutItemCurrentLocationBinding((ConstraintLayout) rootView, clCurrentLocation,
          ivMyLocation, tvMyLocation);
    }
    // Builds the package:type/entry name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
