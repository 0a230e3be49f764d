/*
 * Connects the welcome_slide_1 layout, a slide with a Lottie animation, a scroll view and two text
 * views, to typed fields. Callers either inflate it through one of the two inflate overloads or
 * wrap an existing tree with bind. Both routes end in bind, which resolves each required child by
 * id and throws if any is missing. After that, getRoot gives the ConstraintLayout to attach or
 * show, and the fields give direct access to the children.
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

public final class WelcomeSlide1Binding implements ViewBinding {
    /**
     * Held separately for getRoot; it is the same view as clPushLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPushLayout;

    /**
     * LottieAnimationView comes from the Lottie library; playback settings are left to whoever
     * uses the binding.
     */
    @NonNull
    public final LottieAnimationView pushAnimationView;

    @NonNull
    public final ScrollView svOnboardingSlidePush;

    @NonNull
    public final AppCompatTextView tvPushText;

    @NonNull
    public final AppCompatTextView tvPushTitle;

    private WelcomeSlide1Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPushLayout,
            @NonNull LottieAnimationView pushAnimationView, @NonNull ScrollView svOnboardingSlidePush,
            @NonNull AppCompatTextView tvPushText, @NonNull AppCompatTextView tvPushTitle) {
        this.rootView = rootView;
        this.clPushLayout = clPushLayout;
        this.pushAnimationView = pushAnimationView;
        this.svOnboardingSlidePush = svOnboardingSlidePush;
        this.tvPushText = tvPushText;
        this.tvPushTitle = tvPushTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeSlide1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeSlide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Passing the parent lets the inflater size the root for that container even when it is
        // not attached.
        View root = inflater.inflate(R.layout.welcome_slide_1, parent, false);
        if (attachToRoot) {
            // Only reached with attachToRoot true; parent must not be null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeSlide1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The root is cast instead of looked up, since the layout root is the ConstraintLayout
            // itself.
            ConstraintLayout clPushLayout = (ConstraintLayout) rootView;

            id = R.id.push_animation_view;
            // Each lookup first stores its id in id, so a break leaves behind the id of the view
            // that failed.
            LottieAnimationView pushAnimationView = rootView.findViewById(id);
            if (pushAnimationView == null) {
                break missingId;
            }

            id = R.id.sv_onboarding_slide_push;
            ScrollView svOnboardingSlidePush = rootView.findViewById(id);
            if (svOnboardingSlidePush == null) {
                break missingId;
            }

            id = R.id.tv_push_text;
            AppCompatTextView tvPushText = rootView.findViewById(id);
            if (tvPushText == null) {
                break missingId;
            }

            id = R.id.tv_push_title;
            AppCompatTextView tvPushTitle = rootView.findViewById(id);
            if (tvPushTitle == null) {
                break missingId;
            }

            return new WelcomeSlide1Binding((ConstraintLayout) rootView, clPushLayout, pushAnimationView,
                    svOnboardingSlidePush, tvPushText, tvPushTitle);
        }
        // getResourceName turns the integer id into a readable name; the NullPointerException
        // carries it so the missing view can be located in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
