/*
 * Binds the view_button_end_image layout, whose root is itself the image button. That root is
 * exposed both by getRoot and as buttonEndImage. bind performs no lookups and only checks and
 * casts the root.
 */
package com.pelvarel.mobileapp.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.widgets.R;

public final class ViewButtonEndImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageButton rootView;

  @NonNull
  public final AppCompatImageButton buttonEndImage;

  private ViewButtonEndImageBinding(@NonNull AppCompatImageButton rootView,
      @NonNull AppCompatImageButton buttonEndImage) {
    this.rootView = rootView;
    this.buttonEndImage = buttonEndImage;
  }

  @Override
  @NonNull
  public AppCompatImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonEndImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonEndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_button_end_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonEndImageBinding bind(@NonNull View rootView) {
    // Nothing else dereferences rootView before the cast, and a null cast would succeed. This
    // check is the only guard against a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields. A root that is not an AppCompatImageButton fails here
    // with a ClassCastException.
    AppCompatImageButton buttonEndImage = (AppCompatImageButton) rootView;

    return new ViewButtonEndImageBinding((AppCompatImageButton) rootView, buttonEndImage);
  }
}
