/*
 * Binds the view_my_order_status layout, a form with a button, two text form fields and two text
 * views, to typed fields. inflate loads the layout, optionally adds it to a parent, and passes the
 * tree to bind. bind looks up each required child by id in a fixed order and throws, naming the
 * first one that cannot be found. Callers then use the public fields, and getRoot returns the
 * container to place on screen.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;

public final class ViewMyOrderStatusBinding implements ViewBinding {
    /**
     * Refers to the same ConstraintLayout as clMyOrderStatus.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCheckStatus;

    @NonNull
    public final ConstraintLayout clMyOrderStatus;

    /**
     * TextFormFieldView is a widget from the app's validation package; this class only stores the
     * reference.
     */
    @NonNull
    public final TextFormFieldView ffvEmailAddress;

    @NonNull
    public final TextFormFieldView ffvOrderNumber;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ViewMyOrderStatusBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnCheckStatus,
            @NonNull ConstraintLayout clMyOrderStatus, @NonNull TextFormFieldView ffvEmailAddress,
            @NonNull TextFormFieldView ffvOrderNumber, @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnCheckStatus = btnCheckStatus;
        this.clMyOrderStatus = clMyOrderStatus;
        this.ffvEmailAddress = ffvEmailAddress;
        this.ffvOrderNumber = ffvOrderNumber;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // attachToRoot is always false here so bind receives the layout root rather than the
        // parent; the manual addView that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.view_my_order_status, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyOrderStatusBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The button is checked before the root cast, so a missing btn_check_status is
            // reported as a missing view even when the root is of another type.
            id = R.id.btn_check_status;
            AppCompatButton btnCheckStatus = rootView.findViewById(id);
            if (btnCheckStatus == null) {
                break missingId;
            }

            // The root doubles as clMyOrderStatus; this cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            ConstraintLayout clMyOrderStatus = (ConstraintLayout) rootView;

            id = R.id.ffv_email_address;
            TextFormFieldView ffvEmailAddress = rootView.findViewById(id);
            if (ffvEmailAddress == null) {
                break missingId;
            }

            id = R.id.ffv_order_number;
            TextFormFieldView ffvOrderNumber = rootView.findViewById(id);
            if (ffvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_description;
            AppCompatTextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            // This id comes from a different R class than the other lookups; findViewById only
            // compares the integer, so it must equal the id given to the title view in this
            // layout.
            id = com.footaction.footaction.R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewMyOrderStatusBinding((ConstraintLayout) rootView, btnCheckStatus, clMyOrderStatus,
                    ffvEmailAddress, ffvOrderNumber, tvDescription, tvTitle);
        }
        // Example: if ffv_order_number is missing, the block exits with id set to it, and the
        // lookups for tv_description and tv_title never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
