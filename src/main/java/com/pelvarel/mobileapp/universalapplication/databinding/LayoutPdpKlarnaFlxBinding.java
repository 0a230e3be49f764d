/*
 * Binds layout_pdp_klarna_flx to typed fields: three ConstraintLayouts, four image views and two
 * text views. bind looks up cl_flx_call_out, casts the root to ConstraintLayout as clFlxKlarna,
 * and then checks the remaining seven ids in order. The private constructor runs only after all
 * eight lookups succeed, so no field of a result is null. A missing id ends binding with a
 * NullPointerException that names it.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class LayoutPdpKlarnaFlxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFlxCallOut;

  @NonNull
  public final ConstraintLayout clFlxKlarna;

  @NonNull
  public final ConstraintLayout clPdpKlarna;

  @NonNull
  public final AppCompatImageView ivFlxLearnMore;

  @NonNull
  public final AppCompatImageView ivFlxLogo;

  @NonNull
  public final AppCompatImageView ivKlarna;

  @NonNull
  public final AppCompatImageView ivKlarnaLearnMore;

  @NonNull
  public final AppCompatTextView tvFlxCalloutDescription;

  @NonNull
  public final AppCompatTextView tvKlarna;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private LayoutPdpKlarnaFlxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFlxCallOut, @NonNull ConstraintLayout clFlxKlarna,
      @NonNull ConstraintLayout clPdpKlarna, @NonNull AppCompatImageView ivFlxLearnMore,
      @NonNull AppCompatImageView ivFlxLogo, @NonNull AppCompatImageView ivKlarna,
      @NonNull AppCompatImageView ivKlarnaLearnMore,
      @NonNull AppCompatTextView tvFlxCalloutDescription, @NonNull AppCompatTextView tvKlarna) {
    this.rootView = rootView;
    this.clFlxCallOut = clFlxCallOut;
    this.clFlxKlarna = clFlxKlarna;
    this.clPdpKlarna = clPdpKlarna;
    this.ivFlxLearnMore = ivFlxLearnMore;
    this.ivFlxLogo = ivFlxLogo;
    this.ivKlarna = ivKlarna;
    this.ivKlarnaLearnMore = ivKlarnaLearnMore;
    this.tvFlxCalloutDescription = tvFlxCalloutDescription;
    this.tvKlarna = tvKlarna;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpKlarnaFlxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpKlarnaFlxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so bind gets the layout's root. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_pdp_klarna_flx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpKlarnaFlxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_flx_call_out;
      ConstraintLayout clFlxCallOut = rootView.findViewById(id);
      if (clFlxCallOut == null) {
        break missingId;
      }

      // The cast follows the first lookup, so an absent cl_flx_call_out is reported before a wrong
      // root type would be.
      ConstraintLayout clFlxKlarna = (ConstraintLayout) rootView;

      // This id and the last two come from the fully qualified R class; the others use the
      // imported one. Each matches only if its integer equals the id in the inflated layout.
      id = com.footaction.footaction.R.id.cl_pdp_klarna;
      ConstraintLayout clPdpKlarna = rootView.findViewById(id);
      if (clPdpKlarna == null) {
        break missingId;
      }

      id = R.id.iv_flx_learn_more;
      AppCompatImageView ivFlxLearnMore = rootView.findViewById(id);
      if (ivFlxLearnMore == null) {
        break missingId;
      }

      id = R.id.iv_flx_logo;
      AppCompatImageView ivFlxLogo = rootView.findViewById(id);
      if (ivFlxLogo == null) {
        break missingId;
      }

      id = R.id.iv_klarna;
      AppCompatImageView ivKlarna = rootView.findViewById(id);
      if (ivKlarna == null) {
        break missingId;
      }

      id = R.id.iv_klarna_learn_more;
      AppCompatImageView ivKlarnaLearnMore = rootView.findViewById(id);
      if (ivKlarnaLearnMore == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_flx_callout_description;
      AppCompatTextView tvFlxCalloutDescription = rootView.findViewById(id);
      if (tvFlxCalloutDescription == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_klarna;
      AppCompatTextView tvKlarna = rootView.findViewById(id);
      if (tvKlarna == null) {
        break missingId;
      }

      return new LayoutPdpKlarnaFlxBinding((ConstraintLayout) rootView, clFlxCallOut, clFlxKlarna,
          clPdpKlarna, ivFlxLearnMore, ivFlxLogo, ivKlarna, ivKlarnaLearnMore,
          tvFlxCalloutDescription, tvKlarna);
    }
    // Worked case: if iv_klarna_learn_more is absent, five lookups pass and id holds
    // R.id.iv_klarna_learn_more, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
