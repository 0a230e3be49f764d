/*
 * Wraps the section_header layout, whose root is a single AppCompatTextView exposed both by
 * getRoot and as sectionText.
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

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView sectionText;

  private SectionHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView sectionText) {
    this.rootView = rootView;
    this.sectionText = sectionText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the returned view is always the text view itself.
    View root = inflater.inflate(R.layout.section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView for a null root; no ids are looked up,
    // so there is no missing-view path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view; this cast throws ClassCastException if it is not an
    // AppCompatTextView, and both fields end up pointing to the same object.
    AppCompatTextView sectionText = (AppCompatTextView) rootView;

    return new SectionHeaderBinding((AppCompatTextView) rootView, sectionText);
  }
}
