/*
 * Binds the product detail layout. It exposes a FrameLayout content container, an app logo image,
 * an included toolbar, a shimmer container and an InfoCard as final fields. The root is exposed
 * again as relativeLayoutBodyRoot, typed as a ConstraintLayout. Both inflate overloads inflate
 * without attaching, add the view to the parent when asked, and pass the root to bind. bind
 * searches the five child ids in a fixed order and throws on the first one that is missing.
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
import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.InfoCard;

public final class ActivityPdpLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final AppCompatImageView imageViewAppLogo;

  @NonNull
  public final AppBarBinding includeToolbar;

  @NonNull
  public final ConstraintLayout relativeLayoutBodyRoot;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final InfoCard viewInfoCard;

  private ActivityPdpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutContent, @NonNull AppCompatImageView imageViewAppLogo,
      @NonNull AppBarBinding includeToolbar, @NonNull ConstraintLayout relativeLayoutBodyRoot,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull InfoCard viewInfoCard) {
    this.rootView = rootView;
    this.frameLayoutContent = frameLayoutContent;
    this.imageViewAppLogo = imageViewAppLogo;
    this.includeToolbar = includeToolbar;
    this.relativeLayoutBodyRoot = relativeLayoutBodyRoot;
    this.shimmerViewContainer = shimmerViewContainer;
    this.viewInfoCard = viewInfoCard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root rather than the parent, which
    // bind requires.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_pdp_layout, parent,
        false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdpLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        // Each failed lookup breaks out with id still set. If the content frame is found but
        // image_view_app_logo is not, the message names image_view_app_logo and the remaining
        // three ids are not searched.
        break missingId;
      }

      id = R.id.image_view_app_logo;
      AppCompatImageView imageViewAppLogo = rootView.findViewById(id);
      if (imageViewAppLogo == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its own binding class looks up the views inside it.
      AppBarBinding binding_includeToolbar = AppBarBinding.bind(includeToolbar);

      // The root itself fills this field without a lookup. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout relativeLayoutBodyRoot = (ConstraintLayout) rootView;

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.view_info_card;
      InfoCard viewInfoCard = rootView.findViewById(id);
      if (viewInfoCard == null) {
        break missingId;
      }

      return new ActivityPdpLayoutBinding((ConstraintLayout) rootView, frameLayoutContent,
          imageViewAppLogo, binding_includeToolbar, relativeLayoutBodyRoot, shimmerViewContainer,
          viewInfoCard);
    }
    // getResourceName turns the id left at the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
