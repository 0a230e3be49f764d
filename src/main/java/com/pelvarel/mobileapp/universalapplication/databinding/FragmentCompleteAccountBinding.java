/*
 * Binds the view tree of the fragment_complete_account layout to typed references, so callers
 * reach its buttons, validated form fields, layout containers and text views without repeated id
 * lookups. Both inflate overloads inflate that layout and hand the root to bind, and callers that
 * already hold a tree can call bind directly. bind looks up each id in a fixed order, stops at the
 * first one that is not found and throws with that id's resource name, so a returned binding never
 * has a null field. Every field is final and set once in the private constructor, so a binding
 * only reflects the tree it was built from.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.validation.NewPasswordFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView;

/**
 * Instances come only from bind because the constructor is private, so every public field has
 * either passed a null check or is the root itself.
 */
public final class FragmentCompleteAccountBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot and also stored in clCompleteAccount.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnVipLearnMore;

    @NonNull
    public final AppCompatButton buttonCompleteAccount;

    @NonNull
    public final ConstraintLayout clBottomContent;

    /**
     * Holds the same object as rootView, because bind assigns the cast root here instead of
     * looking it up, so this field can never cause the missing-view error.
     */
    @NonNull
    public final ConstraintLayout clCompleteAccount;

    @NonNull
    public final ConstraintLayout clCreateAccount;

    @NonNull
    public final ZipCodeFormFieldView ffvAddressZip;

    @NonNull
    public final TextFormFieldView ffvDob;

    @NonNull
    public final TextFormFieldView ffvEmail;

    @NonNull
    public final TextFormFieldView ffvFirstName;

    @NonNull
    public final TextFormFieldView ffvLastName;

    @NonNull
    public final NewPasswordFormFieldView ffvPassword;

    @NonNull
    public final PhoneFormFieldView ffvPhoneNumber;

    @NonNull
    public final LinearLayout llCompleteAccountFlxBottomSheet;

    @NonNull
    public final LinearLayout llCompleteAccountFlxCardView;

    @NonNull
    public final LinearLayout llCompleteAccountFlxCardViewAuthenticated;

    @NonNull
    public final LinearLayout llCompleteAccountFlxMiddle;

    @NonNull
    public final LinearLayout llCompleteAccountTop;

    @NonNull
    public final LinearLayout llFlxCardViews;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvFieldsRequired;

    @NonNull
    public final AppCompatTextView tvHeaderDetail;

    @NonNull
    public final AppCompatTextView tvHeaderText;

    @NonNull
    public final AppCompatTextView tvTermsOfUse;

    @NonNull
    public final AppCompatTextView tvVipStatusInfo;

    @NonNull
    public final AppCompatTextView tvVipStatusTitle;

    /**
     * Stores its arguments without checking them; all validation happens in bind before this is
     * called.
     */
    private FragmentCompleteAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnVipLearnMore, @NonNull AppCompatButton buttonCompleteAccount,
            @NonNull ConstraintLayout clBottomContent, @NonNull ConstraintLayout clCompleteAccount,
            @NonNull ConstraintLayout clCreateAccount, @NonNull ZipCodeFormFieldView ffvAddressZip,
            @NonNull TextFormFieldView ffvDob, @NonNull TextFormFieldView ffvEmail,
            @NonNull TextFormFieldView ffvFirstName, @NonNull TextFormFieldView ffvLastName,
            @NonNull NewPasswordFormFieldView ffvPassword, @NonNull PhoneFormFieldView ffvPhoneNumber,
            @NonNull LinearLayout llCompleteAccountFlxBottomSheet,
            @NonNull LinearLayout llCompleteAccountFlxCardView,
            @NonNull LinearLayout llCompleteAccountFlxCardViewAuthenticated,
            @NonNull LinearLayout llCompleteAccountFlxMiddle, @NonNull LinearLayout llCompleteAccountTop,
            @NonNull LinearLayout llFlxCardViews, @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView tvFieldsRequired, @NonNull AppCompatTextView tvHeaderDetail,
            @NonNull AppCompatTextView tvHeaderText, @NonNull AppCompatTextView tvTermsOfUse,
            @NonNull AppCompatTextView tvVipStatusInfo, @NonNull AppCompatTextView tvVipStatusTitle) {
        this.rootView = rootView;
        this.btnVipLearnMore = btnVipLearnMore;
        this.buttonCompleteAccount = buttonCompleteAccount;
        this.clBottomContent = clBottomContent;
        this.clCompleteAccount = clCompleteAccount;
        this.clCreateAccount = clCreateAccount;
        this.ffvAddressZip = ffvAddressZip;
        this.ffvDob = ffvDob;
        this.ffvEmail = ffvEmail;
        this.ffvFirstName = ffvFirstName;
        this.ffvLastName = ffvLastName;
        this.ffvPassword = ffvPassword;
        this.ffvPhoneNumber = ffvPhoneNumber;
        this.llCompleteAccountFlxBottomSheet = llCompleteAccountFlxBottomSheet;
        this.llCompleteAccountFlxCardView = llCompleteAccountFlxCardView;
        this.llCompleteAccountFlxCardViewAuthenticated = llCompleteAccountFlxCardViewAuthenticated;
        this.llCompleteAccountFlxMiddle = llCompleteAccountFlxMiddle;
        this.llCompleteAccountTop = llCompleteAccountTop;
        this.llFlxCardViews = llFlxCardViews;
        this.scrollView = scrollView;
        this.tvFieldsRequired = tvFieldsRequired;
        this.tvHeaderDetail = tvHeaderDetail;
        this.tvHeaderText = tvHeaderText;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvVipStatusInfo = tvVipStatusInfo;
        this.tvVipStatusTitle = tvVipStatusTitle;
    }

    /**
     * Returns the ConstraintLayout that bind received, which is the same instance as
     * clCompleteAccount.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent layout params and the
     * caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentCompleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater even when attachToParent is true, because inflating with
     * attachment returns the parent rather than the layout root, and bind needs the layout root.
     * The parent still supplies the root's layout params, and the root is added with addView
     * afterwards. A true flag with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentCompleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id comes from the fully qualified R class, while bind reads ids partly from
        // that class and partly from the imported R.
        View root = inflater.inflate(
                com.pelvarel.mobileapp.universalapplication.R.layout.fragment_complete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and all its descendants for each id in declaration order, and builds the
     * binding only when every lookup succeeds. findViewById also matches rootView itself, so a
     * view is found at any depth.
     */
    @NonNull
    public static FragmentCompleteAccountBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block with the id of the first missing view.
        int id;
        // The labeled block lets every failed lookup jump to the shared error code below, with id
        // still holding the id it just tried; only the final return leaves the block normally.
        // Example: if the layout lacks ffv_dob, the earlier lookups succeed, id is set to
        // R.id.ffv_dob, the null check breaks out, and the exception message names that id.
        missingId: {
            id = R.id.btn_vip_learn_more;
            AppCompatButton btnVipLearnMore = rootView.findViewById(id);
            if (btnVipLearnMore == null) {
                break missingId;
            }

            id = R.id.button_complete_account;
            AppCompatButton buttonCompleteAccount = rootView.findViewById(id);
            if (buttonCompleteAccount == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.cl_bottom_content;
            ConstraintLayout clBottomContent = rootView.findViewById(id);
            if (clBottomContent == null) {
                break missingId;
            }

            // The root is used directly, with no lookup and no null check; if the root is not a
            // ConstraintLayout, this cast throws ClassCastException instead of the missing-view
            // error.
            ConstraintLayout clCompleteAccount = (ConstraintLayout) rootView;

            id = com.pelvarel.mobileapp.universalapplication.R.id.cl_create_account;
            ConstraintLayout clCreateAccount = rootView.findViewById(id);
            if (clCreateAccount == null) {
                break missingId;
            }

            // Each assignment from findViewById casts the result to the declared widget type. A
            // view that has the right id but an unrelated class therefore throws
            // ClassCastException here and never reaches the null check.
            id = R.id.ffv_address_zip;
            ZipCodeFormFieldView ffvAddressZip = rootView.findViewById(id);
            if (ffvAddressZip == null) {
                break missingId;
            }

            id = R.id.ffv_dob;
            TextFormFieldView ffvDob = rootView.findViewById(id);
            if (ffvDob == null) {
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

            id = R.id.ffv_password;
            NewPasswordFormFieldView ffvPassword = rootView.findViewById(id);
            if (ffvPassword == null) {
                break missingId;
            }

            id = R.id.ffv_phone_number;
            PhoneFormFieldView ffvPhoneNumber = rootView.findViewById(id);
            if (ffvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.ll_complete_account_flx_bottom_sheet;
            LinearLayout llCompleteAccountFlxBottomSheet = rootView.findViewById(id);
            if (llCompleteAccountFlxBottomSheet == null) {
                break missingId;
            }

            id = R.id.ll_complete_account_flx_card_view;
            LinearLayout llCompleteAccountFlxCardView = rootView.findViewById(id);
            if (llCompleteAccountFlxCardView == null) {
                break missingId;
            }

            id = R.id.ll_complete_account_flx_card_view_authenticated;
            LinearLayout llCompleteAccountFlxCardViewAuthenticated = rootView.findViewById(id);
            if (llCompleteAccountFlxCardViewAuthenticated == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.ll_complete_account_flx_middle;
            LinearLayout llCompleteAccountFlxMiddle = rootView.findViewById(id);
            if (llCompleteAccountFlxMiddle == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.ll_complete_account_top;
            LinearLayout llCompleteAccountTop = rootView.findViewById(id);
            if (llCompleteAccountTop == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.ll_flx_card_views;
            LinearLayout llFlxCardViews = rootView.findViewById(id);
            if (llFlxCardViews == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_fields_required;
            AppCompatTextView tvFieldsRequired = rootView.findViewById(id);
            if (tvFieldsRequired == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_header_detail;
            AppCompatTextView tvHeaderDetail = rootView.findViewById(id);
            if (tvHeaderDetail == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_header_text;
            AppCompatTextView tvHeaderText = rootView.findViewById(id);
            if (tvHeaderText == null) {
                break missingId;
            }

            id = R.id.tv_terms_of_use;
            AppCompatTextView tvTermsOfUse = rootView.findViewById(id);
            if (tvTermsOfUse == null) {
                break missingId;
            }

            id = R.id.tv_vip_status_info;
            AppCompatTextView tvVipStatusInfo = rootView.findViewById(id);
            if (tvVipStatusInfo == null) {
                break missingId;
            }

            id = R.id.tv_vip_status_title;
            AppCompatTextView tvVipStatusTitle = rootView.findViewById(id);
            if (tvVipStatusTitle == null) {
                break missingId;
            }

            // rootView is cast again for the private root field, so rootView and clCompleteAccount
            // end up as the same object.
            return new FragmentCompleteAccountBinding((ConstraintLayout) rootView, btnVipLearnMore,
                    buttonCompleteAccount, clBottomContent, clCompleteAccount, clCreateAccount,
                    ffvAddressZip, ffvDob, ffvEmail, ffvFirstName, ffvLastName, ffvPassword,
                    ffvPhoneNumber, llCompleteAccountFlxBottomSheet, llCompleteAccountFlxCardView,
                    llCompleteAccountFlxCardViewAuthenticated, llCompleteAccountFlxMiddle,
                    llCompleteAccountTop, llFlxCardViews, scrollView, tvFieldsRequired,
                    tvHeaderDetail, tvHeaderText, tvTermsOfUse, tvVipStatusInfo, tvVipStatusTitle);
        }
        // Reached only through a break, since the block otherwise returns. getResourceName turns
        // the numeric id into its package:type/entry name, for example one ending in id/ffv_dob,
        // so the message names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
