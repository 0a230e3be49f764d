/*
 * Holds typed references to the views of the fragment_complete_account_info layout and checks that
 * they are present. Both inflate overloads inflate that layout, attach it to a parent if asked,
 * and pass the root to bind. bind looks up each required view by id in a fixed order and stops at
 * the first one that is absent. An instance is only built once every lookup has succeeded, so each
 * public field is non-null, and getRoot returns the same ConstraintLayout that is also exposed as
 * clConfirmAccountInfo.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class FragmentCompleteAccountInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes the same object in as clConfirmAccountInfo, so the
   * two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final ConstraintLayout clCompleteAccountInfo;

  @NonNull
  public final ConstraintLayout clConfirmAccountInfo;

  @NonNull
  public final AppCompatImageView ivBrands;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvBullet1;

  @NonNull
  public final AppCompatTextView tvBullet2;

  @NonNull
  public final AppCompatTextView tvBullet3;

  @NonNull
  public final AppCompatTextView tvExpect3;

  @NonNull
  public final AppCompatTextView tvInfoDetail;

  @NonNull
  public final AppCompatTextView tvInfoHeader;

  @NonNull
  public final AppCompatTextView tvOurBrands;

  @NonNull
  public final AppCompatTextView tvStep1Heading;

  @NonNull
  public final AppCompatTextView tvStep2Heading;

  @NonNull
  public final AppCompatTextView tvStepsHeading;

  /**
   * Private and without checks of its own: it relies on bind having confirmed that every argument
   * was found.
   */
  private FragmentCompleteAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull ConstraintLayout clBottomContent,
      @NonNull ConstraintLayout clCompleteAccountInfo,
      @NonNull ConstraintLayout clConfirmAccountInfo, @NonNull AppCompatImageView ivBrands,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvBullet1,
      @NonNull AppCompatTextView tvBullet2, @NonNull AppCompatTextView tvBullet3,
      @NonNull AppCompatTextView tvExpect3, @NonNull AppCompatTextView tvInfoDetail,
      @NonNull AppCompatTextView tvInfoHeader, @NonNull AppCompatTextView tvOurBrands,
      @NonNull AppCompatTextView tvStep1Heading, @NonNull AppCompatTextView tvStep2Heading,
      @NonNull AppCompatTextView tvStepsHeading) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.clBottomContent = clBottomContent;
    this.clCompleteAccountInfo = clCompleteAccountInfo;
    this.clConfirmAccountInfo = clConfirmAccountInfo;
    this.ivBrands = ivBrands;
    this.scrollView = scrollView;
    this.tvBullet1 = tvBullet1;
    this.tvBullet2 = tvBullet2;
    this.tvBullet3 = tvBullet3;
    this.tvExpect3 = tvExpect3;
    this.tvInfoDetail = tvInfoDetail;
    this.tvInfoHeader = tvInfoHeader;
    this.tvOurBrands = tvOurBrands;
    this.tvStep1Heading = tvStep1Heading;
    this.tvStep2Heading = tvStep2Heading;
    this.tvStepsHeading = tvStepsHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // while still returning the layout root rather than the parent, so bind below always receives
    // the layout's own root.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_complete_account_info, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteAccountInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this variable still holds the id that
    // was not found and the message below can name it.
    int id;
    // Any break from this labelled block skips the return and falls through to the exception after
    // it.
    missingId: {
      // This id is read from the imported R class, while the layout and every other id here use
      // the fully qualified R of the app package.
      id = R.id.button_continue;
      AppCompatButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = rootView.findViewById(id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_complete_account_info;
      ConstraintLayout clCompleteAccountInfo = rootView.findViewById(id);
      if (clCompleteAccountInfo == null) {
        break missingId;
      }

      // No lookup is made here because this view is the root itself; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clConfirmAccountInfo = (ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_brands;
      AppCompatImageView ivBrands = rootView.findViewById(id);
      if (ivBrands == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_bullet_1;
      AppCompatTextView tvBullet1 = rootView.findViewById(id);
      if (tvBullet1 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_bullet_2;
      AppCompatTextView tvBullet2 = rootView.findViewById(id);
      if (tvBullet2 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_bullet_3;
      AppCompatTextView tvBullet3 = rootView.findViewById(id);
      if (tvBullet3 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_expect_3;
      AppCompatTextView tvExpect3 = rootView.findViewById(id);
      if (tvExpect3 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_info_detail;
      AppCompatTextView tvInfoDetail = rootView.findViewById(id);
      if (tvInfoDetail == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_info_header;
      AppCompatTextView tvInfoHeader = rootView.findViewById(id);
      if (tvInfoHeader == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_our_brands;
      AppCompatTextView tvOurBrands = rootView.findViewById(id);
      if (tvOurBrands == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_step_1_heading;
      AppCompatTextView tvStep1Heading = rootView.findViewById(id);
      if (tvStep1Heading == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_step_2_heading;
      AppCompatTextView tvStep2Heading = rootView.findViewById(id);
      if (tvStep2Heading == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_steps_heading;
      AppCompatTextView tvStepsHeading = rootView.findViewById(id);
      if (tvStepsHeading == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups above returned a view; the root is cast again for
      // the rootView field.
      return new FragmentCompleteAccountInfoBinding((ConstraintLayout) rootView, buttonContinue,
          clBottomContent, clCompleteAccountInfo, clConfirmAccountInfo, ivBrands, scrollView,
          tvBullet1, tvBullet2, tvBullet3, tvExpect3, tvInfoDetail, tvInfoHeader, tvOurBrands,
          tvStep1Heading, tvStep2Heading, tvStepsHeading);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tv_bullet_2, for example, is reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
