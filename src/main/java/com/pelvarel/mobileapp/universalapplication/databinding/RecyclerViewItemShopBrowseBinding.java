/*
 * Gives typed access to the children of one shop browse list item: an image, a text view and a
 * plain view inside a constraint layout root. Both inflate overloads end in bind, and bind can
 * also be given a view that is already inflated. bind looks up each child once and throws if any
 * is missing, so every field of a returned binding is non-null.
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

import com.footaction.footaction.R;

public final class RecyclerViewItemShopBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both by casting the root.
   */
  @NonNull
  public final ConstraintLayout itemShopBrowseConstraintLayout;

  @NonNull
  public final AppCompatImageView itemShopBrowseImageView;

  @NonNull
  public final AppCompatTextView itemShopBrowseTextView;

  @NonNull
  public final View itemShopBrowseViewTextProtection;

  private RecyclerViewItemShopBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemShopBrowseConstraintLayout,
      @NonNull AppCompatImageView itemShopBrowseImageView,
      @NonNull AppCompatTextView itemShopBrowseTextView,
      @NonNull View itemShopBrowseViewTextProtection) {
    this.rootView = rootView;
    this.itemShopBrowseConstraintLayout = itemShopBrowseConstraintLayout;
    this.itemShopBrowseImageView = itemShopBrowseImageView;
    this.itemShopBrowseTextView = itemShopBrowseTextView;
    this.itemShopBrowseViewTextProtection = itemShopBrowseViewTextProtection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemShopBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemShopBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The add happens below, and only when asked for. If attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_item_shop_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemShopBrowseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so when a step breaks out, id names the first missing
    // child. Later children are then not searched.
    missingId: {
      ConstraintLayout itemShopBrowseConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.item_shop_browse_image_view;
      AppCompatImageView itemShopBrowseImageView = rootView.findViewById(id);
      if (itemShopBrowseImageView == null) {
        break missingId;
      }

      id = R.id.item_shop_browse_text_view;
      AppCompatTextView itemShopBrowseTextView = rootView.findViewById(id);
      if (itemShopBrowseTextView == null) {
        break missingId;
      }

      id = R.id.item_shop_browse_view_text_protection;
      View itemShopBrowseViewTextProtection = rootView.findViewById(id);
      if (itemShopBrowseViewTextProtection == null) {
        break missingId;
      }

      return new RecyclerViewItemShopBrowseBinding((ConstraintLayout) rootView,
          itemShopBrowseConstraintLayout, itemShopBrowseImageView, itemShopBrowseTextView,
          itemShopBrowseViewTextProtection);
    }
    // Example: if the image is found but the text view is not, id still holds
    // item_shop_browse_text_view, and the message ends with that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
