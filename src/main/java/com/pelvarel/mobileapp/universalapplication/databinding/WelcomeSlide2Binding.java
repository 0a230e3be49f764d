/*
 * Maps the welcome_slide_2 layout to typed fields for its animation, scroll view and two text
 * views. The inflate overloads inflate that layout and give the root to bind. bind finds the
 * required children in a set order and stops at the first one that is absent, throwing with its
 * resource name. The binding keeps no other state; each call to inflate creates a new view tree
 * and a new binding.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvarel.mobileapp.universalapplication.R;

public final class WelcomeSlide2Binding implements ViewBinding {
    /**
     * Returned by getRoot; refers to the same view as clLocationLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLocationLayout;

    @NonNull
    public final LottieAnimationView locationAnimationView;

    /**
     * Looked up by id like the text views, so it may sit anywhere under the root, not only as a
     * direct child.
     */
    @NonNull
    public final ScrollView svOnboardingSlideLocation;

    @NonNull
    public final AppCompatTextView tvLocationText;

    @NonNull
    public final AppCompatTextView tvLocationTitle;

    private WelcomeSlide2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLocationLayout,
            @NonNull LottieAnimationView locationAnimationView,
            @NonNull ScrollView svOnboardingSlideLocation, @NonNull AppCompatTextView tvLocationText,
            @NonNull AppCompatTextView tvLocationTitle) {
        this.rootView = rootView;
        this.clLocationLayout = clLocationLayout;
        this.locationAnimationView = locationAnimationView;
        this.svOnboardingSlideLocation = svOnboardingSlideLocation;
        this.tvLocationText = tvLocationText;
        this.tvLocationTitle = tvLocationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeSlide2Binding inflate(@NonNull LayoutInflater inflater) {
        // Convenient form for callers with no container yet; the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeSlide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // attachToRoot is passed as false in every case so the inflater returns the layout root;
        // with true it would return the parent, and bind would cast the wrong view.
        View root = inflater.inflate(R.layout.welcome_slide_2, parent, false);
        if (attachToRoot) {
            // Attaching by hand needs a non-null parent when attachToRoot is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeSlide2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Throws ClassCastException, not the missing-view error, if the layout root is not a
            // ConstraintLayout.
            ConstraintLayout clLocationLayout = (ConstraintLayout) rootView;

            id = R.id.location_animation_view;
            // A null result means no view under the root has this id; the break skips the
            // remaining lookups.
            LottieAnimationView locationAnimationView = rootView.findViewById(id);
            if (locationAnimationView == null) {
                break missingId;
            }

            id = R.id.sv_onboarding_slide_location;
            ScrollView svOnboardingSlideLocation = rootView.findViewById(id);
            if (svOnboardingSlideLocation == null) {
                break missingId;
            }

            id = R.id.tv_location_text;
            AppCompatTextView tvLocationText = rootView.findViewById(id);
            if (tvLocationText == null) {
                break missingId;
            }

            id = R.id.tv_location_title;
            AppCompatTextView tvLocationTitle = rootView.findViewById(id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            // Reached only once all four lookups returned non-null views, which keeps every
            // @NonNull field filled.
            return new WelcomeSlide2Binding((ConstraintLayout) rootView, clLocationLayout, locationAnimationView,
                    svOnboardingSlideLocation, tvLocationText, tvLocationTitle);
        }
        // Example: if tv_location_title alone is absent, the first three lookups pass and the
        // message names tv_location_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
