/*
 * Wraps the item_product_color_way layout, whose root is itself a toggle button, so binding needs
 * no child lookups. rootView and tbProductColorWay end up as the same AppCompatToggleButton, and
 * both inflate overloads finish in bind.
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

public final class ItemProductColorWayBinding implements ViewBinding {
  @NonNull
  private final AppCompatToggleButton rootView;

  @NonNull
  public final AppCompatToggleButton tbProductColorWay;

  private ItemProductColorWayBinding(@NonNull AppCompatToggleButton rootView,
      @NonNull AppCompatToggleButton tbProductColorWay) {
    this.rootView = rootView;
    this.tbProductColorWay = tbProductColorWay;
  }

  @Override
  @NonNull
  public AppCompatToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductColorWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductColorWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_color_way, parent, false);
    // attachToParent true requires a non-null parent; the single-argument overload passes false
    // and skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductColorWayBinding bind(@NonNull View rootView) {
    // Catches a null root with an exception named "rootView" before the cast; a non-null root that
    // is not an AppCompatToggleButton fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatToggleButton tbProductColorWay = (AppCompatToggleButton) rootView;

    return new ItemProductColorWayBinding((AppCompatToggleButton) rootView, tbProductColorWay);
  }
}
