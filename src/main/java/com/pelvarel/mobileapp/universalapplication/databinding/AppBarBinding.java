/*
 * Binds the app bar layout, whose root is an AppBarLayout containing two included sub-layouts that
 * get bindings of their own. bind casts the root, then finds the count-down timer and toolbar
 * containers and passes each to its binding class's bind, so callers receive nested binding
 * objects rather than raw views. If either container id is absent, bind throws with that id's
 * resource name.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding implements ViewBinding {

    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Built from the count_down_timer container by CountDownTimerBinding.bind, giving typed access
     * to the views inside it.
     */
    @NonNull
    public final CountDownTimerBinding countDownTimer;

    @NonNull
    public final ToolbarBinding toolbar;

    private AppBarBinding(
            @NonNull AppBarLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CountDownTimerBinding countDownTimer,
            @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.countDownTimer = countDownTimer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through the fully qualified app R, while the ids in bind come from
        // the R class imported at the top.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.app_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        // The cast runs before the required-view block, so a root that is not an AppBarLayout
        // fails with ClassCastException before any lookup; appBarLayout and rootView are then the
        // same object.
        AppBarLayout appBarLayout = (AppBarLayout) rootView;

        int id;
        missingId: {
            id = R.id.count_down_timer;
            View countDownTimer = rootView.findViewById(R.id.count_down_timer);
            if (countDownTimer == null) {
                break missingId;
            }
            // The timer container is bound before the toolbar is looked up, so an exception from
            // CountDownTimerBinding.bind surfaces before a missing toolbar would be reported.
            CountDownTimerBinding binding_countDownTimer = CountDownTimerBinding.bind(countDownTimer);

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // Only reached when count_down_timer was found and bound, since a missing timer breaks
            // out first.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            return new AppBarBinding((AppBarLayout) rootView, appBarLayout, binding_countDownTimer,
                    binding_toolbar);
        }
        // Reached only through a break; id then names the first container not found, e.g. toolbar
        // when the timer exists but the toolbar does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
