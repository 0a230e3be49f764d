/*
 * Binds a layout whose root is a single toggle button, so the binding's only public field and its
 * root are the same object.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ItemButtonSizeBinding implements ViewBinding {
  @NonNull
  private final AppCompatToggleButton rootView;

  @NonNull
  public final AppCompatToggleButton tbValue;

  private ItemButtonSizeBinding(@NonNull AppCompatToggleButton rootView,
      @NonNull AppCompatToggleButton tbValue) {
    this.rootView = rootView;
    this.tbValue = tbValue;
  }

  @Override
  @NonNull
  public AppCompatToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_button_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonSizeBinding bind(@NonNull View rootView) {
    // bind makes no lookups that would fail on null, and casting null never throws, so without
    // this check a null view would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById: the toggle is the root, and a root of any other type throws
    // ClassCastException.
    AppCompatToggleButton tbValue = (AppCompatToggleButton) rootView;

    return new ItemButtonSizeBinding((AppCompatToggleButton) rootView, tbValue);
  }
}
