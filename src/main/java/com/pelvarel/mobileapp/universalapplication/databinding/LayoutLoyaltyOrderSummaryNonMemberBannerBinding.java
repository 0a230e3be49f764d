/*
 * Gives typed access to the layout_loyalty_order_summary_non_member_banner layout through its
 * ConstraintLayout root only, without binding any child views. inflate builds the tree and passes
 * the root to bind, which checks for null and casts it.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.pelvarel.mobileapp.universalapplication.R;

public final class LayoutLoyaltyOrderSummaryNonMemberBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutLoyaltyOrderSummaryNonMemberBannerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyOrderSummaryNonMemberBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyOrderSummaryNonMemberBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params while inflating; the view is added to it afterwards only
    // when asked, and a null parent then fails.
    View root = inflater.inflate(R.layout.layout_loyalty_order_summary_non_member_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyOrderSummaryNonMemberBannerBinding bind(@NonNull View rootView) {
    // A null root stops here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException here.
    return new LayoutLoyaltyOrderSummaryNonMemberBannerBinding((ConstraintLayout) rootView);
  }
}
