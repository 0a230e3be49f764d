/*
 * Binds layout_pdp_image to typed fields: a ViewPager2, a LinearLayout, a RecyclerView, a
 * ShimmerFrameLayout with a plain view, and a text view. The root is exposed both through getRoot
 * and as constLayoutPdpImageCarousel. Both inflate overloads end in bind. bind casts the root,
 * looks up the six children in order, and calls the private constructor only when all are found,
 * so every field is non-null. The first missing id becomes a NullPointerException that names it.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.footaction.footaction.R;

public final class LayoutPdpImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constLayoutPdpImageCarousel;

  @NonNull
  public final LinearLayout pageIndicatorView;

  @NonNull
  public final ViewPager2 productViewPager;

  @NonNull
  public final RecyclerView rvProductColorList;

  @NonNull
  public final ShimmerFrameLayout shimmerProductColorWayViewContainer;

  @NonNull
  public final AppCompatTextView tvPdpPill;

  @NonNull
  public final View viewShimmerProductColorWays;

  /**
   * Private, so only bind creates instances, once every lookup has succeeded.
   */
  private LayoutPdpImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLayoutPdpImageCarousel,
      @NonNull LinearLayout pageIndicatorView, @NonNull ViewPager2 productViewPager,
      @NonNull RecyclerView rvProductColorList,
      @NonNull ShimmerFrameLayout shimmerProductColorWayViewContainer,
      @NonNull AppCompatTextView tvPdpPill, @NonNull View viewShimmerProductColorWays) {
    this.rootView = rootView;
    this.constLayoutPdpImageCarousel = constLayoutPdpImageCarousel;
    this.pageIndicatorView = pageIndicatorView;
    this.productViewPager = productViewPager;
    this.rvProductColorList = rvProductColorList;
    this.shimmerProductColorWayViewContainer = shimmerProductColorWayViewContainer;
    this.tvPdpPill = tvPdpPill;
    this.viewShimmerProductColorWays = viewShimmerProductColorWays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself, so bind sees the inflated root rather
    // than the parent. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.layout_pdp_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails first, with a
      // ClassCastException.
      ConstraintLayout constLayoutPdpImageCarousel = (ConstraintLayout) rootView;

      id = R.id.pageIndicatorView;
      LinearLayout pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.product_view_pager;
      ViewPager2 productViewPager = rootView.findViewById(id);
      if (productViewPager == null) {
        break missingId;
      }

      id = R.id.rv_product_color_list;
      RecyclerView rvProductColorList = rootView.findViewById(id);
      if (rvProductColorList == null) {
        break missingId;
      }

      id = R.id.shimmer_product_color_way_view_container;
      ShimmerFrameLayout shimmerProductColorWayViewContainer = rootView.findViewById(id);
      if (shimmerProductColorWayViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_pdp_pill;
      AppCompatTextView tvPdpPill = rootView.findViewById(id);
      if (tvPdpPill == null) {
        break missingId;
      }

      // Only this id comes from the fully qualified R class; the five before it use the imported
      // one.
      id = com.pelvarel.mobileapp.universalapplication.R.id.view_shimmer_product_color_ways;
      View viewShimmerProductColorWays = rootView.findViewById(id);
      if (viewShimmerProductColorWays == null) {
        break missingId;
      }

      return new LayoutPdpImageBinding((ConstraintLayout) rootView, constLayoutPdpImageCarousel,
          pageIndicatorView, productViewPager, rvProductColorList,
          shimmerProductColorWayViewContainer, tvPdpPill, viewShimmerProductColorWays);
    }
    // Worked case: if tv_pdp_pill is absent, four lookups pass and id holds R.id.tv_pdp_pill. The
    // message reads "Missing required view with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
