/*
 * Wraps one inflated onboarding page whose root is a ScrollView. It holds typed references to the
 * page's image, title, three ordered description texts and a result text, so callers need no
 * repeated findViewById calls. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind looks up every required child, stops at the first one
 * it cannot find, and otherwise passes them all to the private constructor. getRoot returns the
 * same ScrollView that bind received.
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

public final class FragmentOnBoardingLaunchReservationFirstLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ScrollView, so this same object
   * is also stored in scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clTopContent;

  @NonNull
  public final AppCompatImageView onboardingFirstImage;

  @NonNull
  public final AppCompatTextView onboardingFirstTitle;

  /**
   * Same instance as rootView, not a separate child: bind fills it by casting the root rather than
   * by looking up an id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textViewOrderOneDesc;

  @NonNull
  public final AppCompatTextView textViewOrderThreeDesc;

  @NonNull
  public final AppCompatTextView textViewOrderTwoDesc;

  @NonNull
  public final AppCompatTextView textViewRevealResult;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentOnBoardingLaunchReservationFirstLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clTopContent, @NonNull AppCompatImageView onboardingFirstImage,
      @NonNull AppCompatTextView onboardingFirstTitle, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView textViewOrderOneDesc,
      @NonNull AppCompatTextView textViewOrderThreeDesc,
      @NonNull AppCompatTextView textViewOrderTwoDesc,
      @NonNull AppCompatTextView textViewRevealResult) {
    this.rootView = rootView;
    this.clTopContent = clTopContent;
    this.onboardingFirstImage = onboardingFirstImage;
    this.onboardingFirstTitle = onboardingFirstTitle;
    this.scrollView = scrollView;
    this.textViewOrderOneDesc = textViewOrderOneDesc;
    this.textViewOrderThreeDesc = textViewOrderThreeDesc;
    this.textViewOrderTwoDesc = textViewOrderTwoDesc;
    this.textViewRevealResult = textViewRevealResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingLaunchReservationFirstLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingLaunchReservationFirstLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent; passing
    // parent still lets the inflater build layout params that match that container. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_on_boarding_launch_reservation_first_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingLaunchReservationFirstLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on null. The method returns only if every view
    // is found; otherwise control falls through to the throw below the block.
    missingId: {
      id = R.id.cl_top_content;
      ConstraintLayout clTopContent = rootView.findViewById(id);
      if (clTopContent == null) {
        break missingId;
      }

      id = R.id.onboarding_first_image;
      AppCompatImageView onboardingFirstImage = rootView.findViewById(id);
      if (onboardingFirstImage == null) {
        break missingId;
      }

      id = R.id.onboarding_first_title;
      AppCompatTextView onboardingFirstTitle = rootView.findViewById(id);
      if (onboardingFirstTitle == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a ScrollView throws
      // ClassCastException at this point, before the remaining lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.text_view_order_one_desc;
      AppCompatTextView textViewOrderOneDesc = rootView.findViewById(id);
      if (textViewOrderOneDesc == null) {
        break missingId;
      }

      id = R.id.text_view_order_three_desc;
      AppCompatTextView textViewOrderThreeDesc = rootView.findViewById(id);
      if (textViewOrderThreeDesc == null) {
        break missingId;
      }

      id = R.id.text_view_order_two_desc;
      AppCompatTextView textViewOrderTwoDesc = rootView.findViewById(id);
      if (textViewOrderTwoDesc == null) {
        break missingId;
      }

      id = R.id.text_view_reveal_result;
      AppCompatTextView textViewRevealResult = rootView.findViewById(id);
      if (textViewRevealResult == null) {
        break missingId;
      }

      return new FragmentOnBoardingLaunchReservationFirstLayoutBinding((ScrollView) rootView,
          clTopContent, onboardingFirstImage, onboardingFirstTitle, scrollView, textViewOrderOneDesc,
          textViewOrderThreeDesc, textViewOrderTwoDesc, textViewRevealResult);
    }
    // Example: if onboarding_first_image is absent, the block breaks right after cl_top_content is
    // found, id still equals R.id.onboarding_first_image, and the message carries that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
