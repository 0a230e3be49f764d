/*
 * Binds a divider layout whose root is a bare View, exposed as viewDivider. The inflate overloads
 * inflate without attaching, add the view to the parent when asked, and pass it to bind. No cast
 * is needed, so bind only rejects null before storing the root in both fields.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ViewDivider56dpMarginStartBinding {
  @NonNull
  private final View rootView;

  /**
   * The root view itself, typed as View, so any view passed to bind is accepted.
   */
  @NonNull
  public final View viewDivider;

  private ViewDivider56dpMarginStartBinding(@NonNull View rootView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDivider56dpMarginStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDivider56dpMarginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned value the divider view. With attachToParent true, a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.view_divider_56dp_margin_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDivider56dpMarginStartBinding bind(@NonNull View rootView) {
    // This null check is the only validation bind performs, because it has no cast and no lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View viewDivider = rootView;

    return new ViewDivider56dpMarginStartBinding(rootView, viewDivider);
  }
}
