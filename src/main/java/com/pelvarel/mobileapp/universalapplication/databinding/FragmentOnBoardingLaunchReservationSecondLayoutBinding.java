/*
 * Binds the second onboarding page, a ScrollView containing a title, body text, image and a
 * head-start description, to typed fields. Callers use an inflate overload, which inflates the
 * layout and calls bind, or call bind directly on a root they already have. bind checks each
 * required child in turn and throws a NullPointerException naming the first missing id. On success
 * it returns an object whose fields are all non-null and are never reassigned.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentOnBoardingLaunchReservationSecondLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clTopContent;

  @NonNull
  public final AppCompatTextView onboardingSecondBody;

  @NonNull
  public final AppCompatImageView onboardingSecondImage;

  @NonNull
  public final AppCompatTextView onboardingSecondTitle;

  /**
   * Alias of rootView, created by the cast in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textViewHeadStartDesc;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentOnBoardingLaunchReservationSecondLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clTopContent, @NonNull AppCompatTextView onboardingSecondBody,
      @NonNull AppCompatImageView onboardingSecondImage,
      @NonNull AppCompatTextView onboardingSecondTitle, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView textViewHeadStartDesc) {
    this.rootView = rootView;
    this.clTopContent = clTopContent;
    this.onboardingSecondBody = onboardingSecondBody;
    this.onboardingSecondImage = onboardingSecondImage;
    this.onboardingSecondTitle = onboardingSecondTitle;
    this.scrollView = scrollView;
    this.textViewHeadStartDesc = textViewHeadStartDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingLaunchReservationSecondLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller is responsible for adding getRoot to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingLaunchReservationSecondLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, never to attach. Attaching is done by
    // addView below when attachToParent is true, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_on_boarding_launch_reservation_second_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingLaunchReservationSecondLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block exits early it still names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.cl_top_content;
      ConstraintLayout clTopContent = rootView.findViewById(id);
      if (clTopContent == null) {
        break missingId;
      }

      id = R.id.onboarding_second_body;
      AppCompatTextView onboardingSecondBody = rootView.findViewById(id);
      if (onboardingSecondBody == null) {
        break missingId;
      }

      id = R.id.onboarding_second_image;
      AppCompatImageView onboardingSecondImage = rootView.findViewById(id);
      if (onboardingSecondImage == null) {
        break missingId;
      }

      id = R.id.onboarding_second_title;
      AppCompatTextView onboardingSecondTitle = rootView.findViewById(id);
      if (onboardingSecondTitle == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, not the missing-view exception.
      ScrollView scrollView = (ScrollView) rootView;

      // This is the last required lookup. Once it passes, every field is non-null, so the
      // constructor below never receives null.
      id = R.id.text_view_head_start_desc;
      AppCompatTextView textViewHeadStartDesc = rootView.findViewById(id);
      if (textViewHeadStartDesc == null) {
        break missingId;
      }

      return new FragmentOnBoardingLaunchReservationSecondLayoutBinding((ScrollView) rootView,
          clTopContent, onboardingSecondBody, onboardingSecondImage, onboardingSecondTitle,
          scrollView, textViewHeadStartDesc);
    }
    // For example, if only text_view_head_start_desc is absent, all earlier lookups pass, the
    // break fires on that last one, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
