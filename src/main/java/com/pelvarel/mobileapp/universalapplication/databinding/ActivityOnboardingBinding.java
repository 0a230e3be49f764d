/*
 * Binds the onboarding screen layout. It exposes the next, permission and skip buttons, a banner
 * logo, a LinearLayout of dots and a ViewPager2 as final fields, and the root a second time as
 * clOnboardingLayout. Each inflate overload inflates without attaching, adds the view to the
 * parent if requested, and ends in bind. bind searches the six child ids in a fixed order and
 * throws on the first one that is absent, so ids after it are never searched.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityOnboardingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnPermission;

  @NonNull
  public final AppCompatButton btnSkip;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout clOnboardingLayout;

  @NonNull
  public final AppCompatImageView ivBannerLogo;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnPermission,
      @NonNull AppCompatButton btnSkip, @NonNull ConstraintLayout clOnboardingLayout,
      @NonNull AppCompatImageView ivBannerLogo, @NonNull LinearLayout llDots,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPermission = btnPermission;
    this.btnSkip = btnSkip;
    this.clOnboardingLayout = clOnboardingLayout;
    this.ivBannerLogo = ivBannerLogo;
    this.llDots = llDots;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return this layout's root rather than the
    // parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        // If btn_next is found but btn_permission is not, the break leaves id equal to
        // R.id.btn_permission, so the message below names that view.
        break missingId;
      }

      id = R.id.btn_permission;
      AppCompatButton btnPermission = rootView.findViewById(id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatButton btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is used. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clOnboardingLayout = (ConstraintLayout) rootView;

      id = com.footaction.footaction.R.id.iv_banner_logo;
      AppCompatImageView ivBannerLogo = rootView.findViewById(id);
      if (ivBannerLogo == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout llDots = rootView.findViewById(id);
      if (llDots == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((ConstraintLayout) rootView, btnNext, btnPermission,
          btnSkip, clOnboardingLayout, ivBannerLogo, llDots, viewPager);
    }
    // getResourceName turns the id left at the break into its package:type/entry name, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
