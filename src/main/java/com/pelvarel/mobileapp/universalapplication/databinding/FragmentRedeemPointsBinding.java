/*
 * Binds the fragment_redeem_points layout: bind checks that every required view is present and
 * typed as expected, then exposes each one as a public final field. Both inflate overloads inflate
 * the layout without attaching it, optionally add it to the parent, and delegate to bind. Lookups
 * run in a fixed order and stop at the first missing view, which is reported by resource name in a
 * NullPointerException. No instance is created on failure. All views are plain widgets with no
 * nested bindings. Most IDs resolve through the imported universalapplication R class, and two
 * terms-related IDs come from a second R class.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.KeyboardEditText;
import com.google.android.material.card.MaterialCardView;

/**
 * After bind succeeds, all 25 public fields are non-null and fixed for the life of the instance.
 */
public final class FragmentRedeemPointsBinding implements ViewBinding {
  /**
   * The layout root, also exposed as clRedeemPoints because bind casts the same root view for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRedeem;

  @NonNull
  public final AppCompatCheckBox cbTermsCondition;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final ConstraintLayout clRedeemInfo;

  @NonNull
  public final ConstraintLayout clRedeemPoints;

  @NonNull
  public final ConstraintLayout clRedeemStepper;

  @NonNull
  public final ConstraintLayout clRedeemStepperInfo;

  @NonNull
  public final MaterialCardView cvRedeemStepper;

  /**
   * A KeyboardEditText from the app's widgets package; bind only requires that the view with this
   * ID is of that type.
   */
  @NonNull
  public final KeyboardEditText etHeadStart;

  @NonNull
  public final AppCompatImageView ivMinusHeadStart;

  @NonNull
  public final AppCompatImageView ivPlusHeadStart;

  @NonNull
  public final AppCompatImageView ivRedeem;

  /**
   * line1 through line3 are bound as plain View, so any view class in the layout satisfies the
   * lookup, and only View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayoutCompat llTermsAndConditions;

  @NonNull
  public final ScrollView svRedeemPoints;

  @NonNull
  public final AppCompatTextView tvHeadStart;

  @NonNull
  public final AppCompatTextView tvRedeemPointsCostPerHeadStart;

  @NonNull
  public final AppCompatTextView tvRedeemPointsHeader;

  @NonNull
  public final AppCompatTextView tvRedeemPointsMaxHeadStart;

  @NonNull
  public final AppCompatTextView tvRedeemPointsPointsLeftLabel;

  @NonNull
  public final AppCompatTextView tvRedeemPointsPointsLeftValue;

  @NonNull
  public final AppCompatTextView tvRedeemPointsSelectionInfo;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  /**
   * Takes every view already resolved by bind and stores each one without checks; because the
   * constructor is private, no partly filled binding can be built from outside.
   */
  private FragmentRedeemPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRedeem, @NonNull AppCompatCheckBox cbTermsCondition,
      @NonNull ConstraintLayout clBottomContent, @NonNull ConstraintLayout clRedeemInfo,
      @NonNull ConstraintLayout clRedeemPoints, @NonNull ConstraintLayout clRedeemStepper,
      @NonNull ConstraintLayout clRedeemStepperInfo, @NonNull MaterialCardView cvRedeemStepper,
      @NonNull KeyboardEditText etHeadStart, @NonNull AppCompatImageView ivMinusHeadStart,
      @NonNull AppCompatImageView ivPlusHeadStart, @NonNull AppCompatImageView ivRedeem,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayoutCompat llTermsAndConditions, @NonNull ScrollView svRedeemPoints,
      @NonNull AppCompatTextView tvHeadStart,
      @NonNull AppCompatTextView tvRedeemPointsCostPerHeadStart,
      @NonNull AppCompatTextView tvRedeemPointsHeader,
      @NonNull AppCompatTextView tvRedeemPointsMaxHeadStart,
      @NonNull AppCompatTextView tvRedeemPointsPointsLeftLabel,
      @NonNull AppCompatTextView tvRedeemPointsPointsLeftValue,
      @NonNull AppCompatTextView tvRedeemPointsSelectionInfo,
      @NonNull AppCompatTextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.cbTermsCondition = cbTermsCondition;
    this.clBottomContent = clBottomContent;
    this.clRedeemInfo = clRedeemInfo;
    this.clRedeemPoints = clRedeemPoints;
    this.clRedeemStepper = clRedeemStepper;
    this.clRedeemStepperInfo = clRedeemStepperInfo;
    this.cvRedeemStepper = cvRedeemStepper;
    this.etHeadStart = etHeadStart;
    this.ivMinusHeadStart = ivMinusHeadStart;
    this.ivPlusHeadStart = ivPlusHeadStart;
    this.ivRedeem = ivRedeem;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llTermsAndConditions = llTermsAndConditions;
    this.svRedeemPoints = svRedeemPoints;
    this.tvHeadStart = tvHeadStart;
    this.tvRedeemPointsCostPerHeadStart = tvRedeemPointsCostPerHeadStart;
    this.tvRedeemPointsHeader = tvRedeemPointsHeader;
    this.tvRedeemPointsMaxHeadStart = tvRedeemPointsMaxHeadStart;
    this.tvRedeemPointsPointsLeftLabel = tvRedeemPointsPointsLeftLabel;
    this.tvRedeemPointsPointsLeftValue = tvRedeemPointsPointsLeftValue;
    this.tvRedeemPointsSelectionInfo = tvRedeemPointsSelectionInfo;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  /**
   * Returns the root handed to bind; its static type is ConstraintLayout because bind's cast of
   * the root succeeded.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment; the root then gets no LayoutParams
   * derived from a parent.
   */
  @NonNull
  public static FragmentRedeemPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for LayoutParams, and attachToRoot stays false, so the returned
    // view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.fragment_redeem_points, parent, false);
    // A true flag with a null parent throws NullPointerException from addView, after the layout
    // has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root that is a ConstraintLayout and contains 24 more IDs; bind can also be called on
   * a view inflated elsewhere, as long as it comes from this layout or an equivalent one.
   */
  @NonNull
  public static FragmentRedeemPointsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below can report exactly which ID failed; views
    // checked before it have passed, and those after it are never looked up.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing only the first one in this
      // order is reported; fixing it may expose the next.
      id = R.id.btn_redeem;
      AppCompatButton btnRedeem = rootView.findViewById(id);
      if (btnRedeem == null) {
        break missingId;
      }

      // This ID is taken from the second R class, like tv_terms_and_conditions near the end;
      // moving either one into the layout's own R class means changing its reference here.
      id = com.footaction.footaction.R.id.cb_terms_condition;
      AppCompatCheckBox cbTermsCondition = rootView.findViewById(id);
      if (cbTermsCondition == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = rootView.findViewById(id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = R.id.cl_redeem_info;
      ConstraintLayout clRedeemInfo = rootView.findViewById(id);
      if (clRedeemInfo == null) {
        break missingId;
      }

      // The root becomes clRedeemPoints without a lookup; a non-ConstraintLayout root would throw
      // ClassCastException here, before the stepper views are checked.
      ConstraintLayout clRedeemPoints = (ConstraintLayout) rootView;

      id = R.id.cl_redeem_stepper;
      ConstraintLayout clRedeemStepper = rootView.findViewById(id);
      if (clRedeemStepper == null) {
        break missingId;
      }

      id = R.id.cl_redeem_stepper_info;
      ConstraintLayout clRedeemStepperInfo = rootView.findViewById(id);
      if (clRedeemStepperInfo == null) {
        break missingId;
      }

      id = R.id.cv_redeem_stepper;
      // MaterialCardView comes from the Material Components library; a plain CardView under this
      // ID would fail the type cast, not the null check.
      MaterialCardView cvRedeemStepper = rootView.findViewById(id);
      if (cvRedeemStepper == null) {
        break missingId;
      }

      id = R.id.et_head_start;
      KeyboardEditText etHeadStart = rootView.findViewById(id);
      if (etHeadStart == null) {
        break missingId;
      }

      id = R.id.iv_minus_head_start;
      AppCompatImageView ivMinusHeadStart = rootView.findViewById(id);
      if (ivMinusHeadStart == null) {
        break missingId;
      }

      id = R.id.iv_plus_head_start;
      AppCompatImageView ivPlusHeadStart = rootView.findViewById(id);
      if (ivPlusHeadStart == null) {
        break missingId;
      }

      id = R.id.iv_redeem;
      AppCompatImageView ivRedeem = rootView.findViewById(id);
      if (ivRedeem == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_terms_and_conditions;
      LinearLayoutCompat llTermsAndConditions = rootView.findViewById(id);
      if (llTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.sv_redeem_points;
      // A standard ScrollView; the lookup searches the whole hierarchy under the root, so this
      // view may sit at any depth.
      ScrollView svRedeemPoints = rootView.findViewById(id);
      if (svRedeemPoints == null) {
        break missingId;
      }

      id = R.id.tv_head_start;
      AppCompatTextView tvHeadStart = rootView.findViewById(id);
      if (tvHeadStart == null) {
        break missingId;
      }

      id = R.id.tv_redeem_points_cost_per_head_start;
      AppCompatTextView tvRedeemPointsCostPerHeadStart = rootView.findViewById(id);
      if (tvRedeemPointsCostPerHeadStart == null) {
        break missingId;
      }

      id = R.id.tv_redeem_points_header;
      AppCompatTextView tvRedeemPointsHeader = rootView.findViewById(id);
      if (tvRedeemPointsHeader == null) {
        break missingId;
      }

      id = R.id.tv_redeem_points_max_head_start;
      AppCompatTextView tvRedeemPointsMaxHeadStart = rootView.findViewById(id);
      if (tvRedeemPointsMaxHeadStart == null) {
        break missingId;
      }

      id = R.id.tv_redeem_points_points_left_label;
      AppCompatTextView tvRedeemPointsPointsLeftLabel = rootView.findViewById(id);
      if (tvRedeemPointsPointsLeftLabel == null) {
        break missingId;
      }

      id = R.id.tv_redeem_points_points_left_value;
      AppCompatTextView tvRedeemPointsPointsLeftValue = rootView.findViewById(id);
      if (tvRedeemPointsPointsLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_redeem_points_selection_info;
      AppCompatTextView tvRedeemPointsSelectionInfo = rootView.findViewById(id);
      if (tvRedeemPointsSelectionInfo == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_terms_and_conditions;
      AppCompatTextView tvTermsAndConditions = rootView.findViewById(id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // Reached only when every check passed; rootView appears both as the root argument and again
      // as clRedeemPoints.
      return new FragmentRedeemPointsBinding((ConstraintLayout) rootView, btnRedeem,
          cbTermsCondition, clBottomContent, clRedeemInfo, clRedeemPoints, clRedeemStepper,
          clRedeemStepperInfo, cvRedeemStepper, etHeadStart, ivMinusHeadStart, ivPlusHeadStart,
          ivRedeem, line1, line2, line3, llTermsAndConditions, svRedeemPoints, tvHeadStart,
          tvRedeemPointsCostPerHeadStart, tvRedeemPointsHeader, tvRedeemPointsMaxHeadStart,
          tvRedeemPointsPointsLeftLabel, tvRedeemPointsPointsLeftValue, tvRedeemPointsSelectionInfo,
          tvTermsAndConditions);
    }
    // getResourceName maps the failing int to a name such as package:id/btn_redeem, which makes
    // the exception message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
