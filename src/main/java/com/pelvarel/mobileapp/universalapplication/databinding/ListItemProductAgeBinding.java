/*
 * Binds a layout consisting solely of an AppCompatButton, so btnPdpAgeValue and getRoot() return
 * the same button. inflate creates the view detached, adds it to the parent only on request, then
 * bind checks for null, casts and stores it without any id lookups.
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

public final class ListItemProductAgeBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton btnPdpAgeValue;

  private ListItemProductAgeBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton btnPdpAgeValue) {
    this.rootView = rootView;
    this.btnPdpAgeValue = btnPdpAgeValue;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_product_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductAgeBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null would not fail and would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is not an AppCompatButton.
    AppCompatButton view = (AppCompatButton) rootView;

    return new ListItemProductAgeBinding((AppCompatButton) rootView, view);
  }
}
