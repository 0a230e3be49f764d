/*
 * Binds the sign-in screen, exposing typed, non-null references to its action buttons, nested
 * containers, an instruction Group, the email and password form fields, five brand images, the
 * scroll view and its text views. inflate builds fragment_sign_in and passes the root to bind.
 * bind resolves 22 children by ID in a fixed order and casts the root for clRootSignIn. It stops
 * at the first missing child with an exception naming it. Callers read the public final fields;
 * nothing here changes the views after binding.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.validation.ExistingPasswordFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;

public final class FragmentSignInBinding implements ViewBinding {
    /**
     * Same object as clRootSignIn; both come from casting the root in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four buttons are looked up as AppCompatButton, so a view with one of these IDs of an
     * incompatible type makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatButton btnCheckoutAsGuest;

    @NonNull
    public final AppCompatButton btnCreateAccount;

    @NonNull
    public final AppCompatButton btnForgotPassword;

    @NonNull
    public final AppCompatButton btnSignIn;

    /**
     * These are nested containers found under the root; clRootSignIn is not among them because it
     * is the root itself.
     */
    @NonNull
    public final ConstraintLayout clCreateAccount;

    @NonNull
    public final ConstraintLayout clExistingAccountContainer;

    @NonNull
    public final ConstraintLayout clOurBrandsContainer;

    @NonNull
    public final ConstraintLayout clOurBrandsLogoContainer;

    @NonNull
    public final ConstraintLayout clRootSignIn;

    @NonNull
    public final ConstraintLayout clSigninAccountInstructions;

    /**
     * A ConstraintLayout Group, so visibility or elevation set on it is applied to each view it
     * references rather than to a view of its own.
     */
    @NonNull
    public final Group clgSigninAccountInstructionsGroup;

    /**
     * These are custom form field widgets; bind only checks that both exist and have the declared
     * types.
     */
    @NonNull
    public final TextFormFieldView ffvEmail;

    @NonNull
    public final ExistingPasswordFormFieldView ffvPassword;

    /**
     * Five image views resolved one by one; bind fails if any of them is missing.
     */
    @NonNull
    public final AppCompatImageView ivBrandsCs;

    @NonNull
    public final AppCompatImageView ivBrandsEb;

    @NonNull
    public final AppCompatImageView ivBrandsFa;

    @NonNull
    public final AppCompatImageView ivBrandsFl;

    @NonNull
    public final AppCompatImageView ivBrandsKfl;

    /**
     * Scroll container found by lookup, separate from the root ConstraintLayout.
     */
    @NonNull
    public final ScrollView svSignIn;

    @NonNull
    public final AppCompatTextView tvNoAccount;

    @NonNull
    public final AppCompatTextView tvOurBrands;

    @NonNull
    public final AppCompatTextView tvSignInDesc;

    @NonNull
    public final AppCompatTextView tvSignInHeader;

    /**
     * Argument order must match the call at the end of bind. Many neighbouring parameters share a
     * type, so a swap would not be caught at compile time.
     */
    private FragmentSignInBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnCheckoutAsGuest,
                                  @NonNull AppCompatButton btnCreateAccount, @NonNull AppCompatButton btnForgotPassword,
                                  @NonNull AppCompatButton btnSignIn, @NonNull ConstraintLayout clCreateAccount,
                                  @NonNull ConstraintLayout clExistingAccountContainer,
                                  @NonNull ConstraintLayout clOurBrandsContainer,
                                  @NonNull ConstraintLayout clOurBrandsLogoContainer,
                                  @NonNull ConstraintLayout clRootSignIn,
                                  @NonNull ConstraintLayout clSigninAccountInstructions,
                                  @NonNull Group clgSigninAccountInstructionsGroup, @NonNull TextFormFieldView ffvEmail,
                                  @NonNull ExistingPasswordFormFieldView ffvPassword,
                                  @NonNull AppCompatImageView ivBrandsCs, @NonNull AppCompatImageView ivBrandsEb,
                                  @NonNull AppCompatImageView ivBrandsFa, @NonNull AppCompatImageView ivBrandsFl,
                                  @NonNull AppCompatImageView ivBrandsKfl, @NonNull ScrollView svSignIn,
                                  @NonNull AppCompatTextView tvNoAccount, @NonNull AppCompatTextView tvOurBrands,
                                  @NonNull AppCompatTextView tvSignInDesc, @NonNull AppCompatTextView tvSignInHeader) {
        this.rootView = rootView;
        this.btnCheckoutAsGuest = btnCheckoutAsGuest;
        this.btnCreateAccount = btnCreateAccount;
        this.btnForgotPassword = btnForgotPassword;
        this.btnSignIn = btnSignIn;
        this.clCreateAccount = clCreateAccount;
        this.clExistingAccountContainer = clExistingAccountContainer;
        this.clOurBrandsContainer = clOurBrandsContainer;
        this.clOurBrandsLogoContainer = clOurBrandsLogoContainer;
        this.clRootSignIn = clRootSignIn;
        this.clSigninAccountInstructions = clSigninAccountInstructions;
        this.clgSigninAccountInstructionsGroup = clgSigninAccountInstructionsGroup;
        this.ffvEmail = ffvEmail;
        this.ffvPassword = ffvPassword;
        this.ivBrandsCs = ivBrandsCs;
        this.ivBrandsEb = ivBrandsEb;
        this.ivBrandsFa = ivBrandsFa;
        this.ivBrandsFl = ivBrandsFl;
        this.ivBrandsKfl = ivBrandsKfl;
        this.svSignIn = svSignIn;
        this.tvNoAccount = tvNoAccount;
        this.tvOurBrands = tvOurBrands;
        this.tvSignInDesc = tvSignInDesc;
        this.tvSignInHeader = tvSignInHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so after a break it names the first missing view. For
        // example, if ffv_password is absent, the eleven earlier lookups and the root cast have
        // passed, id equals its ID, and the image, scroll and text lookups never run.
        missingId: {
            id = R.id.btn_checkout_as_guest;
            AppCompatButton btnCheckoutAsGuest = rootView.findViewById(id);
            if (btnCheckoutAsGuest == null) {
                break missingId;
            }

            // btn_create_account, btn_sign_in, ffv_email and ffv_password resolve through the
            // imported R class; every other ID and the layout come from the universalapplication R
            // class.
            id = com.footaction.footaction.R.id.btn_create_account;
            AppCompatButton btnCreateAccount = rootView.findViewById(id);
            if (btnCreateAccount == null) {
                break missingId;
            }

            id = R.id.btn_forgot_password;
            AppCompatButton btnForgotPassword = rootView.findViewById(id);
            if (btnForgotPassword == null) {
                break missingId;
            }

            id = com.footaction.footaction.R.id.btn_sign_in;
            AppCompatButton btnSignIn = rootView.findViewById(id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.cl_create_account;
            ConstraintLayout clCreateAccount = rootView.findViewById(id);
            if (clCreateAccount == null) {
                break missingId;
            }

            id = R.id.cl_existing_account_container;
            ConstraintLayout clExistingAccountContainer = rootView.findViewById(id);
            if (clExistingAccountContainer == null) {
                break missingId;
            }

            id = R.id.cl_our_brands_container;
            ConstraintLayout clOurBrandsContainer = rootView.findViewById(id);
            if (clOurBrandsContainer == null) {
                break missingId;
            }

            id = R.id.cl_our_brands_logo_container;
            ConstraintLayout clOurBrandsLogoContainer = rootView.findViewById(id);
            if (clOurBrandsLogoContainer == null) {
                break missingId;
            }

            // The root is cast, not searched for, and this runs only after the eight button and
            // container lookups before it succeed. A wrong root type therefore surfaces as
            // ClassCastException here, unless an earlier view is missing.
            ConstraintLayout clRootSignIn = (ConstraintLayout) rootView;

            id = R.id.cl_signin_account_instructions;
            ConstraintLayout clSigninAccountInstructions = rootView.findViewById(id);
            if (clSigninAccountInstructions == null) {
                break missingId;
            }

            id = R.id.clg_signin_account_instructions_group;
            // Group is a ConstraintLayout helper view, so it is found with findViewById like the
            // others and must exist in the layout.
            Group clgSigninAccountInstructionsGroup = rootView.findViewById(id);
            if (clgSigninAccountInstructionsGroup == null) {
                break missingId;
            }

            id = com.footaction.footaction.R.id.ffv_email;
            TextFormFieldView ffvEmail = rootView.findViewById(id);
            if (ffvEmail == null) {
                break missingId;
            }

            id = com.footaction.footaction.R.id.ffv_password;
            ExistingPasswordFormFieldView ffvPassword = rootView.findViewById(id);
            if (ffvPassword == null) {
                break missingId;
            }

            id = R.id.iv_brands_cs;
            AppCompatImageView ivBrandsCs = rootView.findViewById(id);
            if (ivBrandsCs == null) {
                break missingId;
            }

            id = R.id.iv_brands_eb;
            AppCompatImageView ivBrandsEb = rootView.findViewById(id);
            if (ivBrandsEb == null) {
                break missingId;
            }

            id = R.id.iv_brands_fa;
            AppCompatImageView ivBrandsFa = rootView.findViewById(id);
            if (ivBrandsFa == null) {
                break missingId;
            }

            id = R.id.iv_brands_fl;
            AppCompatImageView ivBrandsFl = rootView.findViewById(id);
            if (ivBrandsFl == null) {
                break missingId;
            }

            id = R.id.iv_brands_kfl;
            AppCompatImageView ivBrandsKfl = rootView.findViewById(id);
            if (ivBrandsKfl == null) {
                break missingId;
            }

            id = R.id.sv_sign_in;
            ScrollView svSignIn = rootView.findViewById(id);
            if (svSignIn == null) {
                break missingId;
            }

            id = R.id.tv_no_account;
            AppCompatTextView tvNoAccount = rootView.findViewById(id);
            if (tvNoAccount == null) {
                break missingId;
            }

            id = R.id.tv_our_brands;
            AppCompatTextView tvOurBrands = rootView.findViewById(id);
            if (tvOurBrands == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_desc;
            AppCompatTextView tvSignInDesc = rootView.findViewById(id);
            if (tvSignInDesc == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_header;
            AppCompatTextView tvSignInHeader = rootView.findViewById(id);
            if (tvSignInHeader == null) {
                break missingId;
            }

            // Passes the 23 views in constructor order; the root appears twice, cast once for
            // rootView and again as clRootSignIn.
            return new FragmentSignInBinding((ConstraintLayout) rootView, btnCheckoutAsGuest, btnCreateAccount,
                    btnForgotPassword, btnSignIn, clCreateAccount, clExistingAccountContainer, clOurBrandsContainer,
                    clOurBrandsLogoContainer, clRootSignIn, clSigninAccountInstructions, clgSigninAccountInstructionsGroup,
                    ffvEmail, ffvPassword, ivBrandsCs, ivBrandsEb, ivBrandsFa, ivBrandsFl, ivBrandsKfl, svSignIn,
                    tvNoAccount, tvOurBrands, tvSignInDesc, tvSignInHeader);
        }
        // Only reached by a break. getResourceName yields a package:type/entry name, and an id
        // unknown to the resources would make it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent contributes layout params only, then adds the
     * root itself when attachToParent is true; that path calls addView on parent, so parent must
     * be non-null. The single-argument overload passes null and false, giving a detached root
     * without parent-derived layout params.
     */
    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
