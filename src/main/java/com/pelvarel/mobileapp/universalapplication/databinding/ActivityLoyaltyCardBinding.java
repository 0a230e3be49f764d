/*
 * Gives typed access to the activity_loyalty_card layout. That layout has a ConstraintLayout root,
 * a frame_layout_content FrameLayout and an app bar include that is wrapped in its own
 * AppBarBinding. inflate produces the tree and delegates to bind. bind checks the frame first and
 * the app bar second, and throws a NullPointerException naming the first missing id. The root is
 * exposed both through getRoot() and as clLayoutLoyaltyCard.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class ActivityLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view, not a separate child, because bind stores the cast root here.
   */
  @NonNull
  public final ConstraintLayout clLayoutLoyaltyCard;

  @NonNull
  public final FrameLayout frameLayoutContent;

  /**
   * This is a nested binding built by AppBarBinding.bind from the view found at layout_app_bar, so
   * the app bar's own children are reached through it.
   */
  @NonNull
  public final AppBarBinding layoutAppBar;

  private ActivityLoyaltyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayoutLoyaltyCard, @NonNull FrameLayout frameLayoutContent,
      @NonNull AppBarBinding layoutAppBar) {
    this.rootView = rootView;
    this.clLayoutLoyaltyCard = clLayoutLoyaltyCard;
    this.frameLayoutContent = frameLayoutContent;
    this.layoutAppBar = layoutAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller is responsible for showing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, and attaches by hand afterwards, so that
    // bind always sees the inflated root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast fails with ClassCastException unless the root is a ConstraintLayout, and it
      // happens before any lookup.
      ConstraintLayout clLayoutLoyaltyCard = (ConstraintLayout) rootView;

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(R.id.frame_layout_content);
      if (frameLayoutContent == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(
          com.pelvarel.mobileapp.universalapplication.R.id.layout_app_bar);
      if (layoutAppBar == null) {
        break missingId;
      }
      // Runs only after the null check, so AppBarBinding.bind always receives the view found at
      // layout_app_bar.
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      return new ActivityLoyaltyCardBinding((ConstraintLayout) rootView, clLayoutLoyaltyCard,
          frameLayoutContent, binding_layoutAppBar);
    }
    // id holds whichever lookup failed last, frame_layout_content or layout_app_bar, and
    // getResourceName turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
