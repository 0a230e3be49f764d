/*
 * Holds typed references to the views of the shipping form layout so callers can reach them
 * without their own lookups. One of the two inflate methods inflates the layout and hands its root
 * to bind. bind finds each view by id under that root, stops at the first one it cannot find, and
 * otherwise passes all of them to the private constructor. Fields are final and set once, so a
 * binding stays tied to the view tree it was bound to, and a new tree needs a new call to bind or
 * inflate.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so bind (directly or through inflate) is the only way to obtain an
 * instance. The non-null promise on each field therefore rests entirely on the checks bind makes
 * before constructing.
 */
public final class FragmentShippingFormBinding {
    /**
     * Kept private and exposed through getRoot; bind passes the same root view here and to
     * clShippingFragment.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These buttons are only exposed as views; this class attaches no click listeners, so any
     * behavior comes from code that holds the binding.
     */
    @NonNull
    public final AppCompatButton btnContinueShippingForm;

    @NonNull
    public final AppCompatButton btnSeeDetails;

    @NonNull
    public final AppCompatCheckBox cbApoFpo;

    @NonNull
    public final ConstraintLayout clSaveButton;

    @NonNull
    public final ConstraintLayout clShippingException;

    @NonNull
    public final ConstraintLayout clShippingForm;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this field and getRoot
     * return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clShippingFragment;

    /**
     * A constraint-layout Group draws nothing itself, and setting its visibility changes the
     * visibility of every view it references. Callers can therefore show or hide whole sections
     * through the six clg fields.
     */
    @NonNull
    public final Group clgAddressRequired;

    @NonNull
    public final Group clgEmailDelivery;

    @NonNull
    public final Group clgPickupInStoreShipToStore;

    @NonNull
    public final Group clgPickupInStoreTitle;

    @NonNull
    public final Group clgPickupInStoreToday;

    @NonNull
    public final Group clgState;

    @NonNull
    public final MaterialCardView cvShippingException;

    @NonNull
    public final View dividerPickupInStore;

    @NonNull
    public final View dividerShipToHome;

    /**
     * The ffv fields use the project's own form-field view classes. The layout must declare each
     * id with exactly that class, or the assignment from findViewById in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final TextFormFieldView ffvAddressCity;

    @NonNull
    public final TextFormFieldView ffvAddressTwo;

    @NonNull
    public final ZipCodeFormFieldView ffvAddressZip;

    @NonNull
    public final TextFormFieldView ffvCompanyInfo;

    @NonNull
    public final TextFormFieldView ffvEmail;

    @NonNull
    public final TextFormFieldView ffvFirstName;

    @NonNull
    public final TextFormFieldView ffvLastName;

    @NonNull
    public final PhoneFormFieldView ffvPhoneNumber;

    @NonNull
    public final TextFormFieldView ffvPostalAddress;

    @NonNull
    public final AppCompatImageView ivWarning;

    /**
     * This class assigns no adapter to the three RecyclerView fields; any rows they show come from
     * code that holds the binding.
     */
    @NonNull
    public final RecyclerView rvEmailDelivery;

    @NonNull
    public final RecyclerView rvPickupToday;

    @NonNull
    public final RecyclerView rvShipToStore;

    @NonNull
    public final AppCompatSpinner spinnerCity;

    @NonNull
    public final AppCompatSpinner spinnerCountry;

    @NonNull
    public final AppCompatSpinner spinnerState;

    @NonNull
    public final ScrollView svShippingForm;

    @NonNull
    public final AppCompatTextView tvAvailableTimeframe;

    @NonNull
    public final AppCompatTextView tvAvailableTodayTimeframe;

    @NonNull
    public final AppCompatTextView tvCountry;

    @NonNull
    public final AppCompatTextView tvEmailDeliveryTitle;

    @NonNull
    public final AppCompatTextView tvExclusionMessage;

    @NonNull
    public final AppCompatTextView tvNumberOfEmailDeliveryProducts;

    @NonNull
    public final AppCompatTextView tvNumberOfPickupProducts;

    @NonNull
    public final AppCompatTextView tvNumberOfS2hProducts;

    @NonNull
    public final AppCompatTextView tvPickupInStoreTitle;

    @NonNull
    public final AppCompatTextView tvRegion;

    @NonNull
    public final AppCompatTextView tvShipToHomeTitle;

    @NonNull
    public final AppCompatTextView tvState;

    /**
     * Only stores its arguments and checks nothing itself, so bind, its sole caller, must have
     * verified every view before calling.
     */
    private FragmentShippingFormBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatButton btnContinueShippingForm, @NonNull AppCompatButton btnSeeDetails,
        @NonNull AppCompatCheckBox cbApoFpo, @NonNull ConstraintLayout clSaveButton,
        @NonNull ConstraintLayout clShippingException, @NonNull ConstraintLayout clShippingForm,
        @NonNull ConstraintLayout clShippingFragment, @NonNull Group clgAddressRequired,
        @NonNull Group clgEmailDelivery, @NonNull Group clgPickupInStoreShipToStore,
        @NonNull Group clgPickupInStoreTitle, @NonNull Group clgPickupInStoreToday,
        @NonNull Group clgState, @NonNull MaterialCardView cvShippingException,
        @NonNull View dividerPickupInStore, @NonNull View dividerShipToHome,
        @NonNull TextFormFieldView ffvAddressCity, @NonNull TextFormFieldView ffvAddressTwo,
        @NonNull ZipCodeFormFieldView ffvAddressZip, @NonNull TextFormFieldView ffvCompanyInfo,
        @NonNull TextFormFieldView ffvEmail, @NonNull TextFormFieldView ffvFirstName,
        @NonNull TextFormFieldView ffvLastName, @NonNull PhoneFormFieldView ffvPhoneNumber,
        @NonNull TextFormFieldView ffvPostalAddress, @NonNull AppCompatImageView ivWarning,
        @NonNull RecyclerView rvEmailDelivery, @NonNull RecyclerView rvPickupToday,
        @NonNull RecyclerView rvShipToStore, @NonNull AppCompatSpinner spinnerCity,
        @NonNull AppCompatSpinner spinnerCountry, @NonNull AppCompatSpinner spinnerState,
        @NonNull ScrollView svShippingForm, @NonNull AppCompatTextView tvAvailableTimeframe,
        @NonNull AppCompatTextView tvAvailableTodayTimeframe, @NonNull AppCompatTextView tvCountry,
        @NonNull AppCompatTextView tvEmailDeliveryTitle,
        @NonNull AppCompatTextView tvExclusionMessage,
        @NonNull AppCompatTextView tvNumberOfEmailDeliveryProducts,
        @NonNull AppCompatTextView tvNumberOfPickupProducts,
        @NonNull AppCompatTextView tvNumberOfS2hProducts,
        @NonNull AppCompatTextView tvPickupInStoreTitle, @NonNull AppCompatTextView tvRegion,
        @NonNull AppCompatTextView tvShipToHomeTitle, @NonNull AppCompatTextView tvState) {
      this.rootView = rootView;
      this.btnContinueShippingForm = btnContinueShippingForm;
      this.btnSeeDetails = btnSeeDetails;
      this.cbApoFpo = cbApoFpo;
      this.clSaveButton = clSaveButton;
      this.clShippingException = clShippingException;
      this.clShippingForm = clShippingForm;
      this.clShippingFragment = clShippingFragment;
      this.clgAddressRequired = clgAddressRequired;
      this.clgEmailDelivery = clgEmailDelivery;
      this.clgPickupInStoreShipToStore = clgPickupInStoreShipToStore;
      this.clgPickupInStoreTitle = clgPickupInStoreTitle;
      this.clgPickupInStoreToday = clgPickupInStoreToday;
      this.clgState = clgState;
      this.cvShippingException = cvShippingException;
      this.dividerPickupInStore = dividerPickupInStore;
      this.dividerShipToHome = dividerShipToHome;
      this.ffvAddressCity = ffvAddressCity;
      this.ffvAddressTwo = ffvAddressTwo;
      this.ffvAddressZip = ffvAddressZip;
      this.ffvCompanyInfo = ffvCompanyInfo;
      this.ffvEmail = ffvEmail;
      this.ffvFirstName = ffvFirstName;
      this.ffvLastName = ffvLastName;
      this.ffvPhoneNumber = ffvPhoneNumber;
      this.ffvPostalAddress = ffvPostalAddress;
      this.ivWarning = ivWarning;
      this.rvEmailDelivery = rvEmailDelivery;
      this.rvPickupToday = rvPickupToday;
      this.rvShipToStore = rvShipToStore;
      this.spinnerCity = spinnerCity;
      this.spinnerCountry = spinnerCountry;
      this.spinnerState = spinnerState;
      this.svShippingForm = svShippingForm;
      this.tvAvailableTimeframe = tvAvailableTimeframe;
      this.tvAvailableTodayTimeframe = tvAvailableTodayTimeframe;
      this.tvCountry = tvCountry;
      this.tvEmailDeliveryTitle = tvEmailDeliveryTitle;
      this.tvExclusionMessage = tvExclusionMessage;
      this.tvNumberOfEmailDeliveryProducts = tvNumberOfEmailDeliveryProducts;
      this.tvNumberOfPickupProducts = tvNumberOfPickupProducts;
      this.tvNumberOfS2hProducts = tvNumberOfS2hProducts;
      this.tvPickupInStoreTitle = tvPickupInStoreTitle;
      this.tvRegion = tvRegion;
      this.tvShipToHomeTitle = tvShipToHomeTitle;
      this.tvState = tvState;
    }

    @NonNull
    public ConstraintLayout getRoot() {
      // Returns the root given to bind, typed as ConstraintLayout because bind casts it. Every
      // other field is either this view or a view found beneath it.
      return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach. Without a parent, the inflater does
     * not turn the layout root's layout attributes into LayoutParams, so a caller that needs them
     * should use the three-argument overload.
     */
    @NonNull
    public static FragmentShippingFormBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater; attaching happens here
     * afterwards. That way bind always receives the layout's own root and not the parent, which
     * the inflater would return if it attached by itself.
     */
    @NonNull
    public static FragmentShippingFormBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(
          com.pelvarel.mobileapp.universalapplication.R.layout.fragment_shipping_form, parent,
          false);
      // Passing true requires a non-null parent; with null, parent.addView throws a
      // NullPointerException before bind runs.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Assigns id before each lookup, so when a lookup returns null and the labeled block is left,
     * id still holds the view that was not found. For example, if cb_apo_fpo is absent, id holds
     * that value at the break and the two buttons before it were found. findViewById searches
     * rootView itself and its descendants.
     */
    @NonNull
    public static FragmentShippingFormBinding bind(@NonNull View rootView) {
      // Any missing view breaks out of the block with its id for the error message.
      int id;
      // Only the first absent id in this order is reported; once one lookup fails, the later views
      // are not checked at all.
      missingId: {
        id = R.id.btn_continue_shipping_form;
        AppCompatButton btnContinueShippingForm = rootView.findViewById(id);
        if (btnContinueShippingForm == null) {
          break missingId;
        }

        id = R.id.btn_see_details;
        AppCompatButton btnSeeDetails = rootView.findViewById(id);
        if (btnSeeDetails == null) {
          break missingId;
        }

        id = R.id.cb_apo_fpo;
        AppCompatCheckBox cbApoFpo = rootView.findViewById(id);
        if (cbApoFpo == null) {
          break missingId;
        }

        id = R.id.cl_save_button;
        ConstraintLayout clSaveButton = rootView.findViewById(id);
        if (clSaveButton == null) {
          break missingId;
        }

        // Some ids come from the fully qualified R class of this package and others from the
        // imported R class. Each must resolve to the id used in the inflated layout, or its lookup
        // returns null and bind throws.
        id = com.pelvarel.mobileapp.universalapplication.R.id.cl_shipping_exception;
        ConstraintLayout clShippingException = rootView.findViewById(id);
        if (clShippingException == null) {
          break missingId;
        }

        id = R.id.cl_shipping_form;
        ConstraintLayout clShippingForm = rootView.findViewById(id);
        if (clShippingForm == null) {
          break missingId;
        }

        // Fills this field from the root itself, without a lookup or id, so it can never take the
        // error path. A root that is not a ConstraintLayout throws a ClassCastException here
        // instead.
        ConstraintLayout clShippingFragment = (ConstraintLayout) rootView;

        id = R.id.clg_address_required;
        Group clgAddressRequired = rootView.findViewById(id);
        if (clgAddressRequired == null) {
          break missingId;
        }

        id = R.id.clg_email_delivery;
        Group clgEmailDelivery = rootView.findViewById(id);
        if (clgEmailDelivery == null) {
          break missingId;
        }

        id = R.id.clg_pickup_in_store_ship_to_store;
        Group clgPickupInStoreShipToStore = rootView.findViewById(id);
        if (clgPickupInStoreShipToStore == null) {
          break missingId;
        }

        id = R.id.clg_pickup_in_store_title;
        Group clgPickupInStoreTitle = rootView.findViewById(id);
        if (clgPickupInStoreTitle == null) {
          break missingId;
        }

        id = R.id.clg_pickup_in_store_today;
        Group clgPickupInStoreToday = rootView.findViewById(id);
        if (clgPickupInStoreToday == null) {
          break missingId;
        }

        id = R.id.clg_state;
        Group clgState = rootView.findViewById(id);
        if (clgState == null) {
          break missingId;
        }

        id = R.id.cv_shipping_exception;
        MaterialCardView cvShippingException = rootView.findViewById(id);
        if (cvShippingException == null) {
          break missingId;
        }

        // Typed as plain View, so whatever view class the layout declares for the two dividers is
        // accepted.
        id = com.pelvarel.mobileapp.universalapplication.R.id.divider_pickup_in_store;
        View dividerPickupInStore = rootView.findViewById(id);
        if (dividerPickupInStore == null) {
          break missingId;
        }

        id = com.pelvarel.mobileapp.universalapplication.R.id.divider_ship_to_home;
        View dividerShipToHome = rootView.findViewById(id);
        if (dividerShipToHome == null) {
          break missingId;
        }

        id = R.id.ffv_address_city;
        TextFormFieldView ffvAddressCity = rootView.findViewById(id);
        if (ffvAddressCity == null) {
          break missingId;
        }

        id = R.id.ffv_address_two;
        TextFormFieldView ffvAddressTwo = rootView.findViewById(id);
        if (ffvAddressTwo == null) {
          break missingId;
        }

        id = R.id.ffv_address_zip;
        ZipCodeFormFieldView ffvAddressZip = rootView.findViewById(id);
        if (ffvAddressZip == null) {
          break missingId;
        }

        id = R.id.ffv_company_info;
        TextFormFieldView ffvCompanyInfo = rootView.findViewById(id);
        if (ffvCompanyInfo == null) {
          break missingId;
        }

        id = R.id.ffv_email;
        TextFormFieldView ffvEmail = rootView.findViewById(id);
        if (ffvEmail == null) {
          break missingId;
        }

        id = R.id.ffv_first_name;
        TextFormFieldView ffvFirstName = rootView.findViewById(id);
        if (ffvFirstName == null) {
          break missingId;
        }

        id = R.id.ffv_last_name;
        TextFormFieldView ffvLastName = rootView.findViewById(id);
        if (ffvLastName == null) {
          break missingId;
        }

        id = R.id.ffv_phone_number;
        PhoneFormFieldView ffvPhoneNumber = rootView.findViewById(id);
        if (ffvPhoneNumber == null) {
          break missingId;
        }

        id = R.id.ffv_postal_address;
        TextFormFieldView ffvPostalAddress = rootView.findViewById(id);
        if (ffvPostalAddress == null) {
          break missingId;
        }

        id = com.pelvarel.mobileapp.universalapplication.R.id.iv_warning;
        AppCompatImageView ivWarning = rootView.findViewById(id);
        if (ivWarning == null) {
          break missingId;
        }

        id = R.id.rv_email_delivery;
        RecyclerView rvEmailDelivery = rootView.findViewById(id);
        if (rvEmailDelivery == null) {
          break missingId;
        }

        id = R.id.rv_pickup_today;
        RecyclerView rvPickupToday = rootView.findViewById(id);
        if (rvPickupToday == null) {
          break missingId;
        }

        id = R.id.rv_ship_to_store;
        RecyclerView rvShipToStore = rootView.findViewById(id);
        if (rvShipToStore == null) {
          break missingId;
        }

        id = R.id.spinner_city;
        AppCompatSpinner spinnerCity = rootView.findViewById(id);
        if (spinnerCity == null) {
          break missingId;
        }

        id = R.id.spinner_country;
        AppCompatSpinner spinnerCountry = rootView.findViewById(id);
        if (spinnerCountry == null) {
          break missingId;
        }

        id = R.id.spinner_state;
        AppCompatSpinner spinnerState = rootView.findViewById(id);
        if (spinnerState == null) {
          break missingId;
        }

        id = com.pelvarel.mobileapp.universalapplication.R.id.sv_shipping_form;
        ScrollView svShippingForm = rootView.findViewById(id);
        if (svShippingForm == null) {
          break missingId;
        }

        id = R.id.tv_available_timeframe;
        AppCompatTextView tvAvailableTimeframe = rootView.findViewById(id);
        if (tvAvailableTimeframe == null) {
          break missingId;
        }

        id = R.id.tv_available_today_timeframe;
        AppCompatTextView tvAvailableTodayTimeframe = rootView.findViewById(id);
        if (tvAvailableTodayTimeframe == null) {
          break missingId;
        }

        id = R.id.tv_country;
        AppCompatTextView tvCountry = rootView.findViewById(id);
        if (tvCountry == null) {
          break missingId;
        }

        id = com.pelvarel.mobileapp.universalapplication.R.id.tv_email_delivery_title;
        AppCompatTextView tvEmailDeliveryTitle = rootView.findViewById(id);
        if (tvEmailDeliveryTitle == null) {
          break missingId;
        }

        id = com.pelvarel.mobileapp.universalapplication.R.id.tv_exclusion_message;
        AppCompatTextView tvExclusionMessage = rootView.findViewById(id);
        if (tvExclusionMessage == null) {
          break missingId;
        }

        id = R.id.tv_number_of_email_delivery_products;
        AppCompatTextView tvNumberOfEmailDeliveryProducts = rootView.findViewById(id);
        if (tvNumberOfEmailDeliveryProducts == null) {
          break missingId;
        }

        id = R.id.tv_number_of_pickup_products;
        AppCompatTextView tvNumberOfPickupProducts = rootView.findViewById(id);
        if (tvNumberOfPickupProducts == null) {
          break missingId;
        }

        id = R.id.tv_number_of_s2h_products;
        AppCompatTextView tvNumberOfS2hProducts = rootView.findViewById(id);
        if (tvNumberOfS2hProducts == null) {
          break missingId;
        }

        id = R.id.tv_pickup_in_store_title;
        AppCompatTextView tvPickupInStoreTitle = rootView.findViewById(id);
        if (tvPickupInStoreTitle == null) {
          break missingId;
        }

        id = R.id.tv_region;
        AppCompatTextView tvRegion = rootView.findViewById(id);
        if (tvRegion == null) {
          break missingId;
        }

        id = com.pelvarel.mobileapp.universalapplication.R.id.tv_ship_to_home_title;
        AppCompatTextView tvShipToHomeTitle = rootView.findViewById(id);
        if (tvShipToHomeTitle == null) {
          break missingId;
        }

        id = R.id.tv_state;
        AppCompatTextView tvState = rootView.findViewById(id);
        if (tvState == null) {
          break missingId;
        }

        // Reached only when every lookup above succeeded. rootView is passed twice, once as the
        // private root and once as clShippingFragment.
        return new FragmentShippingFormBinding((ConstraintLayout) rootView,
            btnContinueShippingForm, btnSeeDetails, cbApoFpo, clSaveButton, clShippingException,
            clShippingForm, clShippingFragment, clgAddressRequired, clgEmailDelivery,
            clgPickupInStoreShipToStore, clgPickupInStoreTitle, clgPickupInStoreToday, clgState,
            cvShippingException, dividerPickupInStore, dividerShipToHome, ffvAddressCity,
            ffvAddressTwo, ffvAddressZip, ffvCompanyInfo, ffvEmail, ffvFirstName, ffvLastName,
            ffvPhoneNumber, ffvPostalAddress, ivWarning, rvEmailDelivery, rvPickupToday,
            rvShipToStore, spinnerCity, spinnerCountry, spinnerState, svShippingForm,
            tvAvailableTimeframe, tvAvailableTodayTimeframe, tvCountry, tvEmailDeliveryTitle,
            tvExclusionMessage, tvNumberOfEmailDeliveryProducts, tvNumberOfPickupProducts,
            tvNumberOfS2hProducts, tvPickupInStoreTitle, tvRegion, tvShipToHomeTitle, tvState);
      }
      // getResourceName turns the int id into its full resource name of the form
      // package:type/entry, so the message names the view rather than a number. An id the
      // resources do not know makes this call throw its own NotFoundException instead.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing rather than returning null keeps the @NonNull return promise for every caller,
      // including both inflate methods.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
