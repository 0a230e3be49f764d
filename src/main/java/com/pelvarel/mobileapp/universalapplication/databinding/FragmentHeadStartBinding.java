/*
 * Binds the head-start screen: a ConstraintLayout root holding a progress bar, a scroll view,
 * inner ConstraintLayouts, three text views and two included sub-layouts. Each included sub-layout
 * is found by ID and then passed to its own binding class's bind, so callers reach its children
 * through a nested binding object. inflate builds the tree and delegates to bind, which checks
 * nine IDs in order and throws NullPointerException naming the first one absent.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentHeadStartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHeadStart;

    @NonNull
    public final ConstraintLayout clHeadStartTilesList;

    /**
     * A nested binding object built from the included view, not a view itself.
     */
    @NonNull
    public final LayoutHeadStartRedeemBinding includeHeadStartRedeemPoints;

    @NonNull
    public final LayoutHeadStartStatusBinding includeHeadStartStatus;

    @NonNull
    public final ProgressBar progressBarHeadStart;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout topContent;

    @NonNull
    public final AppCompatTextView tvHeadStartAssignmentStartAt;

    @NonNull
    public final AppCompatTextView tvYourHeadStart;

    @NonNull
    public final AppCompatTextView tvYourHeadStartDesc;

    /**
     * Private; only bind calls it, passing rootView both as the root and as clHeadStart.
     */
    private FragmentHeadStartBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clHeadStart,
        @NonNull ConstraintLayout clHeadStartTilesList,
        @NonNull LayoutHeadStartRedeemBinding includeHeadStartRedeemPoints,
        @NonNull LayoutHeadStartStatusBinding includeHeadStartStatus,
        @NonNull ProgressBar progressBarHeadStart,
        @NonNull ScrollView scrollView,
        @NonNull ConstraintLayout topContent,
        @NonNull AppCompatTextView tvHeadStartAssignmentStartAt,
        @NonNull AppCompatTextView tvYourHeadStart,
        @NonNull AppCompatTextView tvYourHeadStartDesc
    ) {
        this.rootView = rootView;
        this.clHeadStart = clHeadStart;
        this.clHeadStartTilesList = clHeadStartTilesList;
        this.includeHeadStartRedeemPoints = includeHeadStartRedeemPoints;
        this.includeHeadStartStatus = includeHeadStartStatus;
        this.progressBarHeadStart = progressBarHeadStart;
        this.scrollView = scrollView;
        this.topContent = topContent;
        this.tvHeadStartAssignmentStartAt = tvHeadStartAssignmentStartAt;
        this.tvYourHeadStart = tvYourHeadStart;
        this.tvYourHeadStartDesc = tvYourHeadStartDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHeadStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeadStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so the view returned is the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.fragment_head_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeadStartBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is used as clHeadStart directly; a root that is not a ConstraintLayout
            // throws ClassCastException before any lookup.
            ConstraintLayout clHeadStart = (ConstraintLayout) rootView;

            id = R.id.cl_head_start_tiles_list;
            ConstraintLayout clHeadStartTilesList = rootView.findViewById(id);
            if (clHeadStartTilesList == null) {
                break missingId;
            }

            id = R.id.include_head_start_redeem_points;
            // Fetched as a plain View because its concrete type is set by the included layout;
            // only its presence is checked before handing it on.
            View includeHeadStartRedeemPoints = rootView.findViewById(id);
            if (includeHeadStartRedeemPoints == null) {
                break missingId;
            }
            // Called before the remaining lookups, so whatever this nested bind does on failure
            // happens ahead of the checks for later IDs in this layout.
            LayoutHeadStartRedeemBinding binding_includeHeadStartRedeemPoints = LayoutHeadStartRedeemBinding.bind(includeHeadStartRedeemPoints);

            id = R.id.include_head_start_status;
            View includeHeadStartStatus = rootView.findViewById(id);
            if (includeHeadStartStatus == null) {
                break missingId;
            }
            LayoutHeadStartStatusBinding binding_includeHeadStartStatus = LayoutHeadStartStatusBinding.bind(includeHeadStartStatus);

            // This ID and tv_your_head_start are qualified with a different R class than the
            // others; each is still searched only inside rootView's subtree.
            id = com.footaction.footaction.R.id.progress_bar_head_start;
            ProgressBar progressBarHeadStart = rootView.findViewById(id);
            if (progressBarHeadStart == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.top_content;
            ConstraintLayout topContent = rootView.findViewById(id);
            if (topContent == null) {
                break missingId;
            }

            id = R.id.tv_head_start_assignment_start_at;
            AppCompatTextView tvHeadStartAssignmentStartAt = rootView.findViewById(id);
            if (tvHeadStartAssignmentStartAt == null) {
                break missingId;
            }

            id = com.footaction.footaction.R.id.tv_your_head_start;
            AppCompatTextView tvYourHeadStart = rootView.findViewById(id);
            if (tvYourHeadStart == null) {
                break missingId;
            }

            id = R.id.tv_your_head_start_desc;
            AppCompatTextView tvYourHeadStartDesc = rootView.findViewById(id);
            if (tvYourHeadStartDesc == null) {
                break missingId;
            }

            // Receives the two nested binding objects rather than the included views, so the
            // public fields expose the sub-layout bindings built above.
            return new FragmentHeadStartBinding((ConstraintLayout) rootView, clHeadStart,
                    clHeadStartTilesList, binding_includeHeadStartRedeemPoints,
                    binding_includeHeadStartStatus, progressBarHeadStart, scrollView, topContent,
                    tvHeadStartAssignmentStartAt, tvYourHeadStart, tvYourHeadStartDesc);
        }
        // Example: if scrollView is absent, id was last set to R.id.scrollView, so the message
        // ends in id/scrollView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
