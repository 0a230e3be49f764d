/*
 * Binds a screen whose root ConstraintLayout holds three constraint Groups, three images and three
 * exclusion texts, paired into three sets by shared name. inflate creates the views and delegates
 * to bind. bind casts the root, looks up the nine children in order, and throws a
 * NullPointerException naming the first absent id; otherwise the private constructor stores them.
 * A Group applies its visibility to every view it references, so callers can show or hide each set
 * through its group field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class FragmentPaymentExclusionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it comes from the cast in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clPaymentExclusion;

  /**
   * A ConstraintLayout Group references other views by id. Setting its visibility changes all of
   * them at once, so this field is the handle for toggling a whole set.
   */
  @NonNull
  public final Group groupClearpay;

  @NonNull
  public final Group groupKlarna;

  @NonNull
  public final Group groupPaypal;

  @NonNull
  public final AppCompatImageView ivClearpay;

  @NonNull
  public final AppCompatImageView ivKlarna;

  @NonNull
  public final AppCompatImageView ivPaypal;

  @NonNull
  public final AppCompatTextView tvClearpayExclusion;

  @NonNull
  public final AppCompatTextView tvKlarnaExclusion;

  @NonNull
  public final AppCompatTextView tvPaypalExclusion;

  /**
   * Private, so instances are created only by bind once all nine children are found.
   */
  private FragmentPaymentExclusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPaymentExclusion, @NonNull Group groupClearpay,
      @NonNull Group groupKlarna, @NonNull Group groupPaypal, @NonNull AppCompatImageView ivClearpay,
      @NonNull AppCompatImageView ivKlarna, @NonNull AppCompatImageView ivPaypal,
      @NonNull AppCompatTextView tvClearpayExclusion, @NonNull AppCompatTextView tvKlarnaExclusion,
      @NonNull AppCompatTextView tvPaypalExclusion) {
    this.rootView = rootView;
    this.clPaymentExclusion = clPaymentExclusion;
    this.groupClearpay = groupClearpay;
    this.groupKlarna = groupKlarna;
    this.groupPaypal = groupPaypal;
    this.ivClearpay = ivClearpay;
    this.ivKlarna = ivKlarna;
    this.ivPaypal = ivPaypal;
    this.tvClearpayExclusion = tvClearpayExclusion;
    this.tvKlarnaExclusion = tvKlarnaExclusion;
    this.tvPaypalExclusion = tvPaypalExclusion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentExclusionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentExclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned. When attachToParent is
    // true, parent must be non-null, because addView below is then called on it.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_payment_exclusion,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentExclusionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path reports the first child that was
    // missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type fails here with ClassCastException
      // and never reaches the missing-id message.
      ConstraintLayout clPaymentExclusion = (ConstraintLayout) rootView;

      id = R.id.group_clearpay;
      // findViewById searches the whole subtree, so the Group only has to appear somewhere inside
      // the root.
      Group groupClearpay = rootView.findViewById(id);
      if (groupClearpay == null) {
        break missingId;
      }

      id = R.id.group_klarna;
      Group groupKlarna = rootView.findViewById(id);
      if (groupKlarna == null) {
        break missingId;
      }

      id = R.id.group_paypal;
      Group groupPaypal = rootView.findViewById(id);
      if (groupPaypal == null) {
        break missingId;
      }

      // The image lookups follow the three groups. A view under this id that is not an
      // AppCompatImageView throws ClassCastException on assignment rather than breaking out of the
      // block.
      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_clearpay;
      AppCompatImageView ivClearpay = rootView.findViewById(id);
      if (ivClearpay == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_klarna;
      AppCompatImageView ivKlarna = rootView.findViewById(id);
      if (ivKlarna == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_paypal;
      AppCompatImageView ivPaypal = rootView.findViewById(id);
      if (ivPaypal == null) {
        break missingId;
      }

      id = R.id.tv_clearpay_exclusion;
      AppCompatTextView tvClearpayExclusion = rootView.findViewById(id);
      if (tvClearpayExclusion == null) {
        break missingId;
      }

      id = R.id.tv_klarna_exclusion;
      AppCompatTextView tvKlarnaExclusion = rootView.findViewById(id);
      if (tvKlarnaExclusion == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_paypal_exclusion;
      AppCompatTextView tvPaypalExclusion = rootView.findViewById(id);
      if (tvPaypalExclusion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as rootView and
      // once as clPaymentExclusion.
      return new FragmentPaymentExclusionBinding((ConstraintLayout) rootView, clPaymentExclusion,
          groupClearpay, groupKlarna, groupPaypal, ivClearpay, ivKlarna, ivPaypal,
          tvClearpayExclusion, tvKlarnaExclusion, tvPaypalExclusion);
    }
    // For example, if the second Group is absent, the first Group lookup passes and id keeps the
    // second group's id. getResourceName then turns that id into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
