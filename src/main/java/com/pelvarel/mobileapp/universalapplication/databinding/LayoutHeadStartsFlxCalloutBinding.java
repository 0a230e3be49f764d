/*
 * Wraps an inflated layout_head_starts_flx_callout view tree, exposing its root and three child
 * views as public final fields. The inflate overloads inflate the layout and call bind; bind
 * checks each child by id and throws, naming the first missing id, instead of returning a partial
 * binding.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class LayoutHeadStartsFlxCalloutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as constraintLayoutFlxCallOut.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonFlxJoinNow;

  @NonNull
  public final ConstraintLayout constraintLayoutFlxCallOut;

  @NonNull
  public final AppCompatImageView flxCallOutImageView;

  @NonNull
  public final AppCompatTextView tvFlxCalloutDescription;

  private LayoutHeadStartsFlxCalloutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonFlxJoinNow,
      @NonNull ConstraintLayout constraintLayoutFlxCallOut,
      @NonNull AppCompatImageView flxCallOutImageView,
      @NonNull AppCompatTextView tvFlxCalloutDescription) {
    this.rootView = rootView;
    this.buttonFlxJoinNow = buttonFlxJoinNow;
    this.constraintLayoutFlxCallOut = constraintLayoutFlxCallOut;
    this.flxCallOutImageView = flxCallOutImageView;
    this.tvFlxCalloutDescription = tvFlxCalloutDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadStartsFlxCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it; passing false to
   * LayoutInflater keeps the layout root as the return value for bind to cast.
   */
  @NonNull
  public static LayoutHeadStartsFlxCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_head_starts_flx_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadStartsFlxCalloutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.button_flx_join_now;
      AppCompatButton buttonFlxJoinNow = rootView.findViewById(id);
      if (buttonFlxJoinNow == null) {
        break missingId;
      }

      // This cast comes after the button lookup: a root missing the button fails with
      // NullPointerException even if it is not a ConstraintLayout; otherwise a wrong root type
      // throws ClassCastException here.
      ConstraintLayout constraintLayoutFlxCallOut = (ConstraintLayout) rootView;

      id = R.id.flx_call_out_image_view;
      AppCompatImageView flxCallOutImageView = rootView.findViewById(id);
      if (flxCallOutImageView == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_flx_callout_description;
      AppCompatTextView tvFlxCalloutDescription = rootView.findViewById(id);
      if (tvFlxCalloutDescription == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast repeats the earlier one on the
      // same object.
      return new LayoutHeadStartsFlxCalloutBinding((ConstraintLayout) rootView, buttonFlxJoinNow,
          constraintLayoutFlxCallOut, flxCallOutImageView, tvFlxCalloutDescription);
    }
    // The full package:type/entry name of the id last tried, for example one ending in
    // id/button_flx_join_now when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
