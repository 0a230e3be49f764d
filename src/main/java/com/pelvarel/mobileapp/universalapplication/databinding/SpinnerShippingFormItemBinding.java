/*
 * Binds the shipping form spinner item layout, whose root is a plain TextView exposed as text1.
 * Both inflate overloads reach bind through the three-argument form, which adds the view to the
 * parent only on request. bind validates the root, casts it, and uses it for both fields.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvarel.mobileapp.universalapplication.R;

public final class SpinnerShippingFormItemBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root TextView itself, not a child found by id.
   */
  @NonNull
  public final TextView text1;

  private SpinnerShippingFormItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerShippingFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerShippingFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the TextView. attachToParent true requires a
    // non-null parent for the following addView.
    View root = inflater.inflate(R.layout.spinner_shipping_form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerShippingFormItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a TextView.
    TextView text1 = (TextView) rootView;

    return new SpinnerShippingFormItemBinding((TextView) rootView, text1);
  }
}
