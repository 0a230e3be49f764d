/*
 * Wraps a spinner drop-down item layout whose root is the only bound view, an AppCompatTextView.
 * Each inflate overload inflates the layout without attaching it, adds it to the parent if asked,
 * and passes it to bind. bind checks and casts the root and stores it in both fields.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvarel.mobileapp.universalapplication.R;

public final class SpinnerCartDropDownTextViewItemBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final AppCompatTextView appcompatTextViewSpinnerItemText;

  private SpinnerCartDropDownTextViewItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView appcompatTextViewSpinnerItemText) {
    this.rootView = rootView;
    this.appcompatTextViewSpinnerItemText = appcompatTextViewSpinnerItemText;
  }

  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCartDropDownTextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCartDropDownTextViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the text view itself. addView below then attaches it
    // when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.spinner_cart_drop_down_text_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCartDropDownTextViewItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would produce a binding that holds
    // null references. Here it fails at once, with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView.
    AppCompatTextView appcompatTextViewSpinnerItemText = (AppCompatTextView) rootView;

    return new SpinnerCartDropDownTextViewItemBinding((AppCompatTextView) rootView,
        appcompatTextViewSpinnerItemText);
  }
}
