/*
 * Binds the third onboarding page, a ScrollView that holds a title, a body, win, waitlist and lost
 * headings with their descriptions, a second-order text and four plain View dividers. inflate
 * turns the layout into views and passes the root to bind. bind walks the required ids in
 * alphabetical field order and breaks out of a labeled block at the first null. It then either
 * builds the binding or throws a NullPointerException naming that id. All fourteen public view
 * fields, one of them the root itself, are final and set once.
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

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentOnBoardingLaunchReservationThirdLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clTopContent;

  /**
   * Typed only as View, so callers can change its visibility or layout but get no widget-specific
   * API.
   */
  @NonNull
  public final View firstViewDivider;

  @NonNull
  public final View fourthViewDivider;

  @NonNull
  public final AppCompatTextView onboardingThirdBody;

  @NonNull
  public final AppCompatTextView onboardingThirdTitle;

  /**
   * The same object as rootView; bind obtains it by cast rather than by id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View secondViewDivider;

  @NonNull
  public final AppCompatTextView textViewLostDesc;

  @NonNull
  public final AppCompatTextView textViewOrderOneLostTitle;

  @NonNull
  public final AppCompatTextView textViewOrderOneWaitlistTitle;

  @NonNull
  public final AppCompatTextView textViewOrderOneWinTitle;

  @NonNull
  public final AppCompatTextView textViewOrderTwo;

  @NonNull
  public final AppCompatTextView textViewWaitlistDesc;

  @NonNull
  public final View thirdViewDivider;

  /**
   * Private, so it is called only from bind, with arguments in the same alphabetical order as the
   * fields.
   */
  private FragmentOnBoardingLaunchReservationThirdLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clTopContent, @NonNull View firstViewDivider,
      @NonNull View fourthViewDivider, @NonNull AppCompatTextView onboardingThirdBody,
      @NonNull AppCompatTextView onboardingThirdTitle, @NonNull ScrollView scrollView,
      @NonNull View secondViewDivider, @NonNull AppCompatTextView textViewLostDesc,
      @NonNull AppCompatTextView textViewOrderOneLostTitle,
      @NonNull AppCompatTextView textViewOrderOneWaitlistTitle,
      @NonNull AppCompatTextView textViewOrderOneWinTitle,
      @NonNull AppCompatTextView textViewOrderTwo, @NonNull AppCompatTextView textViewWaitlistDesc,
      @NonNull View thirdViewDivider) {
    this.rootView = rootView;
    this.clTopContent = clTopContent;
    this.firstViewDivider = firstViewDivider;
    this.fourthViewDivider = fourthViewDivider;
    this.onboardingThirdBody = onboardingThirdBody;
    this.onboardingThirdTitle = onboardingThirdTitle;
    this.scrollView = scrollView;
    this.secondViewDivider = secondViewDivider;
    this.textViewLostDesc = textViewLostDesc;
    this.textViewOrderOneLostTitle = textViewOrderOneLostTitle;
    this.textViewOrderOneWaitlistTitle = textViewOrderOneWaitlistTitle;
    this.textViewOrderOneWinTitle = textViewOrderOneWinTitle;
    this.textViewOrderTwo = textViewOrderTwo;
    this.textViewWaitlistDesc = textViewWaitlistDesc;
    this.thirdViewDivider = thirdViewDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingLaunchReservationThirdLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container-specific layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingLaunchReservationThirdLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual and happens only when attachToParent is true. Passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_on_boarding_launch_reservation_third_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingLaunchReservationThirdLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so the error branch can turn it into a readable
    // resource name.
    int id;
    missingId: {
      id = R.id.cl_top_content;
      ConstraintLayout clTopContent = rootView.findViewById(id);
      if (clTopContent == null) {
        break missingId;
      }

      id = R.id.first_view_divider;
      // Because the target type is plain View, this check only confirms that the id exists. It
      // cannot fail on a type mismatch the way the typed lookups can.
      View firstViewDivider = rootView.findViewById(id);
      if (firstViewDivider == null) {
        break missingId;
      }

      id = R.id.fourth_view_divider;
      View fourthViewDivider = rootView.findViewById(id);
      if (fourthViewDivider == null) {
        break missingId;
      }

      id = R.id.onboarding_third_body;
      AppCompatTextView onboardingThirdBody = rootView.findViewById(id);
      if (onboardingThirdBody == null) {
        break missingId;
      }

      id = R.id.onboarding_third_title;
      AppCompatTextView onboardingThirdTitle = rootView.findViewById(id);
      if (onboardingThirdTitle == null) {
        break missingId;
      }

      // The cast comes first among the non-id fields. Any root other than a ScrollView throws
      // ClassCastException here, before the remaining lookups.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.second_view_divider;
      View secondViewDivider = rootView.findViewById(id);
      if (secondViewDivider == null) {
        break missingId;
      }

      id = R.id.text_view_lost_desc;
      // If a view with this id exists but is not an AppCompatTextView, the result of the generic
      // findViewById fails the implicit cast with ClassCastException instead of taking the
      // missing-id path.
      AppCompatTextView textViewLostDesc = rootView.findViewById(id);
      if (textViewLostDesc == null) {
        break missingId;
      }

      id = R.id.text_view_order_one_lost_title;
      AppCompatTextView textViewOrderOneLostTitle = rootView.findViewById(id);
      if (textViewOrderOneLostTitle == null) {
        break missingId;
      }

      id = R.id.text_view_order_one_waitlist_title;
      AppCompatTextView textViewOrderOneWaitlistTitle = rootView.findViewById(id);
      if (textViewOrderOneWaitlistTitle == null) {
        break missingId;
      }

      id = R.id.text_view_order_one_win_title;
      AppCompatTextView textViewOrderOneWinTitle = rootView.findViewById(id);
      if (textViewOrderOneWinTitle == null) {
        break missingId;
      }

      id = R.id.text_view_order_two;
      AppCompatTextView textViewOrderTwo = rootView.findViewById(id);
      if (textViewOrderTwo == null) {
        break missingId;
      }

      id = R.id.text_view_waitlist_desc;
      AppCompatTextView textViewWaitlistDesc = rootView.findViewById(id);
      if (textViewWaitlistDesc == null) {
        break missingId;
      }

      id = R.id.third_view_divider;
      View thirdViewDivider = rootView.findViewById(id);
      if (thirdViewDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups by id returned non-null, so every constructor
      // argument is non-null.
      return new FragmentOnBoardingLaunchReservationThirdLayoutBinding((ScrollView) rootView,
          clTopContent, firstViewDivider, fourthViewDivider, onboardingThirdBody,
          onboardingThirdTitle, scrollView, secondViewDivider, textViewLostDesc,
          textViewOrderOneLostTitle, textViewOrderOneWaitlistTitle, textViewOrderOneWinTitle,
          textViewOrderTwo, textViewWaitlistDesc, thirdViewDivider);
    }
    // For example, with all dividers present but text_view_lost_desc absent, the lookups up to
    // second_view_divider pass, the break fires there, and the message names text_view_lost_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
