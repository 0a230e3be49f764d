/*
 * Binds the filter pills content: a ConstraintLayout root holding a chip group, an image button
 * and a result text view. It is used on its own through inflate, or nested through
 * FilterPillsBinding.bind on an included view. bind looks up each child by ID and casts the root
 * between lookups. It throws with the resource name of the first child it cannot find. The root is
 * exposed through getRoot and as rootPillsLayout, the same instance.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.google.android.material.chip.ChipGroup;

public final class FilterPillsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup filterChipGroup;

  @NonNull
  public final AppCompatImageButton ivBtnFilter;

  /**
   * Same object as rootView, cast in bind rather than looked up.
   */
  @NonNull
  public final ConstraintLayout rootPillsLayout;

  @NonNull
  public final AppCompatTextView tvFilterResults;

  private FilterPillsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup filterChipGroup, @NonNull AppCompatImageButton ivBtnFilter,
      @NonNull ConstraintLayout rootPillsLayout, @NonNull AppCompatTextView tvFilterResults) {
    this.rootView = rootView;
    this.filterChipGroup = filterChipGroup;
    this.ivBtnFilter = ivBtnFilter;
    this.rootPillsLayout = rootPillsLayout;
    this.tvFilterResults = tvFilterResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPillsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPillsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named with this app's fully qualified R, while the child IDs in bind use the
    // imported R class. The parent gives layout parameters only, and false makes the inflater
    // return the root itself.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.filter_pills_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPillsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.filter_chip_group;
      ChipGroup filterChipGroup = rootView.findViewById(id);
      if (filterChipGroup == null) {
        break missingId;
      }

      // Reached only if the chip group exists, so with both missing the error names the chip
      // group.
      id = R.id.iv_btn_filter;
      AppCompatImageButton ivBtnFilter = rootView.findViewById(id);
      if (ivBtnFilter == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-ConstraintLayout root throws ClassCastException
      // only after the chip group and button are found.
      ConstraintLayout rootPillsLayout = (ConstraintLayout) rootView;

      id = R.id.tv_filter_results;
      AppCompatTextView tvFilterResults = rootView.findViewById(id);
      if (tvFilterResults == null) {
        break missingId;
      }

      // All three lookups succeeded and the root cast passed.
      return new FilterPillsLayoutBinding((ConstraintLayout) rootView, filterChipGroup, ivBtnFilter,
          rootPillsLayout, tvFilterResults);
    }
    // id holds the last ID tried: if the chip group and button exist but the text view does not,
    // the message names tv_filter_results.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
