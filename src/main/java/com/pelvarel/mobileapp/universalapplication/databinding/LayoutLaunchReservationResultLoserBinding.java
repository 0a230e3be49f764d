/*
 * Binds the layout_launch_reservation_result_loser layout. The binding holds a return-to-releases
 * button and two text views under a ConstraintLayout root. inflate delegates to bind, which finds
 * each child by id and builds an instance only when all are present. The root doubles as
 * constraintLayoutConfirmed, and a missing child makes bind throw a NullPointerException naming
 * its id.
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

public final class LayoutLaunchReservationResultLoserBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonLoserReturnToReleases;

    /**
     * Points at the root view itself, set in bind, so it matches getRoot.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutConfirmed;

    @NonNull
    public final AppCompatTextView textViewPurchasedDetail;

    @NonNull
    public final AppCompatTextView textViewPurchasedTitle;

    private LayoutLaunchReservationResultLoserBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonLoserReturnToReleases,
            @NonNull ConstraintLayout constraintLayoutConfirmed,
            @NonNull AppCompatTextView textViewPurchasedDetail,
            @NonNull AppCompatTextView textViewPurchasedTitle) {
        this.rootView = rootView;
        this.buttonLoserReturnToReleases = buttonLoserReturnToReleases;
        this.constraintLayoutConfirmed = constraintLayoutConfirmed;
        this.textViewPurchasedDetail = textViewPurchasedDetail;
        this.textViewPurchasedTitle = textViewPurchasedTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLaunchReservationResultLoserBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLaunchReservationResultLoserBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the view is added only once, by the check below. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.layout_launch_reservation_result_loser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * button_loser_return_to_releases is looked up first, and the root is cast only after it is
     * found. A non-ConstraintLayout root with that button present throws ClassCastException.
     */
    @NonNull
    public static LayoutLaunchReservationResultLoserBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Lookups run button, detail, title; the first null breaks out with id on that view's id.
        missingId: {
            id = R.id.button_loser_return_to_releases;
            AppCompatButton buttonLoserReturnToReleases = rootView.findViewById(id);
            if (buttonLoserReturnToReleases == null) {
                break missingId;
            }

            ConstraintLayout constraintLayoutConfirmed = (ConstraintLayout) rootView;

            id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_purchased_detail;
            AppCompatTextView textViewPurchasedDetail = rootView.findViewById(id);
            if (textViewPurchasedDetail == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_purchased_title;
            AppCompatTextView textViewPurchasedTitle = rootView.findViewById(id);
            if (textViewPurchasedTitle == null) {
                break missingId;
            }

            return new LayoutLaunchReservationResultLoserBinding((ConstraintLayout) rootView,
                    buttonLoserReturnToReleases, constraintLayoutConfirmed, textViewPurchasedDetail,
                    textViewPurchasedTitle);
        }
        // For example, if the button and text_view_purchased_detail are found but
        // text_view_purchased_title is not, id still holds the title's id and the message ends
        // with id/text_view_purchased_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
