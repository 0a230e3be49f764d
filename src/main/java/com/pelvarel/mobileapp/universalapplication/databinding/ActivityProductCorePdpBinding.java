/*
 * Binds the core product detail layout. It exposes its root again as clRootPdp, plus a content
 * frame, an included app bar, an InfoCard, an app logo image and a shimmer container. Both inflate
 * overloads inflate without attaching, add the view to the parent on request, and end in bind.
 * bind casts the root first and then searches the five child ids in a fixed order. The first id
 * that is missing ends the search and is named in a thrown NullPointerException.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.InfoCard;

public final class ActivityProductCorePdpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootPdp;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppBarBinding includeAppBar;

  @NonNull
  public final InfoCard infoCard;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ActivityProductCorePdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootPdp, @NonNull FrameLayout flContent,
      @NonNull AppBarBinding includeAppBar, @NonNull InfoCard infoCard,
      @NonNull AppCompatImageView ivAppLogo, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.clRootPdp = clRootPdp;
    this.flContent = flContent;
    this.includeAppBar = includeAppBar;
    this.infoCard = infoCard;
    this.ivAppLogo = ivAppLogo;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCorePdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCorePdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns this layout's root rather than the parent, which
    // is the view bind works on.
    View root = inflater.inflate(R.layout.activity_product_core_pdp, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCorePdpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The cast runs before any lookup and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRootPdp = (ConstraintLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
          break missingId;
      }

      id = R.id.include_app_bar;
      View includeAppBar = rootView.findViewById(id);
      if (includeAppBar == null) {
          break missingId;
      }
      // The included app bar is bound by its own binding class, which looks up the views inside
      // it.
      AppBarBinding binding_includeAppBar = AppBarBinding.bind(includeAppBar);

      // Lookups stop at the first failure. If info_card is missing, for example, iv_app_logo and
      // shimmer_view_container are never searched.
      id = R.id.info_card;
      InfoCard infoCard = rootView.findViewById(id);
      if (infoCard == null) {
          break missingId;
      }

      id = R.id.iv_app_logo;
      AppCompatImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
          break missingId;
      }

      id = com.footaction.footaction.R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
          break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as clRootPdp.
      return new ActivityProductCorePdpBinding((ConstraintLayout) rootView, clRootPdp, flContent,
          binding_includeAppBar, infoCard, ivAppLogo, shimmerViewContainer);
    }
    // The id left at the break is turned into its full resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
