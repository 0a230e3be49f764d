/*
 * Binds the layout_launch_reservation_result_missed layout. The binding exposes a purchase-option
 * button and two text views beneath a ConstraintLayout root. inflate calls bind, which resolves
 * each child by id and returns an instance only when all are found. The root doubles as
 * constraintLayoutConfirmed, and a missing child ends bind with a NullPointerException naming its
 * id.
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

import com.footaction.footaction.R;

public final class LayoutLaunchReservationResultMissedBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonPurchaseOption;

    /**
     * Not looked up by id: bind assigns the root view here, so this and getRoot return the same
     * object.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutConfirmed;

    @NonNull
    public final AppCompatTextView textViewMissedDetail;

    @NonNull
    public final AppCompatTextView textViewMissedTitle;

    private LayoutLaunchReservationResultMissedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonPurchaseOption,
            @NonNull ConstraintLayout constraintLayoutConfirmed,
            @NonNull AppCompatTextView textViewMissedDetail,
            @NonNull AppCompatTextView textViewMissedTitle) {
        this.rootView = rootView;
        this.buttonPurchaseOption = buttonPurchaseOption;
        this.constraintLayoutConfirmed = constraintLayoutConfirmed;
        this.textViewMissedDetail = textViewMissedDetail;
        this.textViewMissedTitle = textViewMissedTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLaunchReservationResultMissedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLaunchReservationResultMissedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets matching layout params; adding happens below, and
        // a true attachToParent needs a non-null parent.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.layout_launch_reservation_result_missed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ConstraintLayout cast runs only after button_purchase_option is found, so a root of
     * another type throws ClassCastException only in that case.
     */
    @NonNull
    public static LayoutLaunchReservationResultMissedBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Order is button, detail, title; after a break, id keeps the id that returned null.
        missingId: {
            id = R.id.button_purchase_option;
            AppCompatButton buttonPurchaseOption = rootView.findViewById(id);
            if (buttonPurchaseOption == null) {
                break missingId;
            }

            ConstraintLayout constraintLayoutConfirmed = (ConstraintLayout) rootView;

            id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_missed_detail;
            AppCompatTextView textViewMissedDetail = rootView.findViewById(id);
            if (textViewMissedDetail == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_missed_title;
            AppCompatTextView textViewMissedTitle = rootView.findViewById(id);
            if (textViewMissedTitle == null) {
                break missingId;
            }

            return new LayoutLaunchReservationResultMissedBinding((ConstraintLayout) rootView,
                    buttonPurchaseOption, constraintLayoutConfirmed, textViewMissedDetail,
                    textViewMissedTitle);
        }
        // For example, if the button is found but text_view_missed_detail is not, the title is
        // never looked up and the message ends with id/text_view_missed_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
