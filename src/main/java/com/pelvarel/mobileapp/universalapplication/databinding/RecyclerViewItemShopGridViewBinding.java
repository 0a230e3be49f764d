/*
 * Binds a grid section list item whose constraint layout root holds a title, a button, a recycler
 * view and an included error card. Both inflate overloads end in bind. bind looks up the children
 * in order, wraps the included card in an InfoCardErrorBinding as soon as it is found, and throws
 * on the first child that is missing. A returned binding therefore has every field set.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class RecyclerViewItemShopGridViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGridView;

  /**
   * This holds the root object again, the same as rootView.
   */
  @NonNull
  public final ConstraintLayout clItemGridView;

  @NonNull
  public final InfoCardErrorBinding itemShopGridViewInfoCardError;

  @NonNull
  public final RecyclerView rvItemGridView;

  @NonNull
  public final AppCompatTextView tvItemGridViewTitle;

  private RecyclerViewItemShopGridViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGridView, @NonNull ConstraintLayout clItemGridView,
      @NonNull InfoCardErrorBinding itemShopGridViewInfoCardError,
      @NonNull RecyclerView rvItemGridView, @NonNull AppCompatTextView tvItemGridViewTitle) {
    this.rootView = rootView;
    this.btnGridView = btnGridView;
    this.clItemGridView = clItemGridView;
    this.itemShopGridViewInfoCardError = itemShopGridViewInfoCardError;
    this.rvItemGridView = rvItemGridView;
    this.tvItemGridViewTitle = tvItemGridViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemShopGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemShopGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_item_shop_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemShopGridViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the button is searched first, its absence is reported even when later children are
      // missing too.
      id = R.id.btn_grid_view;
      AppCompatButton btnGridView = rootView.findViewById(id);
      if (btnGridView == null) {
        break missingId;
      }

      // This cast runs after the button lookup, so a root of the wrong type throws
      // ClassCastException only once the button is found.
      ConstraintLayout clItemGridView = (ConstraintLayout) rootView;

      id = R.id.item_shop_grid_view_info_card_error;
      View itemShopGridViewInfoCardError = rootView.findViewById(id);
      if (itemShopGridViewInfoCardError == null) {
        break missingId;
      }
      // The nested bind runs before the recycler view and title are searched. Any exception it
      // throws propagates directly instead of producing the missing-view message below.
      InfoCardErrorBinding binditemShopGridViewInfoCardError = InfoCardErrorBinding.bind(itemShopGridViewInfoCardError);

      id = R.id.rv_item_grid_view;
      RecyclerView rvItemGridView = rootView.findViewById(id);
      if (rvItemGridView == null) {
        break missingId;
      }

      id = R.id.tv_item_grid_view_title;
      AppCompatTextView tvItemGridViewTitle = rootView.findViewById(id);
      if (tvItemGridViewTitle == null) {
        break missingId;
      }

      return new RecyclerViewItemShopGridViewBinding((ConstraintLayout) rootView, btnGridView,
          clItemGridView, binditemShopGridViewInfoCardError, rvItemGridView, tvItemGridViewTitle);
    }
    // Example: with the button, card and recycler view present but no title, id holds
    // tv_item_grid_view_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
