/*
 * Binds the layout for a shop section item: its root, exposed through getRoot and again as
 * mainContent, and the RecyclerView rv_shop_nav_section_item_items. inflate builds
 * fragment_shop_nav_section_item and passes the root to bind, which requires only that
 * RecyclerView.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentShopNavSectionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final RecyclerView rvShopNavSectionItemItems;

    /**
     * Only bind calls this; rootView and mainContent are given the same ConstraintLayout.
     */
    private FragmentShopNavSectionItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout mainContent,
                                              @NonNull RecyclerView rvShopNavSectionItemItems) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.rvShopNavSectionItemItems = rvShopNavSectionItemItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopNavSectionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast instead of looked up, so a root of another type fails with
            // ClassCastException before the list is searched.
            ConstraintLayout mainContent = (ConstraintLayout) rootView;

            // This is the one required child. If absent, id keeps
            // R.id.rv_shop_nav_section_item_items, and bind throws with that resource name; a view
            // with this ID that is not a RecyclerView throws ClassCastException instead.
            id = R.id.rv_shop_nav_section_item_items;
            RecyclerView rvShopNavSectionItemItems = rootView.findViewById(id);
            if (rvShopNavSectionItemItems == null) {
                break missingId;
            }

            return new FragmentShopNavSectionItemBinding((ConstraintLayout) rootView, mainContent,
                    rvShopNavSectionItemItems);
        }
        // Reached only by the break above, so id is the list's ID here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentShopNavSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false so parent only shapes the layout params. When attachToParent is
     * true the root is added afterwards, which needs a non-null parent.
     */
    @NonNull
    public static FragmentShopNavSectionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shop_nav_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
