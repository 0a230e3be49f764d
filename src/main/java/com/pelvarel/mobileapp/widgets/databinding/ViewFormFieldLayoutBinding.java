/*
 * Binds a form-field layout that is inflated straight into a parent supplied by the caller. It
 * exposes the edit text, input layout, wrapper and error-text frame as final fields. The one
 * inflate form requires a parent, because that parent becomes the binding root and the lookups
 * search its subtree. bind resolves all four views once and throws as soon as one is absent.
 */
package com.pelvarel.mobileapp.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.widgets.ExtendedEditText;
import com.pelvarel.mobileapp.widgets.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewFormFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ExtendedEditText extendedEditText;

  @NonNull
  public final FrameLayout frameLayoutAdditionalErrorText;

  @NonNull
  public final LinearLayout llFfvWrapper;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ViewFormFieldLayoutBinding(@NonNull View rootView,
      @NonNull ExtendedEditText extendedEditText,
      @NonNull FrameLayout frameLayoutAdditionalErrorText, @NonNull LinearLayout llFfvWrapper,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.extendedEditText = extendedEditText;
    this.frameLayoutAdditionalErrorText = frameLayoutAdditionalErrorText;
    this.llFfvWrapper = llFfvWrapper;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block a null at run time, so this check fails early instead of
    // letting the inflater receive a null root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind gets
    // parent and not the returned view.
    inflater.inflate(R.layout.view_form_field_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFormFieldLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root is never cast, so any View works as long as all four ids are found at or beneath
      // it. Absent views are reported in this order: extended_edit_text first, text_input_layout
      // last.
      id = R.id.extended_edit_text;
      ExtendedEditText extendedEditText = rootView.findViewById(id);
      if (extendedEditText == null) {
        break missingId;
      }

      id = R.id.frame_layout_additional_error_text;
      FrameLayout frameLayoutAdditionalErrorText = rootView.findViewById(id);
      if (frameLayoutAdditionalErrorText == null) {
        break missingId;
      }

      id = R.id.ll_ffv_wrapper;
      LinearLayout llFfvWrapper = rootView.findViewById(id);
      if (llFfvWrapper == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new ViewFormFieldLayoutBinding(rootView, extendedEditText,
          frameLayoutAdditionalErrorText, llFfvWrapper, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
