/*
 * Exposes typed references to a deeplink list item: an image plus a text container with a title
 * and a subtitle, all inside a constraint layout root. Callers inflate the layout through either
 * inflate overload, or hand an existing view to bind. bind resolves every child before it builds
 * the binding, and throws if any of them is absent. The layout and the text-container ID come from
 * the imported R class; the image and text IDs come from a second R class.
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

public final class RecyclerViewItemShopDeeplinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root cast to its own type, so it always points at the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clItemShopDeeplink;

  @NonNull
  public final ConstraintLayout clItemShopDeeplinkText;

  @NonNull
  public final AppCompatImageView ivItemShopDeeplinkImage;

  @NonNull
  public final AppCompatTextView tvItemShopDeeplinkSubtitle;

  @NonNull
  public final AppCompatTextView tvItemShopDeeplinkTitle;

  private RecyclerViewItemShopDeeplinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemShopDeeplink,
      @NonNull ConstraintLayout clItemShopDeeplinkText,
      @NonNull AppCompatImageView ivItemShopDeeplinkImage,
      @NonNull AppCompatTextView tvItemShopDeeplinkSubtitle,
      @NonNull AppCompatTextView tvItemShopDeeplinkTitle) {
    this.rootView = rootView;
    this.clItemShopDeeplink = clItemShopDeeplink;
    this.clItemShopDeeplinkText = clItemShopDeeplinkText;
    this.ivItemShopDeeplinkImage = ivItemShopDeeplinkImage;
    this.tvItemShopDeeplinkSubtitle = tvItemShopDeeplinkSubtitle;
    this.tvItemShopDeeplinkTitle = tvItemShopDeeplinkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemShopDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemShopDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when asked. Passing parent here still gives it layout
    // params, and a null parent with attachToParent set to true makes addView fail.
    View root = inflater.inflate(R.layout.recycler_view_item_shop_deeplink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemShopDeeplinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any search, so a root of the wrong type throws ClassCastException
      // before any child is checked.
      ConstraintLayout clItemShopDeeplink = (ConstraintLayout) rootView;

      // The text container is checked first; the order of these steps decides which missing child
      // gets reported.
      id = R.id.cl_item_shop_deeplink_text;
      ConstraintLayout clItemShopDeeplinkText = rootView.findViewById(id);
      if (clItemShopDeeplinkText == null) {
        break missingId;
      }

      // This ID and the next two come from the other R class. Each lookup succeeds only if those
      // constants match the IDs in the inflated layout.
      id = com.footaction.footaction.R.id.iv_item_shop_deeplink_image;
      AppCompatImageView ivItemShopDeeplinkImage = rootView.findViewById(id);
      if (ivItemShopDeeplinkImage == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_item_shop_deeplink_subtitle;
      AppCompatTextView tvItemShopDeeplinkSubtitle = rootView.findViewById(id);
      if (tvItemShopDeeplinkSubtitle == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_item_shop_deeplink_title;
      AppCompatTextView tvItemShopDeeplinkTitle = rootView.findViewById(id);
      if (tvItemShopDeeplinkTitle == null) {
        break missingId;
      }

      return new RecyclerViewItemShopDeeplinkBinding((ConstraintLayout) rootView, clItemShopDeeplink,
          clItemShopDeeplinkText, ivItemShopDeeplinkImage, tvItemShopDeeplinkSubtitle,
          tvItemShopDeeplinkTitle);
    }
    // Example: if the text container and image are found but the subtitle is not, id holds
    // tv_item_shop_deeplink_subtitle, and the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
