/*
 * Gives callers typed, non-null handles to every view of the upcoming learn-more-tips layout, so
 * they can set text or visibility without repeated lookups. Both inflate overloads end in bind,
 * and a caller with an already inflated view can call bind directly. bind looks up each of the
 * twelve child ids in a fixed order and builds the object only if all are present; otherwise it
 * throws, so a constructed binding never holds a null field. All fields are final and set once in
 * the private constructor, so the handles stay tied to the one inflated tree they were found in.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class LayoutUpcomingLearnMoreTipsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to ConstraintLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLearnMoreTips;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout XML, so one call can show or hide several of the views below together.
   */
  @NonNull
  public final Group groupStorePickupAndShip;

  @NonNull
  public final AppCompatTextView tvBullet1;

  @NonNull
  public final AppCompatTextView tvBullet1Text;

  @NonNull
  public final AppCompatTextView tvBullet2;

  @NonNull
  public final AppCompatTextView tvBullet2Text;

  @NonNull
  public final AppCompatTextView tvBullet3;

  @NonNull
  public final AppCompatTextView tvBullet3Text;

  @NonNull
  public final AppCompatTextView tvBullet4;

  @NonNull
  public final AppCompatTextView tvBullet4Text;

  @NonNull
  public final AppCompatTextView tvLearnMoreTip;

  @NonNull
  public final AppCompatTextView tvLearnMoreTipsSuggestion;

  @NonNull
  public final AppCompatTextView tvLearnMoreTipsTipDescription;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutUpcomingLearnMoreTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLearnMoreTips, @NonNull Group groupStorePickupAndShip,
      @NonNull AppCompatTextView tvBullet1, @NonNull AppCompatTextView tvBullet1Text,
      @NonNull AppCompatTextView tvBullet2, @NonNull AppCompatTextView tvBullet2Text,
      @NonNull AppCompatTextView tvBullet3, @NonNull AppCompatTextView tvBullet3Text,
      @NonNull AppCompatTextView tvBullet4, @NonNull AppCompatTextView tvBullet4Text,
      @NonNull AppCompatTextView tvLearnMoreTip,
      @NonNull AppCompatTextView tvLearnMoreTipsSuggestion,
      @NonNull AppCompatTextView tvLearnMoreTipsTipDescription) {
    this.rootView = rootView;
    this.clLearnMoreTips = clLearnMoreTips;
    this.groupStorePickupAndShip = groupStorePickupAndShip;
    this.tvBullet1 = tvBullet1;
    this.tvBullet1Text = tvBullet1Text;
    this.tvBullet2 = tvBullet2;
    this.tvBullet2Text = tvBullet2Text;
    this.tvBullet3 = tvBullet3;
    this.tvBullet3Text = tvBullet3Text;
    this.tvBullet4 = tvBullet4;
    this.tvBullet4Text = tvBullet4Text;
    this.tvLearnMoreTip = tvLearnMoreTip;
    this.tvLearnMoreTipsSuggestion = tvLearnMoreTipsSuggestion;
    this.tvLearnMoreTipsTipDescription = tvLearnMoreTipsTipDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpcomingLearnMoreTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree gets no parent layout params and stays detached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpcomingLearnMoreTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater only borrows parent to build
    // layout params and returns the layout's own root rather than parent; the actual attach is the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_upcoming_learn_more_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpcomingLearnMoreTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this
    // labeled block, skipping the constructor. For example, if tv_bullet_3 is absent, the first
    // six lookups succeed, id is R.id.tv_bullet_3 at the break, and the message names that
    // resource.
    missingId: {
      id = R.id.cl_learn_more_tips;
      ConstraintLayout clLearnMoreTips = rootView.findViewById(id);
      if (clLearnMoreTips == null) {
        break missingId;
      }

      id = R.id.group_store_pickup_and_ship;
      Group groupStorePickupAndShip = rootView.findViewById(id);
      if (groupStorePickupAndShip == null) {
        break missingId;
      }

      id = R.id.tv_bullet_1;
      AppCompatTextView tvBullet1 = rootView.findViewById(id);
      if (tvBullet1 == null) {
        break missingId;
      }

      id = R.id.tv_bullet_1_text;
      AppCompatTextView tvBullet1Text = rootView.findViewById(id);
      if (tvBullet1Text == null) {
        break missingId;
      }

      id = R.id.tv_bullet_2;
      AppCompatTextView tvBullet2 = rootView.findViewById(id);
      if (tvBullet2 == null) {
        break missingId;
      }

      id = R.id.tv_bullet_2_text;
      AppCompatTextView tvBullet2Text = rootView.findViewById(id);
      if (tvBullet2Text == null) {
        break missingId;
      }

      id = R.id.tv_bullet_3;
      AppCompatTextView tvBullet3 = rootView.findViewById(id);
      if (tvBullet3 == null) {
        break missingId;
      }

      id = R.id.tv_bullet_3_text;
      AppCompatTextView tvBullet3Text = rootView.findViewById(id);
      if (tvBullet3Text == null) {
        break missingId;
      }

      id = R.id.tv_bullet_4;
      AppCompatTextView tvBullet4 = rootView.findViewById(id);
      if (tvBullet4 == null) {
        break missingId;
      }

      id = R.id.tv_bullet_4_text;
      AppCompatTextView tvBullet4Text = rootView.findViewById(id);
      if (tvBullet4Text == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_tip;
      AppCompatTextView tvLearnMoreTip = rootView.findViewById(id);
      if (tvLearnMoreTip == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_tips_suggestion;
      AppCompatTextView tvLearnMoreTipsSuggestion = rootView.findViewById(id);
      if (tvLearnMoreTipsSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_tips_tip_description;
      AppCompatTextView tvLearnMoreTipsTipDescription = rootView.findViewById(id);
      if (tvLearnMoreTipsTipDescription == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new LayoutUpcomingLearnMoreTipsBinding((ConstraintLayout) rootView, clLearnMoreTips,
          groupStorePickupAndShip, tvBullet1, tvBullet1Text, tvBullet2, tvBullet2Text, tvBullet3,
          tvBullet3Text, tvBullet4, tvBullet4Text, tvLearnMoreTip, tvLearnMoreTipsSuggestion,
          tvLearnMoreTipsTipDescription);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the failure message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
