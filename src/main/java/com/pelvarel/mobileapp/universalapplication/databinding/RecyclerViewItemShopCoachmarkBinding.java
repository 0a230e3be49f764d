/*
 * Binds a coachmark list item whose root is a card view containing an inner constraint layout, a
 * title, a description, an action button and a close image button. Both inflate overloads end in
 * bind. bind checks the children one at a time in declaration order and throws on the first one
 * that is missing. The card root is stored twice: as rootView for getRoot, and as cvCoachmark.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.google.android.material.card.MaterialCardView;

public final class RecyclerViewItemShopCoachmarkBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView, so getRoot returns that type rather than a constraint layout.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnCoachmarkButton;

  @NonNull
  public final ConstraintLayout clCoachmark;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final MaterialCardView cvCoachmark;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final AppCompatTextView tvCoachmarkDescription;

  @NonNull
  public final AppCompatTextView tvCoachmarkTitle;

  private RecyclerViewItemShopCoachmarkBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton btnCoachmarkButton, @NonNull ConstraintLayout clCoachmark,
      @NonNull MaterialCardView cvCoachmark, @NonNull AppCompatImageButton ivClose,
      @NonNull AppCompatTextView tvCoachmarkDescription,
      @NonNull AppCompatTextView tvCoachmarkTitle) {
    this.rootView = rootView;
    this.btnCoachmarkButton = btnCoachmarkButton;
    this.clCoachmark = clCoachmark;
    this.cvCoachmark = cvCoachmark;
    this.ivClose = ivClose;
    this.tvCoachmarkDescription = tvCoachmarkDescription;
    this.tvCoachmarkTitle = tvCoachmarkTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemShopCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemShopCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only when attachToParent is true,
    // and a null parent in that case makes addView fail.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_item_shop_coachmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemShopCoachmarkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first child that was not
    // found.
    missingId: {
      id = R.id.btn_coachmark_button;
      AppCompatButton btnCoachmarkButton = rootView.findViewById(id);
      if (btnCoachmarkButton == null) {
        break missingId;
      }

      // This ID is taken from the application package's R class, unlike the other IDs in this
      // method. It must match the ID in the inflated layout.
      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_coachmark;
      ConstraintLayout clCoachmark = rootView.findViewById(id);
      if (clCoachmark == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a card view is caught only after the
      // button and inner layout are found. It fails with ClassCastException and not with the
      // missing-view message.
      MaterialCardView cvCoachmark = (MaterialCardView) rootView;

      id = R.id.iv_close;
      AppCompatImageButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_coachmark_description;
      AppCompatTextView tvCoachmarkDescription = rootView.findViewById(id);
      if (tvCoachmarkDescription == null) {
        break missingId;
      }

      id = R.id.tv_coachmark_title;
      AppCompatTextView tvCoachmarkTitle = rootView.findViewById(id);
      if (tvCoachmarkTitle == null) {
        break missingId;
      }

      return new RecyclerViewItemShopCoachmarkBinding((MaterialCardView) rootView,
          btnCoachmarkButton, clCoachmark, cvCoachmark, ivClose, tvCoachmarkDescription,
          tvCoachmarkTitle);
    }
    // Example: if the button and inner layout exist but the close button does not, id holds
    // iv_close and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
