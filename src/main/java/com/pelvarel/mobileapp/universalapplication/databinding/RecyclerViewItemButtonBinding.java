/*
 * Binds the recycler_view_item_button layout into one object whose public fields give typed access
 * to its ConstraintLayout root, an image view and a text view. Callers use an inflate overload,
 * which ends in bind, or pass an already inflated root straight to bind. bind does each lookup
 * once, so later code reads fields instead of searching the tree again. The root is exposed twice,
 * through getRoot and through clBrandFilter.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class RecyclerViewItemButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBrandFilter;

  @NonNull
  public final AppCompatImageView ivBrandLogo;

  @NonNull
  public final AppCompatTextView tvBrandName;

  /**
   * Private, so every instance comes from bind after each lookup has succeeded, which keeps the
   * NonNull fields non-null.
   */
  private RecyclerViewItemButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBrandFilter, @NonNull AppCompatImageView ivBrandLogo,
      @NonNull AppCompatTextView tvBrandName) {
    this.rootView = rootView;
    this.clBrandFilter = clBrandFilter;
    this.ivBrandLogo = ivBrandLogo;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, and the parent only supplies layout params.
    // Attaching is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_item_button, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is the brand filter layout, and the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout clBrandFilter = (ConstraintLayout) rootView;

      id = R.id.iv_brand_logo;
      AppCompatImageView ivBrandLogo = rootView.findViewById(id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      AppCompatTextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      return new RecyclerViewItemButtonBinding((ConstraintLayout) rootView, clBrandFilter,
          ivBrandLogo, tvBrandName);
    }
    // Only the first missing id is reported. If both children are absent, the message names
    // iv_brand_logo because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
