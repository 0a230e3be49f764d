/*
 * Binds the activity_register_in_store_vip_number layout into typed fields. Either inflate
 * overload creates the tree and passes its root to bind, which requires the app bar, wraps it in
 * an AppBarBinding and returns an immutable holder. The root itself is the only other view kept,
 * so getRoot and constraintLayoutActivityRegisterInStoreVipNumber refer to the same object.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class ActivityRegisterInStoreVipNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appbar;

  /**
   * Same object as rootView: bind takes it from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutActivityRegisterInStoreVipNumber;

  private ActivityRegisterInStoreVipNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appbar,
      @NonNull ConstraintLayout constraintLayoutActivityRegisterInStoreVipNumber) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.constraintLayoutActivityRegisterInStoreVipNumber = constraintLayoutActivityRegisterInStoreVipNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterInStoreVipNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInStoreVipNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; the optional addView
    // afterwards still lets the parent supply layout params.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_register_in_store_vip_number,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterInStoreVipNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the appbar lookup can break out here, so a failure message always names appbar.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      // There is no lookup here: a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout constraintLayoutActivityRegisterInStoreVipNumber = (ConstraintLayout) rootView;

      return new ActivityRegisterInStoreVipNumberBinding((ConstraintLayout) rootView, binding_appbar,
          constraintLayoutActivityRegisterInStoreVipNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
