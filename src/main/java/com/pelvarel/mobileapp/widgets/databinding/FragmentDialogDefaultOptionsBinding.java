/*
 * Binds the fragment_dialog_default_options layout, whose root LinearLayout is also exposed as
 * checkAddLayout. bind needs no child lookups, so it only casts the root and wraps it.
 */
package com.pelvarel.mobileapp.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.widgets.R;

public final class FragmentDialogDefaultOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkAddLayout;

  private FragmentDialogDefaultOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkAddLayout) {
    this.rootView = rootView;
    this.checkAddLayout = checkAddLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDefaultOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDefaultOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_default_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDefaultOptionsBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView here, and casting null succeeds in Java. Without this check,
    // a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and checkAddLayout are the same object, so a root that is not a LinearLayout fails
    // here with a ClassCastException.
    LinearLayout checkAddLayout = (LinearLayout) rootView;

    return new FragmentDialogDefaultOptionsBinding((LinearLayout) rootView, checkAddLayout);
  }
}
