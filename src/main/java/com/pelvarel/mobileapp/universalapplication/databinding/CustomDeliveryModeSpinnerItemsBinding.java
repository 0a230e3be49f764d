/*
 * Binds the delivery-mode spinner item layout, which is a single AppCompatTextView with no
 * children. The text view serves as both the root returned by getRoot and tvDeliveryMode. inflate
 * creates it from the layout resource and optionally adds it to a parent, then passes it to bind.
 * bind only checks for null and casts.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class CustomDeliveryModeSpinnerItemsBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvDeliveryMode;

  private CustomDeliveryModeSpinnerItemsBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvDeliveryMode) {
    this.rootView = rootView;
    this.tvDeliveryMode = tvDeliveryMode;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeliveryModeSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached item view, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDeliveryModeSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the item layout parameters that fit the container it will sit in, while
    // false makes the inflater return the text view itself.
    View root = inflater.inflate(R.layout.custom_delivery_mode_spinner_items, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this call is made on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDeliveryModeSpinnerItemsBinding bind(@NonNull View rootView) {
    // A null root would otherwise cast without error and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The item's root is the text view itself, so no lookup is needed; another root type throws
    // ClassCastException.
    AppCompatTextView tvDeliveryMode = (AppCompatTextView) rootView;

    return new CustomDeliveryModeSpinnerItemsBinding((AppCompatTextView) rootView, tvDeliveryMode);
  }
}
