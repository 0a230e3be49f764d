/*
 * Binds a shop releases section to typed fields: a title text view, a button, a nested
 * RecyclerView, a shimmer FrameLayout and an error card. inflate creates the view tree and passes
 * the root to bind. bind checks the five child IDs in a fixed order and stops at the first one
 * missing. The error card is not kept as a raw View but wrapped in its own InfoCardErrorBinding,
 * so callers reach its children through itemShopReleasesInfoCardError.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class RecyclerViewItemShopReleasesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnItemShopReleases;
    @NonNull
    public final ConstraintLayout clItemShopReleases;
    @NonNull
    public final FrameLayout itemShopReleasesFrameLayoutShimmer;
    /**
     * Wrapper over the included error card view, built by InfoCardErrorBinding.bind while this
     * class's bind runs.
     */
    @NonNull
    public final InfoCardErrorBinding itemShopReleasesInfoCardError;
    @NonNull
    public final RecyclerView rvItemShopReleases;
    @NonNull
    public final AppCompatTextView tvItemShopReleases;

    private RecyclerViewItemShopReleasesBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull AppCompatButton btnItemShopReleases,
                                                @NonNull ConstraintLayout clItemShopReleases,
                                                @NonNull FrameLayout itemShopReleasesFrameLayoutShimmer,
                                                @NonNull InfoCardErrorBinding itemShopReleasesInfoCardError,
                                                @NonNull RecyclerView rvItemShopReleases,
                                                @NonNull AppCompatTextView tvItemShopReleases) {
        this.rootView = rootView;
        this.btnItemShopReleases = btnItemShopReleases;
        this.clItemShopReleases = clItemShopReleases;
        this.itemShopReleasesFrameLayoutShimmer = itemShopReleasesFrameLayoutShimmer;
        this.itemShopReleasesInfoCardError = itemShopReleasesInfoCardError;
        this.rvItemShopReleases = rvItemShopReleases;
        this.tvItemShopReleases = tvItemShopReleases;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItemShopReleasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItemShopReleasesBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Inflates detached and then adds to parent by hand; attachToParent true with a null
        // parent fails in addView with a NullPointerException.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_item_shop_releases,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItemShopReleasesBinding bind(@NonNull View rootView) {

        // Reassigned before each lookup, so the thrown message names the first missing view in the
        // order button, shimmer, error card, RecyclerView, text view.
        int id;
        missingId: {
            id = R.id.btn_item_shop_releases;
            AppCompatButton btnItemShopReleases = rootView.findViewById(id);

            if (btnItemShopReleases == null) {
                break missingId;
            }

            // The root doubles as this field; the cast throws ClassCastException if the layout's
            // root is not a ConstraintLayout.
            ConstraintLayout clItemShopReleases = (ConstraintLayout) rootView;

            id = R.id.item_shop_releases_frame_layout_shimmer;
            FrameLayout itemShopReleasesFrameLayoutShimmer = rootView.findViewById(id);

            if (itemShopReleasesFrameLayoutShimmer == null) {
                break missingId;
            }

            id = R.id.item_shop_releases_info_card_error;
            // Fetched as a plain View because it goes to InfoCardErrorBinding.bind next; the null
            // check must come first so that call gets a real view.
            View itemShopReleasesInfoCardError = rootView.findViewById(id);

            if (itemShopReleasesInfoCardError == null) {
                break missingId;
            }
            // Runs before the RecyclerView and text view are checked, so the nested binding is
            // built even when a later lookup fails and the whole call throws.
            InfoCardErrorBinding binditemShopReleasesInfoCardError =
                    InfoCardErrorBinding.bind(itemShopReleasesInfoCardError);

            id = R.id.rv_item_shop_releases;
            RecyclerView rvItemShopReleases = rootView.findViewById(id);

            if (rvItemShopReleases == null) {
                break missingId;
            }

            id = R.id.tv_item_shop_releases;
            AppCompatTextView tvItemShopReleases = rootView.findViewById(id);

            if (tvItemShopReleases == null) {
                break missingId;
            }

            return new RecyclerViewItemShopReleasesBinding((ConstraintLayout) rootView, btnItemShopReleases,
                    clItemShopReleases, itemShopReleasesFrameLayoutShimmer,
                    binditemShopReleasesInfoCardError, rvItemShopReleases, tvItemShopReleases);
        }

        // Example: if only rv_item_shop_releases is absent, the first three lookups pass, id then
        // holds that RecyclerView's ID, and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
