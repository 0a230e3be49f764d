/*
 * Wraps the section_header_browse layout, whose root is a single AppCompatTextView, in a typed
 * holder. inflate builds the view and hands it to bind, which returns a holder where rootView and
 * sectionText are the same object.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvarel.mobileapp.universalapplication.R;

public final class SectionHeaderBrowseBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView sectionText;

  private SectionHeaderBrowseBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView sectionText) {
    this.rootView = rootView;
    this.sectionText = sectionText;
  }

  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new text view rather than parent, while a
    // non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.section_header_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBrowseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the text view, so no child lookup is done; a root of any other type
    // throws ClassCastException here.
    AppCompatTextView sectionText = (AppCompatTextView) rootView;

    return new SectionHeaderBrowseBinding((AppCompatTextView) rootView, sectionText);
  }
}
