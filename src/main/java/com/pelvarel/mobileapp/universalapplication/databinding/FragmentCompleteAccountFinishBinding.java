/*
 * Binds the view tree of the fragment_complete_account_finish layout to typed references: three
 * buttons, four ConstraintLayout groups, an image view, a LinearLayout and eight text views.
 * inflate inflates that layout and hands its root to bind. bind checks each id in a fixed order,
 * throws with the first missing id's resource name, and otherwise passes every view to the private
 * constructor. The RelativeLayout root is exposed twice, through getRoot and through
 * relativeLayoutCompleteAccountFinish.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

/**
 * Only bind creates instances, since the constructor is private, so each public field has passed a
 * null check or is the root itself.
 */
public final class FragmentCompleteAccountFinishBinding implements ViewBinding {
    /**
     * Root of the bound tree, reached through getRoot or through the public field that holds the
     * same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnCallCustomerService;

    @NonNull
    public final AppCompatButton buttonGotIt;

    @NonNull
    public final AppCompatButton buttonResendEmail;

    @NonNull
    public final ConstraintLayout constraintLayoutGroupBrand;

    @NonNull
    public final ConstraintLayout constraintLayoutGroupDetail;

    @NonNull
    public final ConstraintLayout constraintLayoutGroupEmail;

    /**
     * Unlike the root field, constraintLayoutParent is looked up by id, so the tree must contain a
     * view with that id.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutParent;

    @NonNull
    public final AppCompatImageView ivBrands;

    @NonNull
    public final LinearLayout layoutActionFinishAccount;

    /**
     * Same object as rootView: bind assigns the cast root here without a lookup, so this field
     * never triggers the missing-view error.
     */
    @NonNull
    public final RelativeLayout relativeLayoutCompleteAccountFinish;

    @NonNull
    public final AppCompatTextView tvEmail;

    @NonNull
    public final AppCompatTextView tvEmailResendLabel;

    @NonNull
    public final AppCompatTextView tvFinishDetail;

    @NonNull
    public final AppCompatTextView tvFinishDetail2;

    @NonNull
    public final AppCompatTextView tvFinishHeader;

    @NonNull
    public final AppCompatTextView tvHavingIssues;

    @NonNull
    public final AppCompatTextView tvOurBrands;

    @NonNull
    public final AppCompatTextView tvYourEmailLabel;

    /**
     * Stores its arguments without checking them; the null checks live in bind.
     */
    private FragmentCompleteAccountFinishBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnCallCustomerService, @NonNull AppCompatButton buttonGotIt,
            @NonNull AppCompatButton buttonResendEmail,
            @NonNull ConstraintLayout constraintLayoutGroupBrand,
            @NonNull ConstraintLayout constraintLayoutGroupDetail,
            @NonNull ConstraintLayout constraintLayoutGroupEmail,
            @NonNull ConstraintLayout constraintLayoutParent, @NonNull AppCompatImageView ivBrands,
            @NonNull LinearLayout layoutActionFinishAccount,
            @NonNull RelativeLayout relativeLayoutCompleteAccountFinish,
            @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvEmailResendLabel,
            @NonNull AppCompatTextView tvFinishDetail, @NonNull AppCompatTextView tvFinishDetail2,
            @NonNull AppCompatTextView tvFinishHeader, @NonNull AppCompatTextView tvHavingIssues,
            @NonNull AppCompatTextView tvOurBrands, @NonNull AppCompatTextView tvYourEmailLabel) {
        this.rootView = rootView;
        this.btnCallCustomerService = btnCallCustomerService;
        this.buttonGotIt = buttonGotIt;
        this.buttonResendEmail = buttonResendEmail;
        this.constraintLayoutGroupBrand = constraintLayoutGroupBrand;
        this.constraintLayoutGroupDetail = constraintLayoutGroupDetail;
        this.constraintLayoutGroupEmail = constraintLayoutGroupEmail;
        this.constraintLayoutParent = constraintLayoutParent;
        this.ivBrands = ivBrands;
        this.layoutActionFinishAccount = layoutActionFinishAccount;
        this.relativeLayoutCompleteAccountFinish = relativeLayoutCompleteAccountFinish;
        this.tvEmail = tvEmail;
        this.tvEmailResendLabel = tvEmailResendLabel;
        this.tvFinishDetail = tvFinishDetail;
        this.tvFinishDetail2 = tvFinishDetail2;
        this.tvFinishHeader = tvFinishHeader;
        this.tvHavingIssues = tvHavingIssues;
        this.tvOurBrands = tvOurBrands;
        this.tvYourEmailLabel = tvYourEmailLabel;
    }

    /**
     * Returns the RelativeLayout that bind received, which is the same instance as
     * relativeLayoutCompleteAccountFinish.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent layout params and the
     * caller must add it to a hierarchy.
     */
    @NonNull
    public static FragmentCompleteAccountFinishBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater even when attachToParent is true, because inflating with
     * attachment returns the parent and bind needs the layout root. The root is added with addView
     * afterwards. A true flag with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentCompleteAccountFinishBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(
                com.pelvarel.mobileapp.universalapplication.R.layout.fragment_complete_account_finish, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each id in declaration order, and builds the
     * binding only when all of them are present. The ids are read partly from the imported R and
     * partly from the fully qualified R class.
     */
    @NonNull
    public static FragmentCompleteAccountFinishBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block with the id of the first missing view.
        int id;
        // Any failed lookup breaks out of this block with id left at the value just tried.
        // Example: if tv_email is absent, the nine lookups before it succeed, the root cast
        // passes, id becomes R.id.tv_email, and the thrown message names that id.
        missingId: {
            id = R.id.btn_call_customer_service;
            AppCompatButton btnCallCustomerService = rootView.findViewById(id);
            if (btnCallCustomerService == null) {
                break missingId;
            }

            id = R.id.button_got_it;
            AppCompatButton buttonGotIt = rootView.findViewById(id);
            if (buttonGotIt == null) {
                break missingId;
            }

            id = R.id.button_resend_email;
            AppCompatButton buttonResendEmail = rootView.findViewById(id);
            if (buttonResendEmail == null) {
                break missingId;
            }

            id = R.id.constraint_layout_group_brand;
            ConstraintLayout constraintLayoutGroupBrand = rootView.findViewById(id);
            if (constraintLayoutGroupBrand == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.constraint_layout_group_detail;
            ConstraintLayout constraintLayoutGroupDetail = rootView.findViewById(id);
            if (constraintLayoutGroupDetail == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.constraint_layout_group_email;
            ConstraintLayout constraintLayoutGroupEmail = rootView.findViewById(id);
            if (constraintLayoutGroupEmail == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.constraint_layout_parent;
            ConstraintLayout constraintLayoutParent = rootView.findViewById(id);
            if (constraintLayoutParent == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.iv_brands;
            AppCompatImageView ivBrands = rootView.findViewById(id);
            if (ivBrands == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.layout_action_finish_account;
            LinearLayout layoutActionFinishAccount = rootView.findViewById(id);
            if (layoutActionFinishAccount == null) {
                break missingId;
            }

            // The root is used directly, without a lookup; if it is not a RelativeLayout, this
            // cast throws ClassCastException after the nine earlier lookups have already run.
            RelativeLayout relativeLayoutCompleteAccountFinish = (RelativeLayout) rootView;

            // Each assignment casts the findViewById result to the declared type, so a view with
            // this id but an unrelated class throws ClassCastException here rather than reaching
            // the null check.
            id = R.id.tv_email;
            AppCompatTextView tvEmail = rootView.findViewById(id);
            if (tvEmail == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_email_resend_label;
            AppCompatTextView tvEmailResendLabel = rootView.findViewById(id);
            if (tvEmailResendLabel == null) {
                break missingId;
            }

            id = R.id.tv_finish_detail;
            AppCompatTextView tvFinishDetail = rootView.findViewById(id);
            if (tvFinishDetail == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_finish_detail2;
            AppCompatTextView tvFinishDetail2 = rootView.findViewById(id);
            if (tvFinishDetail2 == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_finish_header;
            AppCompatTextView tvFinishHeader = rootView.findViewById(id);
            if (tvFinishHeader == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_having_issues;
            AppCompatTextView tvHavingIssues = rootView.findViewById(id);
            if (tvHavingIssues == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_our_brands;
            AppCompatTextView tvOurBrands = rootView.findViewById(id);
            if (tvOurBrands == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.tv_your_email_label;
            AppCompatTextView tvYourEmailLabel = rootView.findViewById(id);
            if (tvYourEmailLabel == null) {
                break missingId;
            }

            // The root is cast once more for the private root field, so both root references point
            // to the same object.
            return new FragmentCompleteAccountFinishBinding((RelativeLayout) rootView,
                    btnCallCustomerService, buttonGotIt, buttonResendEmail,
                    constraintLayoutGroupBrand, constraintLayoutGroupDetail,
                    constraintLayoutGroupEmail, constraintLayoutParent, ivBrands,
                    layoutActionFinishAccount, relativeLayoutCompleteAccountFinish, tvEmail,
                    tvEmailResendLabel, tvFinishDetail, tvFinishDetail2, tvFinishHeader,
                    tvHavingIssues, tvOurBrands, tvYourEmailLabel);
        }
        // Reached only through a break, because the block otherwise returns. getResourceName maps
        // the numeric id to a package:type/entry name, so the NullPointerException message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
