/*
 * Gives typed access to the card_view_clear_pay_payments layout through its ConstraintLayout root
 * alone, as no child views are bound. inflate builds the tree and passes the root to bind, which
 * checks it for null and casts it.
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

public final class CardViewClearPayPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CardViewClearPayPaymentsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewClearPayPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewClearPayPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params during inflation; the view is added to it afterwards only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_view_clear_pay_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewClearPayPaymentsBinding bind(@NonNull View rootView) {
    // A null root stops here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that isn't a ConstraintLayout throws ClassCastException.
    return new CardViewClearPayPaymentsBinding((ConstraintLayout) rootView);
  }
}
