/*
 * Binds the layout_launch_reservation_result_purchased layout. The binding has two text views
 * under a ConstraintLayout root and no button. inflate delegates to bind, which checks both text
 * views by id and returns an instance only when both exist. The root doubles as
 * constraintLayoutConfirmed.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvarel.mobileapp.universalapplication.R;

public final class LayoutLaunchReservationResultPurchasedBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigned the root view in bind, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutConfirmed;

    @NonNull
    public final AppCompatTextView textViewPurchasedDetail;

    @NonNull
    public final AppCompatTextView textViewPurchasedTitle;

    private LayoutLaunchReservationResultPurchasedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayoutConfirmed,
            @NonNull AppCompatTextView textViewPurchasedDetail,
            @NonNull AppCompatTextView textViewPurchasedTitle) {
        this.rootView = rootView;
        this.constraintLayoutConfirmed = constraintLayoutConfirmed;
        this.textViewPurchasedDetail = textViewPurchasedDetail;
        this.textViewPurchasedTitle = textViewPurchasedTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLaunchReservationResultPurchasedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLaunchReservationResultPurchasedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the add happens once, below. A true attachToParent requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_launch_reservation_result_purchased, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast is the first statement in the block, so a non-ConstraintLayout root throws
     * ClassCastException before either lookup runs.
     */
    @NonNull
    public static LayoutLaunchReservationResultPurchasedBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // With only two lookups, control leaves the block either at the detail check, the title
        // check, or through the return.
        missingId: {
            ConstraintLayout constraintLayoutConfirmed = (ConstraintLayout) rootView;

            id = R.id.text_view_purchased_detail;
            AppCompatTextView textViewPurchasedDetail = rootView.findViewById(id);
            if (textViewPurchasedDetail == null) {
                break missingId;
            }

            id = R.id.text_view_purchased_title;
            AppCompatTextView textViewPurchasedTitle = rootView.findViewById(id);
            if (textViewPurchasedTitle == null) {
                break missingId;
            }

            return new LayoutLaunchReservationResultPurchasedBinding((ConstraintLayout) rootView,
                    constraintLayoutConfirmed, textViewPurchasedDetail, textViewPurchasedTitle);
        }
        // For example, if text_view_purchased_detail is missing, the title is never looked up and
        // the message ends with id/text_view_purchased_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
