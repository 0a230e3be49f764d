/*
 * Binds the shop section-navigation layout: its root, available both through getRoot and as
 * mainContent, and the RecyclerView rv_shop_nav_section_items. inflate builds
 * fragment_shop_nav_section and calls bind, which requires only that one child.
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

public final class FragmentShopNavSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final RecyclerView rvShopNavSectionItems;

    /**
     * Only bind calls this; rootView and mainContent are handed the same object.
     */
    private FragmentShopNavSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainContent,
                                          @NonNull RecyclerView rvShopNavSectionItems) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.rvShopNavSectionItems = rvShopNavSectionItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopNavSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast rather than searched for, so a root that is not a ConstraintLayout
            // throws ClassCastException before the list lookup runs.
            ConstraintLayout mainContent = (ConstraintLayout) rootView;

            // This is the single required child. If it is missing, id still holds
            // R.id.rv_shop_nav_section_items, and the message below reports that resource name.
            id = R.id.rv_shop_nav_section_items;
            RecyclerView rvShopNavSectionItems = rootView.findViewById(id);
            if (rvShopNavSectionItems == null) {
                break missingId;
            }

            return new FragmentShopNavSectionBinding((ConstraintLayout) rootView, mainContent, rvShopNavSectionItems);
        }
        // Reached only through the break, so the name looked up here is always the list's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentShopNavSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params, then adds the root
     * when attachToParent is true; that path needs a non-null parent.
     */
    @NonNull
    public static FragmentShopNavSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shop_nav_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
