/*
 * Binds the size section layout to ten view fields, with the root also exposed as clPdpSize. The
 * inflate overloads create the layout and pass it to bind. bind looks up nine child IDs in a fixed
 * order, stops at the first that returns null and throws a NullPointerException that names it.
 * Only when all nine are found is the private constructor called. Whether a caller inflates anew
 * or passes an existing root to bind, both routes end in the same checks.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutPdpSizeBinding implements ViewBinding {
  /**
   * rootView and clPdpSize hold the same object; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPdpSize;

  @NonNull
  public final ConstraintLayout clSizeWidth;

  @NonNull
  public final RecyclerView rvSizes;

  @NonNull
  public final ShimmerFrameLayout shimmerProductSizeViewContainer;

  @NonNull
  public final TabLayout tabLayoutSizeChart;

  @NonNull
  public final TabLayout tlAgeBucket;

  @NonNull
  public final AppCompatTextView tvPdpWidth;

  @NonNull
  public final AppCompatTextView tvProductSize;

  @NonNull
  public final AppCompatTextView tvProductSizeSectionTitle;

  @NonNull
  public final View viewShimmerProductSize;

  /**
   * Private; reached only from bind once all nine lookups succeeded, so no field is ever null.
   */
  private LayoutPdpSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPdpSize, @NonNull ConstraintLayout clSizeWidth,
      @NonNull RecyclerView rvSizes,
      @NonNull ShimmerFrameLayout shimmerProductSizeViewContainer,
      @NonNull TabLayout tabLayoutSizeChart, @NonNull TabLayout tlAgeBucket,
      @NonNull AppCompatTextView tvPdpWidth, @NonNull AppCompatTextView tvProductSize,
      @NonNull AppCompatTextView tvProductSizeSectionTitle, @NonNull View viewShimmerProductSize) {
    this.rootView = rootView;
    this.clPdpSize = clPdpSize;
    this.clSizeWidth = clSizeWidth;
    this.rvSizes = rvSizes;
    this.shimmerProductSizeViewContainer = shimmerProductSizeViewContainer;
    this.tabLayoutSizeChart = tabLayoutSizeChart;
    this.tlAgeBucket = tlAgeBucket;
    this.tvPdpWidth = tvPdpWidth;
    this.tvProductSize = tvProductSize;
    this.tvProductSizeSectionTitle = tvProductSizeSectionTitle;
    this.viewShimmerProductSize = viewShimmerProductSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and attaching it is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout parameters.
    // Attaching stays off so the call returns the layout rather than the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_pdp_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout; this happens before any
      // child lookup.
      ConstraintLayout clPdpSize = (ConstraintLayout) rootView;

      // Lookups run in this order. If both cl_size_width and rv_sizes were absent, the error names
      // cl_size_width, since the first break ends the block.
      id = R.id.cl_size_width;
      // findViewById searches the whole subtree under the root, so views nested inside clSizeWidth
      // or the shimmer container are still found.
      ConstraintLayout clSizeWidth = rootView.findViewById(id);
      if (clSizeWidth == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = rootView.findViewById(id);
      if (rvSizes == null) {
        break missingId;
      }

      id = R.id.shimmer_product_size_view_container;
      ShimmerFrameLayout shimmerProductSizeViewContainer = rootView.findViewById(id);
      if (shimmerProductSizeViewContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout_size_chart;
      TabLayout tabLayoutSizeChart = rootView.findViewById(id);
      if (tabLayoutSizeChart == null) {
        break missingId;
      }

      id = R.id.tl_age_bucket;
      TabLayout tlAgeBucket = rootView.findViewById(id);
      if (tlAgeBucket == null) {
        break missingId;
      }

      id = R.id.tv_pdp_width;
      AppCompatTextView tvPdpWidth = rootView.findViewById(id);
      if (tvPdpWidth == null) {
        break missingId;
      }

      id = R.id.tv_product_size;
      AppCompatTextView tvProductSize = rootView.findViewById(id);
      if (tvProductSize == null) {
        break missingId;
      }

      id = R.id.tv_product_size_section_title;
      AppCompatTextView tvProductSizeSectionTitle = rootView.findViewById(id);
      if (tvProductSizeSectionTitle == null) {
        break missingId;
      }

      id = R.id.view_shimmer_product_size;
      View viewShimmerProductSize = rootView.findViewById(id);
      if (viewShimmerProductSize == null) {
        break missingId;
      }

      return new LayoutPdpSizeBinding((ConstraintLayout) rootView, clPdpSize, clSizeWidth, rvSizes,
          shimmerProductSizeViewContainer, tabLayoutSizeChart, tlAgeBucket, tvPdpWidth,
          tvProductSize, tvProductSizeSectionTitle, viewShimmerProductSize);
    }
    // id is the last value assigned before the break, which is the missing view's ID.
    // getResourceName turns it into package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
