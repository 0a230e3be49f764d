/*
 * Gives typed access to the layout shown for the selected spinner item, whose root is a single
 * AppCompatTextView. Inflating goes through the three-argument inflate, which never attaches
 * during inflation, adds the root to the parent only on request, and finishes in bind. bind
 * rejects a null root, casts it, and stores that one view as both the root and the text field.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvarel.mobileapp.universalapplication.R;

public final class SpinnerCartSelectedTextViewItemBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same view as rootView. There are no child lookups, so this binding has no
   * missing-id failure path.
   */
  @NonNull
  public final AppCompatTextView appcompatTextViewSelectedSpinnerItemText;

  private SpinnerCartSelectedTextViewItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView appcompatTextViewSelectedSpinnerItemText) {
    this.rootView = rootView;
    this.appcompatTextViewSelectedSpinnerItemText = appcompatTextViewSelectedSpinnerItemText;
  }

  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCartSelectedTextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCartSelectedTextViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated text view and not the parent. When attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.spinner_cart_selected_text_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCartSelectedTextViewItemBinding bind(@NonNull View rootView) {
    // A null cast would pass silently, so this check is the only thing stopping a null root from
    // reaching the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the view is some other type.
    AppCompatTextView appcompatTextViewSelectedSpinnerItemText = (AppCompatTextView) rootView;

    return new SpinnerCartSelectedTextViewItemBinding((AppCompatTextView) rootView,
        appcompatTextViewSelectedSpinnerItemText);
  }
}
