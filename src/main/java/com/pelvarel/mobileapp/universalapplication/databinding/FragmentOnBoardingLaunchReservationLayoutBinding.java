/*
 * Holds typed references to the screen that hosts the onboarding pages: a ViewPager2, a
 * LinearLayout used as a row of dots, a confirm button, a bottom section and a ScrollView. inflate
 * creates the view tree and delegates to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first one that is absent; the private constructor only stores
 * what bind found. The root ConstraintLayout is exposed both through getRoot and as
 * clRootOnboardingLaunchReservation.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentOnBoardingLaunchReservationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonOkGotIt;

  @NonNull
  public final ConstraintLayout clBottomContent;

  /**
   * Same object as rootView. bind assigns it by casting the root, so this field never depends on
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRootOnboardingLaunchReservation;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final ScrollView nestedScrollOnBoarding;

  @NonNull
  public final ViewPager2 vpOnboarding;

  /**
   * Private, so it is reached only from bind after all five lookups have returned non-null views.
   */
  private FragmentOnBoardingLaunchReservationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonOkGotIt, @NonNull ConstraintLayout clBottomContent,
      @NonNull ConstraintLayout clRootOnboardingLaunchReservation, @NonNull LinearLayout llDots,
      @NonNull ScrollView nestedScrollOnBoarding, @NonNull ViewPager2 vpOnboarding) {
    this.rootView = rootView;
    this.buttonOkGotIt = buttonOkGotIt;
    this.clBottomContent = clBottomContent;
    this.clRootOnboardingLaunchReservation = clRootOnboardingLaunchReservation;
    this.llDots = llDots;
    this.nestedScrollOnBoarding = nestedScrollOnBoarding;
    this.vpOnboarding = vpOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingLaunchReservationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingLaunchReservationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the root view itself. Attaching happens
    // by hand below, and only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_on_boarding_launch_reservation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingLaunchReservationLayoutBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the error path can report which view was not found.
    int id;
    missingId: {
      id = R.id.button_ok_got_it;
      AppCompatButton buttonOkGotIt = rootView.findViewById(id);
      if (buttonOkGotIt == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = rootView.findViewById(id);
      if (clBottomContent == null) {
        break missingId;
      }

      // The cast sits between the lookups, in field order. If the root is not a ConstraintLayout,
      // this throws ClassCastException instead of the missing-view error.
      ConstraintLayout clRootOnboardingLaunchReservation = (ConstraintLayout) rootView;

      id = R.id.ll_dots;
      LinearLayout llDots = rootView.findViewById(id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.nested_scroll_on_boarding;
      ScrollView nestedScrollOnBoarding = rootView.findViewById(id);
      if (nestedScrollOnBoarding == null) {
        break missingId;
      }

      id = R.id.vp_onboarding;
      // findViewById searches the root and all of its descendants, so a ViewPager2 nested at any
      // depth passes this check.
      ViewPager2 vpOnboarding = rootView.findViewById(id);
      if (vpOnboarding == null) {
        break missingId;
      }

      return new FragmentOnBoardingLaunchReservationLayoutBinding((ConstraintLayout) rootView,
          buttonOkGotIt, clBottomContent, clRootOnboardingLaunchReservation, llDots,
          nestedScrollOnBoarding, vpOnboarding);
    }
    // Reached only through a break. For example, a layout without ll_dots stops after
    // button_ok_got_it and cl_bottom_content are found, and the message names ll_dots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
