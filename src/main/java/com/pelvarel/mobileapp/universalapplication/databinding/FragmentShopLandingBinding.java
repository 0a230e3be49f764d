/*
 * Gives the shop landing screen typed, non-null references to its app bar, message container,
 * shimmer frame, error card and list. The inflate overloads build the tree from
 * fragment_shop_landing and hand the root to bind. bind resolves every required child in a fixed
 * order and throws with the resource name of the first one missing. clShopLanding and the private
 * rootView are the same object: the root cast to ConstraintLayout.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.InfoCard;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentShopLandingBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the same reference as clShopLanding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout clShopLanding;

    @NonNull
    public final LinearLayout frameLayoutMessageContainer;

    @NonNull
    public final FrameLayout frameLayoutShimmer;

    @NonNull
    public final InfoCard infoCardError;

    @NonNull
    public final RecyclerView recyclerViewShopLanding;

    /**
     * Only bind calls this, once each lookup has returned non-null.
     */
    private FragmentShopLandingBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
                                       @NonNull ConstraintLayout clShopLanding,
                                       @NonNull LinearLayout frameLayoutMessageContainer,
                                       @NonNull FrameLayout frameLayoutShimmer, @NonNull InfoCard infoCardError,
                                       @NonNull RecyclerView recyclerViewShopLanding) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.clShopLanding = clShopLanding;
        this.frameLayoutMessageContainer = frameLayoutMessageContainer;
        this.frameLayoutShimmer = frameLayoutShimmer;
        this.infoCardError = infoCardError;
        this.recyclerViewShopLanding = recyclerViewShopLanding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopLandingBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so breaking out leaves it naming the
        // failed view. For example, if info_card_error is absent after app_bar_layout,
        // frame_layout_message_container_ and frame_layout_shimmer were found, id equals
        // R.id.info_card_error and recycler_view_shop_landing is never searched.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The root itself is not looked up; a root of another type throws ClassCastException
            // here, after app_bar_layout was already found.
            ConstraintLayout clShopLanding = (ConstraintLayout) rootView;

            // This ID alone comes from the universalapplication R class; the other IDs use the
            // imported R class. Because findViewById returns a generic type, a view with this ID
            // that is not a LinearLayout throws ClassCastException instead of taking the null
            // branch.
            id = com.pelvarel.mobileapp.universalapplication.R.id.frame_layout_message_container_;
            LinearLayout frameLayoutMessageContainer = rootView.findViewById(id);
            if (frameLayoutMessageContainer == null) {
                break missingId;
            }

            id = R.id.frame_layout_shimmer;
            FrameLayout frameLayoutShimmer = rootView.findViewById(id);
            if (frameLayoutShimmer == null) {
                break missingId;
            }

            id = R.id.info_card_error;
            InfoCard infoCardError = rootView.findViewById(id);
            if (infoCardError == null) {
                break missingId;
            }

            id = R.id.recycler_view_shop_landing;
            RecyclerView recyclerViewShopLanding = rootView.findViewById(id);
            if (recyclerViewShopLanding == null) {
                break missingId;
            }

            return new FragmentShopLandingBinding((ConstraintLayout) rootView, appBarLayout, clShopLanding,
                    frameLayoutMessageContainer, frameLayoutShimmer, infoCardError, recyclerViewShopLanding);
        }
        // Runs only after a break, turning the recorded integer into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentShopLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so parent only shapes the layout params. The root is added
     * afterwards when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static FragmentShopLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_shop_landing,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
