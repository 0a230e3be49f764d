/*
 * Gives typed access to the views of the promo banner layout: a pager, two chevron buttons and two
 * padding views. inflate builds the tree detached and hands its root to bind. bind collects the
 * required children by ID and either returns an instance holding them all or throws, naming the
 * first one not found.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.footaction.footaction.R;

public final class LayoutPromoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; the layout's root is exposed under this name too, so bind needs no
   * lookup for it.
   */
  @NonNull
  public final ConstraintLayout layoutPromoBanner;

  @NonNull
  public final AppCompatImageButton promoChevronLeft;

  @NonNull
  public final AppCompatImageButton promoChevronRight;

  @NonNull
  public final View promoPaddingLeft;

  @NonNull
  public final View promoPaddingRight;

  @NonNull
  public final ViewPager2 promotionsPager;

  private LayoutPromoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPromoBanner, @NonNull AppCompatImageButton promoChevronLeft,
      @NonNull AppCompatImageButton promoChevronRight, @NonNull View promoPaddingLeft,
      @NonNull View promoPaddingRight, @NonNull ViewPager2 promotionsPager) {
    this.rootView = rootView;
    this.layoutPromoBanner = layoutPromoBanner;
    this.promoChevronLeft = promoChevronLeft;
    this.promoChevronRight = promoChevronRight;
    this.promoPaddingLeft = promoPaddingLeft;
    this.promoPaddingRight = promoPaddingRight;
    this.promotionsPager = promotionsPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params; the root is added below so that
    // bind gets the banner root, not the parent an attaching inflate would return.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.layout_promo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromoBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it cannot be missing; a root of
      // another type throws ClassCastException here, before any ID is checked.
      ConstraintLayout layoutPromoBanner = (ConstraintLayout) rootView;

      id = R.id.promo_chevron_left;
      AppCompatImageButton promoChevronLeft = (AppCompatImageButton) rootView.findViewById(id);
      if (promoChevronLeft == null) {
        break missingId;
      }

      id = R.id.promo_chevron_right;
      AppCompatImageButton promoChevronRight = (AppCompatImageButton) rootView.findViewById(id);
      if (promoChevronRight == null) {
        break missingId;
      }

      id = R.id.promo_padding_left;
      // Looked up as a plain View with no cast, so a view of any type carrying this ID is
      // accepted, and the same holds for the right padding.
      View promoPaddingLeft = rootView.findViewById(id);
      if (promoPaddingLeft == null) {
        break missingId;
      }

      id = R.id.promo_padding_right;
      View promoPaddingRight = rootView.findViewById(id);
      if (promoPaddingRight == null) {
        break missingId;
      }

      id = R.id.promotions_pager;
      ViewPager2 promotionsPager = (ViewPager2) rootView.findViewById(id);
      if (promotionsPager == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root is passed twice, as
      // rootView and as layoutPromoBanner.
      return new LayoutPromoBannerBinding((ConstraintLayout) rootView, layoutPromoBanner,
          promoChevronLeft, promoChevronRight, promoPaddingLeft, promoPaddingRight, promotionsPager
          );
    }
    // id holds the ID whose lookup failed; e.g. with promotions_pager absent, the two chevron
    // lookups and the two padding lookups pass, and the message names promotions_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
