/*
 * Gives the shop screen typed, non-null references to its app bar, shimmer frame, error card, tab
 * strip and pager. Both inflate overloads build the view tree from fragment_shop and pass its root
 * to bind. bind looks up each required child by ID and throws with the resource name of the
 * missing ID. bind may also be called on a root inflated elsewhere, and every field is final and
 * set once by the private constructor.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.InfoCard;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentShopBinding implements ViewBinding {
    /**
     * Same object as mainContent, because bind casts the root to ConstraintLayout for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout frameLayoutShimmer;

    @NonNull
    public final InfoCard infoCardError;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentShopBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
                                @NonNull FrameLayout frameLayoutShimmer, @NonNull InfoCard infoCardError,
                                @NonNull ConstraintLayout mainContent, @NonNull TabLayout tabLayout,
                                @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.frameLayoutShimmer = frameLayoutShimmer;
        this.infoCardError = infoCardError;
        this.mainContent = mainContent;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before searching, so a break leaves id naming the first
        // missing view and skips the later lookups. For example, a layout lacking tab_layout exits
        // with id equal to R.id.tab_layout.
        missingId: {
            // These IDs resolve through the imported R class, while inflate takes the layout from
            // the universalapplication R class.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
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

            // The root doubles as mainContent, so no lookup or null check is needed; a root that
            // is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout mainContent = (ConstraintLayout) rootView;

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentShopBinding((ConstraintLayout) rootView, appBarLayout, frameLayoutShimmer,
                    infoCardError, mainContent, tabLayout, viewPager);
        }
        // Reached only by a break; getResourceName turns the integer into a package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params, then adds the root
     * by hand when attachToParent is true. That path calls addView on parent, so it needs a
     * non-null parent.
     */
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_shop, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
