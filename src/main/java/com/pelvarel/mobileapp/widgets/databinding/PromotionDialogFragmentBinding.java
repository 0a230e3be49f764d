/*
 * Binds the promotion_dialog_fragment layout, exposing its ConstraintLayout root, also as
 * clPromoDialogFragment, and the WebView that shows promotions. inflate creates the tree and calls
 * bind. bind casts the root and requires a wv_promotions child.
 */
package com.pelvarel.mobileapp.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.widgets.R;

public final class PromotionDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPromoDialogFragment;

  @NonNull
  public final WebView wvPromotions;

  private PromotionDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPromoDialogFragment, @NonNull WebView wvPromotions) {
    this.rootView = rootView;
    this.clPromoDialogFragment = clPromoDialogFragment;
    this.wvPromotions = wvPromotions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promotion_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as clPromoDialogFragment. The cast runs before the lookup, so a wrong
      // root type fails with a ClassCastException rather than a missing-id message.
      ConstraintLayout clPromoDialogFragment = (ConstraintLayout) rootView;

      // wv_promotions is the only child looked up, so it is the only id this bind can report.
      id = R.id.wv_promotions;
      WebView wvPromotions = rootView.findViewById(id);
      if (wvPromotions == null) {
        break missingId;
      }

      return new PromotionDialogFragmentBinding((ConstraintLayout) rootView,
          clPromoDialogFragment, wvPromotions);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
