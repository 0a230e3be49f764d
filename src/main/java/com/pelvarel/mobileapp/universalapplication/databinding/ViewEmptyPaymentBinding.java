/*
 * Ties the view_empty_payment layout to typed fields, so callers can reach its icon and two text
 * views without their own lookups. Either inflate overload loads the layout and hands the new tree
 * to bind, which resolves every child by id and fails fast if one is absent. bind can also wrap a
 * tree that was inflated elsewhere. The resulting object only holds references, so it is valid for
 * as long as that view tree is.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ViewEmptyPaymentBinding implements ViewBinding {
    /**
     * Same object as clEmptyPayment; both point to the layout root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clEmptyPayment;

    @NonNull
    public final AppCompatImageView ivPaymentMethodIcon;

    @NonNull
    public final AppCompatTextView tvEmptyPaymentMethodsMsg;

    @NonNull
    public final AppCompatTextView tvEmptyPaymentMethodsTitle;

    private ViewEmptyPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEmptyPayment,
            @NonNull AppCompatImageView ivPaymentMethodIcon, @NonNull AppCompatTextView tvEmptyPaymentMethodsMsg,
            @NonNull AppCompatTextView tvEmptyPaymentMethodsTitle) {
        this.rootView = rootView;
        this.clEmptyPayment = clEmptyPayment;
        this.ivPaymentMethodIcon = ivPaymentMethodIcon;
        this.tvEmptyPaymentMethodsMsg = tvEmptyPaymentMethodsMsg;
        this.tvEmptyPaymentMethodsTitle = tvEmptyPaymentMethodsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater gets the parent only so it can build matching layout params; attaching is
        // done by hand below, so parent must be non-null whenever attachToRoot is true.
        View root = inflater.inflate(R.layout.view_empty_payment, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyPaymentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The root itself is cast here rather than looked up, so a root that is not a
            // ConstraintLayout throws ClassCastException before any id is checked.
            ConstraintLayout clEmptyPayment = (ConstraintLayout) rootView;

            id = R.id.iv_payment_method_icon;
            // findViewById searches the root and its descendants and returns null when nothing
            // matches, which the check below turns into a jump out of the block.
            AppCompatImageView ivPaymentMethodIcon = rootView.findViewById(id);
            if (ivPaymentMethodIcon == null) {
                break missingId;
            }

            id = R.id.tv_empty_payment_methods_msg;
            AppCompatTextView tvEmptyPaymentMethodsMsg = rootView.findViewById(id);
            if (tvEmptyPaymentMethodsMsg == null) {
                break missingId;
            }

            id = R.id.tv_empty_payment_methods_title;
            AppCompatTextView tvEmptyPaymentMethodsTitle = rootView.findViewById(id);
            if (tvEmptyPaymentMethodsTitle == null) {
                break missingId;
            }

            return new ViewEmptyPaymentBinding((ConstraintLayout) rootView, clEmptyPayment,
                    ivPaymentMethodIcon, tvEmptyPaymentMethodsMsg, tvEmptyPaymentMethodsTitle);
        }
        // Example: if only tv_empty_payment_methods_msg is absent, id still holds that value, so
        // the message ends with its full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
