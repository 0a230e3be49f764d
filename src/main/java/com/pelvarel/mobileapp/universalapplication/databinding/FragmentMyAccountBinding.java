/*
 * Binds the my-account layout, giving callers typed, non-null fields for its views, including
 * three included sub-layouts. inflate creates the view tree and passes its root to bind; callers
 * with an existing root call bind directly. bind searches for each id in turn, wraps the app bar
 * and both banner cards in their own binding classes, and stops at the first id that is not found.
 * That id's resource name goes into the thrown message, so a constructed binding never has a
 * missing view.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * Same object as mainContent; bind reuses the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper, not a drawn view, but bind still requires it and
   * throws if it is missing.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final AppCompatButton btnEditProfile;

  @NonNull
  public final ConstraintLayout clMyAccount;

  /**
   * Nested binding for an included card; its own views are reached through this field.
   */
  @NonNull
  public final CardViewAccountBannerLoyaltyBinding cvFlxBanner;

  /**
   * A second included card with a different binding type; each type checks its own child ids when
   * bound.
   */
  @NonNull
  public final CardViewVipBannerBinding cvMyAccountBanner;

  @NonNull
  public final MaterialCardView cvMyAccountMenu;

  @NonNull
  public final MaterialCardView cvUser;

  /**
   * Typed as plain View, so bind does no cast and any view type with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppBarBinding layoutAppBar;

  @NonNull
  public final ConstraintLayout loyaltyContainer;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView rvMyAccountMenu;

  @NonNull
  public final NestedScrollView svMyAccount;

  @NonNull
  public final AppCompatTextView textViewUserDetailsDob;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvPostalCode;

  @NonNull
  public final AppCompatTextView tvUserDetailsEmail;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final ConstraintLayout userLayout;

  /**
   * Private; only bind calls it, and only after every lookup has returned non-null.
   */
  private FragmentMyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull AppCompatButton btnEditProfile,
      @NonNull ConstraintLayout clMyAccount, @NonNull CardViewAccountBannerLoyaltyBinding cvFlxBanner,
      @NonNull CardViewVipBannerBinding cvMyAccountBanner,
      @NonNull MaterialCardView cvMyAccountMenu, @NonNull MaterialCardView cvUser,
      @NonNull View divider, @NonNull AppBarBinding layoutAppBar,
      @NonNull ConstraintLayout loyaltyContainer, @NonNull ConstraintLayout mainContent,
      @NonNull RecyclerView rvMyAccountMenu, @NonNull NestedScrollView svMyAccount,
      @NonNull AppCompatTextView textViewUserDetailsDob,
      @NonNull AppCompatTextView tvPhoneNumber, @NonNull AppCompatTextView tvPostalCode,
      @NonNull AppCompatTextView tvUserDetailsEmail, @NonNull AppCompatTextView tvUserName,
      @NonNull ConstraintLayout userLayout) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.btnEditProfile = btnEditProfile;
    this.clMyAccount = clMyAccount;
    this.cvFlxBanner = cvFlxBanner;
    this.cvMyAccountBanner = cvMyAccountBanner;
    this.cvMyAccountMenu = cvMyAccountMenu;
    this.cvUser = cvUser;
    this.divider = divider;
    this.layoutAppBar = layoutAppBar;
    this.loyaltyContainer = loyaltyContainer;
    this.mainContent = mainContent;
    this.rvMyAccountMenu = rvMyAccountMenu;
    this.svMyAccount = svMyAccount;
    this.textViewUserDetailsDob = textViewUserDetailsDob;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPostalCode = tvPostalCode;
    this.tvUserDetailsEmail = tvUserDetailsEmail;
    this.tvUserName = tvUserName;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is a ConstraintLayout, which bind checks by casting.
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns this layout's root and not the parent, which bind needs; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      // Attaches only after inflation so both paths return the same root view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each step writes its id before searching, so a break leaves id pointing at the first view
    // not found.
    missingId: {
      id = R.id.barrier2;
      // A view found under this id but of another class throws ClassCastException, not the
      // missing-view error.
      Barrier barrier2 = (Barrier) rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      AppCompatButton btnEditProfile = (AppCompatButton) rootView.findViewById(id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.cl_my_account;
      ConstraintLayout clMyAccount = (ConstraintLayout) rootView.findViewById(id);
      if (clMyAccount == null) {
        break missingId;
      }

      id = R.id.cv_flx_banner;
      // Only the include's root is looked up here; the nested bind below resolves and checks the
      // card's inner views.
      View cvFlxBanner = rootView.findViewById(id);
      if (cvFlxBanner == null) {
        break missingId;
      }
      // Can throw from within the nested binding if the included card lacks one of its own
      // children.
      CardViewAccountBannerLoyaltyBinding binding_cvFlxBanner = CardViewAccountBannerLoyaltyBinding.bind(cvFlxBanner);

      id = R.id.cv_my_account_banner;
      View cvMyAccountBanner = rootView.findViewById(id);
      if (cvMyAccountBanner == null) {
        break missingId;
      }
      // Same pattern as the loyalty banner, but with a different binding type over a separate
      // included subtree.
      CardViewVipBannerBinding binding_cvMyAccountBanner = CardViewVipBannerBinding.bind(cvMyAccountBanner);

      id = R.id.cv_my_account_menu;
      MaterialCardView cvMyAccountMenu = (MaterialCardView) rootView.findViewById(id);
      if (cvMyAccountMenu == null) {
        break missingId;
      }

      id = R.id.cv_user;
      MaterialCardView cvUser = (MaterialCardView) rootView.findViewById(id);
      if (cvUser == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast, so this lookup can fail only by returning null.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // App bar binding; a failure inside it surfaces before the later lookups run.
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      id = R.id.loyalty_container;
      ConstraintLayout loyaltyContainer = (ConstraintLayout) rootView.findViewById(id);
      if (loyaltyContainer == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step never breaks and leaves id unchanged.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.rv_my_account_menu;
      RecyclerView rvMyAccountMenu = (RecyclerView) rootView.findViewById(id);
      if (rvMyAccountMenu == null) {
        break missingId;
      }

      id = R.id.sv_my_account;
      NestedScrollView svMyAccount = (NestedScrollView) rootView.findViewById(id);
      if (svMyAccount == null) {
        break missingId;
      }

      id = R.id.text_view_user_details_dob;
      AppCompatTextView textViewUserDetailsDob = (AppCompatTextView) rootView.findViewById(id);
      if (textViewUserDetailsDob == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_phone_number;
      // Same null check as the others; a missing view here reports this id's resource name.
      AppCompatTextView tvPhoneNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_postal_code;
      AppCompatTextView tvPostalCode = (AppCompatTextView) rootView.findViewById(id);
      if (tvPostalCode == null) {
        break missingId;
      }

      id = R.id.tv_user_details_email;
      AppCompatTextView tvUserDetailsEmail = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserDetailsEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_layout;
      ConstraintLayout userLayout = (ConstraintLayout) rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root is cast again to fill the private rootView
      // field.
      return new FragmentMyAccountBinding((ConstraintLayout) rootView, barrier2, btnEditProfile,
          clMyAccount, binding_cvFlxBanner, binding_cvMyAccountBanner, cvMyAccountMenu, cvUser,
          divider, binding_layoutAppBar, loyaltyContainer, mainContent, rvMyAccountMenu,
          svMyAccount, textViewUserDetailsDob, tvPhoneNumber, tvPostalCode, tvUserDetailsEmail,
          tvUserName, userLayout);
    }
    // Runs only after a break; getResourceName gives the full package:type/entry name of the id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports that first missing view with NullPointerException and the resolved resource name in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
