/*
 * Binds a shop search section to typed fields: a heading text view, a button, a RecyclerView for
 * results, a shimmer FrameLayout and an error card. inflate builds the tree and hands the root to
 * bind. bind checks every required child in a set order and throws on the first one not found. The
 * error card view is wrapped by InfoCardErrorBinding so its own children are reachable as typed
 * fields.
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

public final class RecyclerViewItemShopSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnItemShopSearch;
    @NonNull
    public final ConstraintLayout clItemShopSearch;
    @NonNull
    public final FrameLayout itemShopSearchFrameLayoutShimmer;
    /**
     * Nested binding over the error card, created during bind rather than looked up as a plain
     * view.
     */
    @NonNull
    public final InfoCardErrorBinding itemShopSearchInfoCardError;
    @NonNull
    public final RecyclerView rvItemShopSearch;
    @NonNull
    public final AppCompatTextView tvItemShopSearch;

    private RecyclerViewItemShopSearchBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AppCompatButton btnItemShopSearch,
                                              @NonNull ConstraintLayout clItemShopSearch,
                                              @NonNull FrameLayout itemShopSearchFrameLayoutShimmer,
                                              @NonNull InfoCardErrorBinding itemShopSearchInfoCardError,
                                              @NonNull RecyclerView rvItemShopSearch,
                                              @NonNull AppCompatTextView tvItemShopSearch) {
        this.rootView = rootView;
        this.btnItemShopSearch = btnItemShopSearch;
        this.clItemShopSearch = clItemShopSearch;
        this.itemShopSearchFrameLayoutShimmer = itemShopSearchFrameLayoutShimmer;
        this.itemShopSearchInfoCardError = itemShopSearchInfoCardError;
        this.rvItemShopSearch = rvItemShopSearch;
        this.tvItemShopSearch = tvItemShopSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItemShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItemShopSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Inflation never attaches; attachment happens afterwards through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_item_shop_search,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItemShopSearchBinding bind(@NonNull View rootView) {

        // Tracks the ID being checked; the break leaves it pointing at the missing view for the
        // exception message.
        int id;
        missingId: {
            id = R.id.btn_item_shop_search;
            AppCompatButton btnItemShopSearch = rootView.findViewById(id);

            if (btnItemShopSearch == null) {
                break missingId;
            }

            // Same object as rootView; a root that is not a ConstraintLayout throws
            // ClassCastException here, after the button check has passed.
            ConstraintLayout clItemShopSearch = (ConstraintLayout) rootView;

            id = R.id.item_shop_search_frame_layout_shimmer;
            FrameLayout itemShopSearchFrameLayoutShimmer = rootView.findViewById(id);

            if (itemShopSearchFrameLayoutShimmer == null) {
                break missingId;
            }

            id = R.id.item_shop_search_info_card_error;
            // Kept as View because only InfoCardErrorBinding.bind consumes it; checked for null
            // first so that call never receives null.
            View itemShopSearchInfoCardError = rootView.findViewById(id);

            if (itemShopSearchInfoCardError == null) {
                break missingId;
            }
            // Built before the RecyclerView and text view checks, so it is discarded if either of
            // those is then missing.
            InfoCardErrorBinding binditemShopSearchInfoCardError =
                    InfoCardErrorBinding.bind(itemShopSearchInfoCardError);

            id = R.id.rv_item_shop_search;
            RecyclerView rvItemShopSearch = rootView.findViewById(id);

            if (rvItemShopSearch == null) {
                break missingId;
            }

            id = R.id.tv_item_shop_search;
            AppCompatTextView tvItemShopSearch = rootView.findViewById(id);

            if (tvItemShopSearch == null) {
                break missingId;
            }

            return new RecyclerViewItemShopSearchBinding((ConstraintLayout) rootView, btnItemShopSearch,
                    clItemShopSearch, itemShopSearchFrameLayoutShimmer,
                    binditemShopSearchInfoCardError, rvItemShopSearch, tvItemShopSearch);
        }

        // Example: button, shimmer and error card found but tv_item_shop_search absent, so id
        // holds the text view's ID and getResourceName turns it into the full resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
