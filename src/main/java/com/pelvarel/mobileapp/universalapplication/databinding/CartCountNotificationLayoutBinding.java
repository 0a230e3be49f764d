/*
 * Binds the cart badge layout, a root frame that holds an image child and a text child, and
 * exposes them as typed fields. Callers either inflate the layout, optionally adding it to a
 * parent, or pass an already inflated view to bind. bind checks that both children exist before it
 * builds the holder. The root frame is kept twice: privately for getRoot, and publicly as
 * badgeView.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class CartCountNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final FrameLayout badgeView;

  @NonNull
  public final AppCompatImageView cartImageView;

  @NonNull
  public final AppCompatTextView cartTextView;

  private CartCountNotificationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout badgeView, @NonNull AppCompatImageView cartImageView,
      @NonNull AppCompatTextView cartTextView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.cartImageView = cartImageView;
    this.cartTextView = cartTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCountNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartCountNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters that suit it, while false stops
    // it from attaching, so the inflated root rather than the parent comes back. Attaching is then
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cart_count_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartCountNotificationLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing-view check.
      FrameLayout badgeView = (FrameLayout) rootView;

      id = R.id.cart_image_view;
      AppCompatImageView cartImageView = rootView.findViewById(id);
      if (cartImageView == null) {
        break missingId;
      }

      id = R.id.cart_text_view;
      AppCompatTextView cartTextView = rootView.findViewById(id);
      if (cartTextView == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new CartCountNotificationLayoutBinding((FrameLayout) rootView, badgeView,
          cartImageView, cartTextView);
    }
    // id still holds the ID whose lookup failed: if the image was found but the text was not, the
    // message names the text view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
