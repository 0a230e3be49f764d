/*
 * Binds the view_button_end_text layout, whose root is the button itself, exposed both by getRoot
 * and as buttonEndText. bind performs no child lookups and only validates and casts the root.
 */
package com.pelvarel.mobileapp.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.widgets.R;

public final class ViewButtonEndTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton buttonEndText;

  private ViewButtonEndTextBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton buttonEndText) {
    this.rootView = rootView;
    this.buttonEndText = buttonEndText;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonEndTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonEndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_button_end_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonEndTextBinding bind(@NonNull View rootView) {
    // A cast of null succeeds and no lookup touches rootView. Without this check, a null root
    // would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // buttonEndText and the root are one object. A root of any other type fails here with a
    // ClassCastException.
    AppCompatButton buttonEndText = (AppCompatButton) rootView;

    return new ViewButtonEndTextBinding((AppCompatButton) rootView, buttonEndText);
  }
}
