/*
 * Provides a typed handle on the layout for a selected accent tab, which consists of one
 * AppCompatTextView at its root. Callers can inflate it, optionally adding it to a parent, or bind
 * an existing view. Either way bind checks for null, casts, and stores the same view as both root
 * and tvText.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvarel.mobileapp.universalapplication.R;

public final class TabAccentSelectedBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Identical to rootView, since the layout has no children to look up.
   */
  @NonNull
  public final AppCompatTextView tvText;

  private TabAccentSelectedBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAccentSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAccentSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the text view. A requested attach
    // then calls addView and needs a parent.
    View root = inflater.inflate(R.layout.tab_accent_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAccentSelectedBinding bind(@NonNull View rootView) {
    // A null root would otherwise cast without error and be stored, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not an AppCompatTextView.
    AppCompatTextView tvText = (AppCompatTextView) rootView;

    return new TabAccentSelectedBinding((AppCompatTextView) rootView, tvText);
  }
}
