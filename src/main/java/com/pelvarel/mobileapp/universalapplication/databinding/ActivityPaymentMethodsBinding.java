/*
 * Binds the payment methods layout and exposes its root again as
 * constraintLayoutRootPaymentActivity, together with a FrameLayout content container and an
 * included app bar. The inflate overloads inflate without attaching, add the view to the parent on
 * request, and finish in bind. bind casts the root first, then looks up the content frame and the
 * app bar in that order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.footaction.footaction.R;

public final class ActivityPaymentMethodsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutRootPaymentActivity;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final AppBarBinding layoutAppBar;

  private ActivityPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutRootPaymentActivity,
      @NonNull FrameLayout frameLayoutContent, @NonNull AppBarBinding layoutAppBar) {
    this.rootView = rootView;
    this.constraintLayoutRootPaymentActivity = constraintLayoutRootPaymentActivity;
    this.frameLayoutContent = frameLayoutContent;
    this.layoutAppBar = layoutAppBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root rather than the parent, and bind
    // receives the correct view.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_payment_methods,
        parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child view exists.
      ConstraintLayout constraintLayoutRootPaymentActivity = (ConstraintLayout) rootView;

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
          break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
          break missingId;
      }
      // The included app bar gets its own binding, which resolves the views inside that include.
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      return new ActivityPaymentMethodsBinding((ConstraintLayout) rootView,
          constraintLayoutRootPaymentActivity, frameLayoutContent, binding_layoutAppBar);
    }
    // For example, if frame_layout_content is absent, the break leaves id at that value and
    // layout_app_bar is never searched, so the message names only the content frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
