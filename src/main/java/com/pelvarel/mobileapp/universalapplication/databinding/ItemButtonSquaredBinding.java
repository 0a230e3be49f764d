/*
 * Binds a layout made of one button that serves as both the root and btnValue, with inflate
 * feeding the new view straight into bind.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ItemButtonSquaredBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton btnValue;

  private ItemButtonSquaredBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton btnValue) {
    this.rootView = rootView;
    this.btnValue = btnValue;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonSquaredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonSquaredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_button_squared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonSquaredBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null view would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be an AppCompatButton; a different root type fails here with
    // ClassCastException, and no child lookups are made.
    AppCompatButton btnValue = (AppCompatButton) rootView;

    return new ItemButtonSquaredBinding((AppCompatButton) rootView, btnValue);
  }
}
