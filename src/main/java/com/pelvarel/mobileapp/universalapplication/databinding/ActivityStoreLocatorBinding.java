/*
 * Binds the store locator layout, whose only referenced view is its CoordinatorLayout root.
 * inflate creates the tree and bind wraps it with no child lookups, so binding fails only on a
 * null or wrongly typed root.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityStoreLocatorBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayoutStoreRoot;

    private ActivityStoreLocatorBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinatorLayoutStoreRoot) {
        this.rootView = rootView;
        this.coordinatorLayoutStoreRoot = coordinatorLayoutStoreRoot;
    }

    @Override @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation so that bind receives the layout's root. A
        // null parent with attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.activity_store_locator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreLocatorBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored
        // silently instead of failing here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as coordinatorLayoutStoreRoot; a root of another type throws
        // ClassCastException.
        CoordinatorLayout coordinatorLayoutStoreRoot = (CoordinatorLayout) rootView;

        return new ActivityStoreLocatorBinding((CoordinatorLayout) rootView, coordinatorLayoutStoreRoot);
    }
}
