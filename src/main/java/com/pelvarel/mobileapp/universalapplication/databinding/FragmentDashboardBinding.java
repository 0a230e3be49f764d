/*
 * Binds the dashboard layout, including two nested layouts that get their own binding objects.
 * inflate builds the tree and calls bind, which looks up views by ID in order and throws with the
 * first missing ID's name. For the two nested layouts it passes the found view to that layout's
 * bind and keeps the resulting binding instead of the view. All IDs here come from this app's R
 * class.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final ConstraintLayout clMyAccountParentLayout;

  @NonNull
  public final MaterialCardView cvDashboardMenu;

  /**
   * Holds a binding for the nested banner layout, not a view. Its root is the view with ID
   * cv_loyalty_dashboard_banner.
   */
  @NonNull
  public final CardViewLoyaltyDashboardBannerLoyaltyBinding cvLoyaltyDashboardBanner;

  /**
   * Also a nested binding. Its root is the view found under layout_app_bar.
   */
  @NonNull
  public final AppBarBinding layoutAppBar;

  @NonNull
  public final RecyclerView rvDashboardMenu;

  @NonNull
  public final ScrollView svMyAccount;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainContent, @NonNull ConstraintLayout clMyAccountParentLayout,
      @NonNull MaterialCardView cvDashboardMenu,
      @NonNull CardViewLoyaltyDashboardBannerLoyaltyBinding cvLoyaltyDashboardBanner,
      @NonNull AppBarBinding layoutAppBar, @NonNull RecyclerView rvDashboardMenu,
      @NonNull ScrollView svMyAccount) {
    this.rootView = rootView;
    this.clMainContent = clMainContent;
    this.clMyAccountParentLayout = clMyAccountParentLayout;
    this.cvDashboardMenu = cvDashboardMenu;
    this.cvLoyaltyDashboardBanner = cvLoyaltyDashboardBanner;
    this.layoutAppBar = layoutAppBar;
    this.rvDashboardMenu = rvDashboardMenu;
    this.svMyAccount = svMyAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching is done below, so bind gets the
    // dashboard root and not the parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clMainContent is the root itself, cast before any lookup. A root that is not a
      // ConstraintLayout throws ClassCastException before any missing-ID check.
      ConstraintLayout clMainContent = (ConstraintLayout) rootView;

      id = R.id.cl_my_account_parent_layout;
      ConstraintLayout clMyAccountParentLayout = rootView.findViewById(id);
      if (clMyAccountParentLayout == null) {
        break missingId;
      }

      id = R.id.cv_dashboard_menu;
      MaterialCardView cvDashboardMenu = rootView.findViewById(id);
      if (cvDashboardMenu == null) {
        break missingId;
      }

      id = R.id.cv_loyalty_dashboard_banner;
      // Fetched as a plain View, since only its binding is kept. The null check comes before the
      // nested bind, so a missing banner is reported under this ID.
      View cvLoyaltyDashboardBanner = rootView.findViewById(id);
      if (cvLoyaltyDashboardBanner == null) {
        break missingId;
      }
      // Anything the nested bind throws leaves this method directly, not through the missing-ID
      // message below.
      CardViewLoyaltyDashboardBannerLoyaltyBinding binding_cvLoyaltyDashboardBanner = CardViewLoyaltyDashboardBannerLoyaltyBinding.bind(cvLoyaltyDashboardBanner);

      id = R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // Same pattern as the banner: the found view becomes the root of the app bar binding.
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      id = R.id.rv_dashboard_menu;
      RecyclerView rvDashboardMenu = rootView.findViewById(id);
      if (rvDashboardMenu == null) {
        break missingId;
      }

      id = R.id.sv_my_account;
      ScrollView svMyAccount = rootView.findViewById(id);
      if (svMyAccount == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as clMainContent. Both nested bindings are stored
      // in place of their root views.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, clMainContent,
          clMyAccountParentLayout, cvDashboardMenu, binding_cvLoyaltyDashboardBanner,
          binding_layoutAppBar, rvDashboardMenu, svMyAccount);
    }
    // id holds the first ID whose lookup returned null, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
