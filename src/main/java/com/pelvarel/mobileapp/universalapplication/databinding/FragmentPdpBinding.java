/*
 * Binds the product detail screen layout to typed references. inflate builds the tree from
 * fragment_pdp, and bind resolves ten children in field order before calling the private
 * constructor. Three of those children are included sub-layouts (detail, image, title), each
 * wrapped in its own binding as soon as it is found. A later missing view can therefore abort
 * binding after those nested binds have already run. The root is cast to ConstraintLayout and
 * returned by getRoot, and a missing child ends binding with a NullPointerException naming its
 * resource.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.NestedScrollViewFL;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnAddToCart;

  /**
   * Typed as ConstraintLayout, so the view with this id must be one, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayoutDetailDescription;

  @NonNull
  public final LinearLayoutCompat llAddToCartButton;

  /**
   * Nested holders for the included sub-layouts; their children are reached through these fields,
   * not through findViewById on the root.
   */
  @NonNull
  public final LayoutIncludePdpFragmentDetailBinding pdpDetailInclude;

  @NonNull
  public final LayoutPdpImageBinding pdpImageInclude;

  @NonNull
  public final LayoutPdpTitleBinding pdpTitleInclude;

  @NonNull
  public final NestedScrollViewFL scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only source of instances is bind, after all ten lookups have passed.
   */
  private FragmentPdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnAddToCart,
      @NonNull ConstraintLayout linearLayoutDetailDescription,
      @NonNull LinearLayoutCompat llAddToCartButton,
      @NonNull LayoutIncludePdpFragmentDetailBinding pdpDetailInclude,
      @NonNull LayoutPdpImageBinding pdpImageInclude,
      @NonNull LayoutPdpTitleBinding pdpTitleInclude, @NonNull NestedScrollViewFL scrollView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddToCart = btnAddToCart;
    this.linearLayoutDetailDescription = linearLayoutDetailDescription;
    this.llAddToCartButton = llAddToCartButton;
    this.pdpDetailInclude = pdpDetailInclude;
    this.pdpImageInclude = pdpImageInclude;
    this.pdpTitleInclude = pdpTitleInclude;
    this.scrollView = scrollView;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only shapes the layout params, and
    // attaching happens below with addView.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_pdp, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_to_cart;
      AppCompatButton btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      // linear_layout_detail_description, pdp_image_include, pdp_title_include and scroll_view use
      // this package's R; the other six ids use the imported com.footaction.footaction.R.
      id = com.pelvarel.mobileapp.universalapplication.R.id.linear_layout_detail_description;
      ConstraintLayout linearLayoutDetailDescription = rootView.findViewById(id);
      if (linearLayoutDetailDescription == null) {
        break missingId;
      }

      id = R.id.ll_add_to_cart_button;
      LinearLayoutCompat llAddToCartButton = rootView.findViewById(id);
      if (llAddToCartButton == null) {
        break missingId;
      }

      id = R.id.pdp_detail_include;
      View pdpDetailInclude = rootView.findViewById(id);
      if (pdpDetailInclude == null) {
        break missingId;
      }
      // The nested bind runs immediately and its exceptions are not caught here. If a later lookup
      // fails, this nested holder is dropped with the rest.
      LayoutIncludePdpFragmentDetailBinding binding_pdpDetailInclude = LayoutIncludePdpFragmentDetailBinding.bind(pdpDetailInclude);

      id = com.pelvarel.mobileapp.universalapplication.R.id.pdp_image_include;
      View pdpImageInclude = rootView.findViewById(id);
      if (pdpImageInclude == null) {
        break missingId;
      }
      // Same pattern as the detail include: the image sub-layout is bound as soon as its view is
      // found.
      LayoutPdpImageBinding binding_pdpImageInclude = LayoutPdpImageBinding.bind(pdpImageInclude);

      id = com.pelvarel.mobileapp.universalapplication.R.id.pdp_title_include;
      View pdpTitleInclude = rootView.findViewById(id);
      if (pdpTitleInclude == null) {
        break missingId;
      }
      LayoutPdpTitleBinding binding_pdpTitleInclude = LayoutPdpTitleBinding.bind(pdpTitleInclude);

      id = com.pelvarel.mobileapp.universalapplication.R.id.scroll_view;
      NestedScrollViewFL scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens last, after every lookup and nested bind, so a non-ConstraintLayout
      // root throws ClassCastException only here.
      return new FragmentPdpBinding((ConstraintLayout) rootView, appBarLayout, btnAddToCart,
          linearLayoutDetailDescription, llAddToCartButton, binding_pdpDetailInclude,
          binding_pdpImageInclude, binding_pdpTitleInclude, scrollView, swipeContainer, toolbar);
    }
    // Example: if only toolbar is missing, all three nested binds have already run, id holds the
    // toolbar id, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
