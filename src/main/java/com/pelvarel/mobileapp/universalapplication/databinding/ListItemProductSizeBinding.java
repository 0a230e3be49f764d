/*
 * Binds a layout whose only view is an AppCompatButton, exposed both as getRoot() and as btnValue.
 * Callers inflate it, optionally attach it to a parent, and bind casts the root without any id
 * lookups.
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

public final class ListItemProductSizeBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton btnValue;

  private ListItemProductSizeBinding(@NonNull AppCompatButton rootView,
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
  public static ListItemProductSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_product_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductSizeBinding bind(@NonNull View rootView) {
    // Rejects null explicitly; the cast below would accept it and produce a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    AppCompatButton view = (AppCompatButton) rootView;

    return new ListItemProductSizeBinding((AppCompatButton) rootView, view);
  }
}
