/*
 * Binds the activity_new_checkout_flow layout, whose only bound view is its ConstraintLayout root.
 * bind does no child lookups: it rejects a null root and casts it. The same view then fills both
 * rootView and clRootNewCheckoutFlow.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityNewCheckoutFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, so it is always identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout clRootNewCheckoutFlow;

  private ActivityNewCheckoutFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootNewCheckoutFlow) {
    this.rootView = rootView;
    this.clRootNewCheckoutFlow = clRootNewCheckoutFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCheckoutFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCheckoutFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and when attachToParent is true it is added to parent
    // afterwards, which therefore must not be null.
    View root = inflater.inflate(R.layout.activity_new_checkout_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCheckoutFlowBinding bind(@NonNull View rootView) {
    // There is no findViewById call to fail first, so this explicit check is what rejects a null
    // root, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    ConstraintLayout clRootNewCheckoutFlow = (ConstraintLayout) rootView;

    return new ActivityNewCheckoutFlowBinding((ConstraintLayout) rootView,
        clRootNewCheckoutFlow);
  }
}
