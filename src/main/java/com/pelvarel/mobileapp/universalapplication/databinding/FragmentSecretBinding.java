/*
 * Binds the fragment_secret layout to typed references for its buttons, switches, containers and
 * base-URL input views. The inflate overloads inflate the layout, attach it to a parent if asked,
 * and then hand the root to bind. bind looks up each required child by id, stops at the first
 * missing one, and otherwise passes every view to the private constructor. The resulting instance
 * only holds these references and shares no state with other instances. A caller reads the public
 * fields after inflate or bind returns.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.ExtendedEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views of
 * the one layout instance it was built from; binding a fresh inflation needs a new instance.
 */
public final class FragmentSecretBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very same object as clSecretFragment,
   * since bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button fields, like every other public field here, are never null, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final AppCompatButton btnCategoryCountries;

  @NonNull
  public final AppCompatButton btnDctCountries;

  @NonNull
  public final AppCompatButton btnDctNativePdpCountries;

  @NonNull
  public final AppCompatButton btnDctNativeSearchCountries;

  @NonNull
  public final AppCompatButton btnFlxCountries;

  @NonNull
  public final AppCompatButton btnLoqateCountries;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSaveBaseUrl;

  @NonNull
  public final AppCompatButton btnScanLearnCountries;

  @NonNull
  public final AppCompatButton btnSelectUrl;

  @NonNull
  public final ConstraintLayout clBottomContent;

  /**
   * Not found by id: bind assigns the layout's root view here, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clSecretFragment;

  /**
   * Unlike clSecretFragment, this container is a descendant looked up by its own id.
   */
  @NonNull
  public final ConstraintLayout clSecretFragmentOptions;

  @NonNull
  public final ScrollView scrollViewSecretFragment;

  /**
   * Each switch field is typed SwitchCompat; if the view behind its id were another class, the
   * assignment in bind would fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SwitchCompat switchEnableBopis;

  @NonNull
  public final SwitchCompat switchEnableBopisPdp;

  @NonNull
  public final SwitchCompat switchEnableCartCore;

  @NonNull
  public final SwitchCompat switchEnableFlxNative;

  @NonNull
  public final SwitchCompat switchEnableGooglePay;

  @NonNull
  public final SwitchCompat switchEnableHeadStart;

  @NonNull
  public final SwitchCompat switchEnableHome;

  @NonNull
  public final SwitchCompat switchEnableIdentityCoreSession;

  @NonNull
  public final SwitchCompat switchEnableKlarna;

  @NonNull
  public final SwitchCompat switchEnableLaunchReservation;

  @NonNull
  public final SwitchCompat switchEnableLoyalty;

  @NonNull
  public final SwitchCompat switchEnableMyStore;

  @NonNull
  public final SwitchCompat switchEnableOnlineReservation;

  @NonNull
  public final SwitchCompat switchEnableOrderHistory;

  @NonNull
  public final SwitchCompat switchEnableOrderTracking;

  @NonNull
  public final SwitchCompat switchEnablePrivacyUpdates;

  @NonNull
  public final SwitchCompat switchEnableProductCorePdp;

  @NonNull
  public final SwitchCompat switchEnableRecommendations;

  @NonNull
  public final SwitchCompat switchEnableReleaseCalendarReduction;

  @NonNull
  public final SwitchCompat switchEnableSatori;

  @NonNull
  public final SwitchCompat switchEnableScanLearn;

  @NonNull
  public final SwitchCompat switchEnableShopStoreInventory;

  @NonNull
  public final SwitchCompat switchEnableSso;

  @NonNull
  public final SwitchCompat switchEnableSsoNative;

  @NonNull
  public final SwitchCompat switchEnableStoreLocatorRefactor;

  @NonNull
  public final SwitchCompat switchEnableStoresCore;

  @NonNull
  public final SwitchCompat switchEnableTwilio;

  @NonNull
  public final SwitchCompat switchSetUrbanAirshipProd;

  @NonNull
  public final SwitchCompat switchUseMockData;

  /**
   * A project widget from com.pelvarel.mobileapp.widgets, looked up like the framework views; bind
   * requires the view with this id to be that exact type or a subclass.
   */
  @NonNull
  public final ExtendedEditText textBaseUrlEdit;

  @NonNull
  public final TextInputLayout textBaseUrlInputLayout;

  @NonNull
  public final AppCompatTextView textBaseUrlTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded. Parameter order must match the argument order in bind exactly; adding a view
   * means adding a field, a parameter, an assignment and a lookup together.
   */
  private FragmentSecretBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCategoryCountries, @NonNull AppCompatButton btnDctCountries,
      @NonNull AppCompatButton btnDctNativePdpCountries,
      @NonNull AppCompatButton btnDctNativeSearchCountries,
      @NonNull AppCompatButton btnFlxCountries, @NonNull AppCompatButton btnLoqateCountries,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnSaveBaseUrl,
      @NonNull AppCompatButton btnScanLearnCountries, @NonNull AppCompatButton btnSelectUrl,
      @NonNull ConstraintLayout clBottomContent, @NonNull ConstraintLayout clSecretFragment,
      @NonNull ConstraintLayout clSecretFragmentOptions, @NonNull ScrollView scrollViewSecretFragment,
      @NonNull SwitchCompat switchEnableBopis, @NonNull SwitchCompat switchEnableBopisPdp,
      @NonNull SwitchCompat switchEnableCartCore, @NonNull SwitchCompat switchEnableFlxNative,
      @NonNull SwitchCompat switchEnableGooglePay, @NonNull SwitchCompat switchEnableHeadStart,
      @NonNull SwitchCompat switchEnableHome,
      @NonNull SwitchCompat switchEnableIdentityCoreSession,
      @NonNull SwitchCompat switchEnableKlarna,
      @NonNull SwitchCompat switchEnableLaunchReservation,
      @NonNull SwitchCompat switchEnableLoyalty, @NonNull SwitchCompat switchEnableMyStore,
      @NonNull SwitchCompat switchEnableOnlineReservation,
      @NonNull SwitchCompat switchEnableOrderHistory,
      @NonNull SwitchCompat switchEnableOrderTracking,
      @NonNull SwitchCompat switchEnablePrivacyUpdates,
      @NonNull SwitchCompat switchEnableProductCorePdp,
      @NonNull SwitchCompat switchEnableRecommendations,
      @NonNull SwitchCompat switchEnableReleaseCalendarReduction,
      @NonNull SwitchCompat switchEnableSatori, @NonNull SwitchCompat switchEnableScanLearn,
      @NonNull SwitchCompat switchEnableShopStoreInventory, @NonNull SwitchCompat switchEnableSso,
      @NonNull SwitchCompat switchEnableSsoNative,
      @NonNull SwitchCompat switchEnableStoreLocatorRefactor,
      @NonNull SwitchCompat switchEnableStoresCore, @NonNull SwitchCompat switchEnableTwilio,
      @NonNull SwitchCompat switchSetUrbanAirshipProd,
      @NonNull SwitchCompat switchUseMockData, @NonNull ExtendedEditText textBaseUrlEdit,
      @NonNull TextInputLayout textBaseUrlInputLayout,
      @NonNull AppCompatTextView textBaseUrlTitle) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.btnCategoryCountries = btnCategoryCountries;
    this.btnDctCountries = btnDctCountries;
    this.btnDctNativePdpCountries = btnDctNativePdpCountries;
    this.btnDctNativeSearchCountries = btnDctNativeSearchCountries;
    this.btnFlxCountries = btnFlxCountries;
    this.btnLoqateCountries = btnLoqateCountries;
    this.btnReset = btnReset;
    this.btnSaveBaseUrl = btnSaveBaseUrl;
    this.btnScanLearnCountries = btnScanLearnCountries;
    this.btnSelectUrl = btnSelectUrl;
    this.clBottomContent = clBottomContent;
    this.clSecretFragment = clSecretFragment;
    this.clSecretFragmentOptions = clSecretFragmentOptions;
    this.scrollViewSecretFragment = scrollViewSecretFragment;
    this.switchEnableBopis = switchEnableBopis;
    this.switchEnableBopisPdp = switchEnableBopisPdp;
    this.switchEnableCartCore = switchEnableCartCore;
    this.switchEnableFlxNative = switchEnableFlxNative;
    this.switchEnableGooglePay = switchEnableGooglePay;
    this.switchEnableHeadStart = switchEnableHeadStart;
    this.switchEnableHome = switchEnableHome;
    this.switchEnableIdentityCoreSession = switchEnableIdentityCoreSession;
    this.switchEnableKlarna = switchEnableKlarna;
    this.switchEnableLaunchReservation = switchEnableLaunchReservation;
    this.switchEnableLoyalty = switchEnableLoyalty;
    this.switchEnableMyStore = switchEnableMyStore;
    this.switchEnableOnlineReservation = switchEnableOnlineReservation;
    this.switchEnableOrderHistory = switchEnableOrderHistory;
    this.switchEnableOrderTracking = switchEnableOrderTracking;
    this.switchEnablePrivacyUpdates = switchEnablePrivacyUpdates;
    this.switchEnableProductCorePdp = switchEnableProductCorePdp;
    this.switchEnableRecommendations = switchEnableRecommendations;
    this.switchEnableReleaseCalendarReduction = switchEnableReleaseCalendarReduction;
    this.switchEnableSatori = switchEnableSatori;
    this.switchEnableScanLearn = switchEnableScanLearn;
    this.switchEnableShopStoreInventory = switchEnableShopStoreInventory;
    this.switchEnableSso = switchEnableSso;
    this.switchEnableSsoNative = switchEnableSsoNative;
    this.switchEnableStoreLocatorRefactor = switchEnableStoreLocatorRefactor;
    this.switchEnableStoresCore = switchEnableStoresCore;
    this.switchEnableTwilio = switchEnableTwilio;
    this.switchSetUrbanAirshipProd = switchSetUrbanAirshipProd;
    this.switchUseMockData = switchUseMockData;
    this.textBaseUrlEdit = textBaseUrlEdit;
    this.textBaseUrlInputLayout = textBaseUrlInputLayout;
    this.textBaseUrlTitle = textBaseUrlTitle;
  }

  /**
   * Returns the root with the narrower ConstraintLayout type, which the ViewBinding contract
   * allows; it is identical to clSecretFragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attach, so the inflated root receives no layout params
   * from a parent and the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static FragmentSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // always false here, which keeps the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_secret, parent, false);
    // Attaching by hand after inflating means bind below always receives the layout's own root,
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as an exception from bind, after the root may already have
    // been added to the parent.
    return bind(root);
  }

  /**
   * Requires a view inflated from fragment_secret, or one with the same ids and types: the root
   * must be a ConstraintLayout, and every id looked up below must resolve to a view of the
   * declared class.
   */
  @NonNull
  public static FragmentSecretBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block: each failed lookup breaks out past the return, to the error path after the
    // block, so the return inside is reached only when every view was found.
    missingId: {
      id = R.id.btn_category_countries;
      // findViewById checks the root itself and then its descendants, and returns the first match
      // or null; the generic result is cast at this assignment, so a wrong type throws here.
      AppCompatButton btnCategoryCountries = rootView.findViewById(id);
      if (btnCategoryCountries == null) {
        break missingId;
      }

      id = R.id.btn_dct_countries;
      AppCompatButton btnDctCountries = rootView.findViewById(id);
      if (btnDctCountries == null) {
        break missingId;
      }

      id = R.id.btn_dct_native_pdp_countries;
      AppCompatButton btnDctNativePdpCountries = rootView.findViewById(id);
      if (btnDctNativePdpCountries == null) {
        break missingId;
      }

      id = R.id.btn_dct_native_search_countries;
      AppCompatButton btnDctNativeSearchCountries = rootView.findViewById(id);
      if (btnDctNativeSearchCountries == null) {
        break missingId;
      }

      id = R.id.btn_flx_countries;
      AppCompatButton btnFlxCountries = rootView.findViewById(id);
      if (btnFlxCountries == null) {
        break missingId;
      }

      id = R.id.btn_loqate_countries;
      AppCompatButton btnLoqateCountries = rootView.findViewById(id);
      if (btnLoqateCountries == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      AppCompatButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save_base_url;
      AppCompatButton btnSaveBaseUrl = rootView.findViewById(id);
      if (btnSaveBaseUrl == null) {
        break missingId;
      }

      id = R.id.btn_scan_learn_countries;
      AppCompatButton btnScanLearnCountries = rootView.findViewById(id);
      if (btnScanLearnCountries == null) {
        break missingId;
      }

      id = R.id.btn_select_url;
      AppCompatButton btnSelectUrl = rootView.findViewById(id);
      if (btnSelectUrl == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = rootView.findViewById(id);
      if (clBottomContent == null) {
        break missingId;
      }

      // Cast rather than looked up. Because it comes after two lookups of buttons and one
      // container, a missing btn_category_countries is reported as a missing view even when the
      // root is not a ConstraintLayout.
      ConstraintLayout clSecretFragment = (ConstraintLayout) rootView;

      id = R.id.cl_secret_fragment_options;
      ConstraintLayout clSecretFragmentOptions = rootView.findViewById(id);
      if (clSecretFragmentOptions == null) {
        break missingId;
      }

      id = R.id.scroll_view_secret_fragment;
      ScrollView scrollViewSecretFragment = rootView.findViewById(id);
      if (scrollViewSecretFragment == null) {
        break missingId;
      }

      // Switch lookups follow the same pattern; their order sets which id is reported when several
      // are missing, since only the first failure is seen.
      id = R.id.switch_enable_bopis;
      SwitchCompat switchEnableBopis = rootView.findViewById(id);
      if (switchEnableBopis == null) {
        break missingId;
      }

      id = R.id.switch_enable_bopis_pdp;
      SwitchCompat switchEnableBopisPdp = rootView.findViewById(id);
      if (switchEnableBopisPdp == null) {
        break missingId;
      }

      id = R.id.switch_enable_cart_core;
      SwitchCompat switchEnableCartCore = rootView.findViewById(id);
      if (switchEnableCartCore == null) {
        break missingId;
      }

      id = R.id.switch_enable_flx_native;
      SwitchCompat switchEnableFlxNative = rootView.findViewById(id);
      if (switchEnableFlxNative == null) {
        break missingId;
      }

      id = R.id.switch_enable_google_pay;
      SwitchCompat switchEnableGooglePay = rootView.findViewById(id);
      if (switchEnableGooglePay == null) {
        break missingId;
      }

      id = R.id.switch_enable_head_start;
      SwitchCompat switchEnableHeadStart = rootView.findViewById(id);
      if (switchEnableHeadStart == null) {
        break missingId;
      }

      id = R.id.switch_enable_home;
      SwitchCompat switchEnableHome = rootView.findViewById(id);
      if (switchEnableHome == null) {
        break missingId;
      }

      id = R.id.switch_enable_identity_core_session;
      SwitchCompat switchEnableIdentityCoreSession = rootView.findViewById(id);
      if (switchEnableIdentityCoreSession == null) {
        break missingId;
      }

      id = R.id.switch_enable_klarna;
      SwitchCompat switchEnableKlarna = rootView.findViewById(id);
      if (switchEnableKlarna == null) {
        break missingId;
      }

      id = R.id.switch_enable_launch_reservation;
      SwitchCompat switchEnableLaunchReservation = rootView.findViewById(id);
      if (switchEnableLaunchReservation == null) {
        break missingId;
      }

      id = R.id.switch_enable_loyalty;
      SwitchCompat switchEnableLoyalty = rootView.findViewById(id);
      if (switchEnableLoyalty == null) {
        break missingId;
      }

      id = R.id.switch_enable_my_store;
      SwitchCompat switchEnableMyStore = rootView.findViewById(id);
      if (switchEnableMyStore == null) {
        break missingId;
      }

      id = R.id.switch_enable_online_reservation;
      SwitchCompat switchEnableOnlineReservation = rootView.findViewById(id);
      if (switchEnableOnlineReservation == null) {
        break missingId;
      }

      id = R.id.switch_enable_order_history;
      SwitchCompat switchEnableOrderHistory = rootView.findViewById(id);
      if (switchEnableOrderHistory == null) {
        break missingId;
      }

      id = R.id.switch_enable_order_tracking;
      SwitchCompat switchEnableOrderTracking = rootView.findViewById(id);
      if (switchEnableOrderTracking == null) {
        break missingId;
      }

      id = R.id.switch_enable_privacy_updates;
      SwitchCompat switchEnablePrivacyUpdates = rootView.findViewById(id);
      if (switchEnablePrivacyUpdates == null) {
        break missingId;
      }

      id = R.id.switch_enable_product_core_pdp;
      SwitchCompat switchEnableProductCorePdp = rootView.findViewById(id);
      if (switchEnableProductCorePdp == null) {
        break missingId;
      }

      id = R.id.switch_enable_recommendations;
      SwitchCompat switchEnableRecommendations = rootView.findViewById(id);
      if (switchEnableRecommendations == null) {
        break missingId;
      }

      id = R.id.switch_enable_release_calendar_reduction;
      SwitchCompat switchEnableReleaseCalendarReduction = rootView.findViewById(id);
      if (switchEnableReleaseCalendarReduction == null) {
        break missingId;
      }

      id = R.id.switch_enable_satori;
      SwitchCompat switchEnableSatori = rootView.findViewById(id);
      if (switchEnableSatori == null) {
        break missingId;
      }

      id = R.id.switch_enable_scan_learn;
      SwitchCompat switchEnableScanLearn = rootView.findViewById(id);
      if (switchEnableScanLearn == null) {
        break missingId;
      }

      id = R.id.switch_enable_shop_store_inventory;
      SwitchCompat switchEnableShopStoreInventory = rootView.findViewById(id);
      if (switchEnableShopStoreInventory == null) {
        break missingId;
      }

      id = R.id.switch_enable_sso;
      SwitchCompat switchEnableSso = rootView.findViewById(id);
      if (switchEnableSso == null) {
        break missingId;
      }

      id = R.id.switch_enable_sso_native;
      SwitchCompat switchEnableSsoNative = rootView.findViewById(id);
      if (switchEnableSsoNative == null) {
        break missingId;
      }

      id = R.id.switch_enable_store_locator_refactor;
      SwitchCompat switchEnableStoreLocatorRefactor = rootView.findViewById(id);
      if (switchEnableStoreLocatorRefactor == null) {
        break missingId;
      }

      id = R.id.switch_enable_stores_core;
      SwitchCompat switchEnableStoresCore = rootView.findViewById(id);
      if (switchEnableStoresCore == null) {
        break missingId;
      }

      id = R.id.switch_enable_twilio;
      SwitchCompat switchEnableTwilio = rootView.findViewById(id);
      if (switchEnableTwilio == null) {
        break missingId;
      }

      id = R.id.switch_set_urban_airship_prod;
      SwitchCompat switchSetUrbanAirshipProd = rootView.findViewById(id);
      if (switchSetUrbanAirshipProd == null) {
        break missingId;
      }

      id = R.id.switch_use_mock_data;
      SwitchCompat switchUseMockData = rootView.findViewById(id);
      if (switchUseMockData == null) {
        break missingId;
      }

      // The base-URL views are checked last; a layout missing only these still fails the whole
      // bind.
      id = R.id.text_base_url_edit;
      ExtendedEditText textBaseUrlEdit = rootView.findViewById(id);
      if (textBaseUrlEdit == null) {
        break missingId;
      }

      id = R.id.text_base_url_input_layout;
      TextInputLayout textBaseUrlInputLayout = rootView.findViewById(id);
      if (textBaseUrlInputLayout == null) {
        break missingId;
      }

      id = R.id.text_base_url_title;
      AppCompatTextView textBaseUrlTitle = rootView.findViewById(id);
      if (textBaseUrlTitle == null) {
        break missingId;
      }

      // Reached only with every local non-null. The root is cast again for the private field, so
      // rootView and clSecretFragment refer to one object.
      return new FragmentSecretBinding((ConstraintLayout) rootView, btnCategoryCountries,
          btnDctCountries, btnDctNativePdpCountries, btnDctNativeSearchCountries, btnFlxCountries,
          btnLoqateCountries, btnReset, btnSaveBaseUrl, btnScanLearnCountries, btnSelectUrl,
          clBottomContent, clSecretFragment, clSecretFragmentOptions, scrollViewSecretFragment,
          switchEnableBopis, switchEnableBopisPdp, switchEnableCartCore, switchEnableFlxNative,
          switchEnableGooglePay, switchEnableHeadStart, switchEnableHome,
          switchEnableIdentityCoreSession, switchEnableKlarna, switchEnableLaunchReservation,
          switchEnableLoyalty, switchEnableMyStore, switchEnableOnlineReservation,
          switchEnableOrderHistory, switchEnableOrderTracking, switchEnablePrivacyUpdates,
          switchEnableProductCorePdp, switchEnableRecommendations,
          switchEnableReleaseCalendarReduction, switchEnableSatori, switchEnableScanLearn,
          switchEnableShopStoreInventory, switchEnableSso, switchEnableSsoNative,
          switchEnableStoreLocatorRefactor, switchEnableStoresCore, switchEnableTwilio,
          switchSetUrbanAirshipProd, switchUseMockData, textBaseUrlEdit, textBaseUrlInputLayout,
          textBaseUrlTitle);
    }
    // Reached only through a break, so id still holds the one whose lookup returned null. For
    // example, if every view up to btn_save_base_url exists but btn_reset is absent, id is
    // R.id.btn_reset and its resource name is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message has the form "Missing required view with ID: <package>:id/btn_reset", built from
    // the resource name returned for the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
