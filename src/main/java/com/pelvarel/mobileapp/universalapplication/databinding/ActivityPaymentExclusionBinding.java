/*
 * Binds the payment exclusion layout and exposes its included app bar, its FrameLayout content
 * container and its root, which appears again as clRootPaymentExclusion. Both inflate overloads
 * inflate without attaching, add the view to the parent if asked, and pass the root to bind. bind
 * finds the app bar first and the content frame second. It throws a NullPointerException naming
 * the first id that is missing.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityPaymentExclusionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ConstraintLayout clRootPaymentExclusion;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityPaymentExclusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull ConstraintLayout clRootPaymentExclusion,
      @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clRootPaymentExclusion = clRootPaymentExclusion;
    this.frameLayoutContent = frameLayoutContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentExclusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentExclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_payment_exclusion, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentExclusionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is bound by its own binding class, which resolves the views inside
      // it.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // The root itself serves as this field, so it needs no lookup. The cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout clRootPaymentExclusion = (ConstraintLayout) rootView;

      id = com.footaction.footaction.R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      return new ActivityPaymentExclusionBinding((ConstraintLayout) rootView, binding_appBar,
          clRootPaymentExclusion, frameLayoutContent);
    }
    // id holds whichever lookup failed. If app_bar is missing, for example, the frame is never
    // searched and the message names app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
