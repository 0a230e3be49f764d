/*
 * Binds the activity_my_orders layout: a CoordinatorLayout root, an app bar include wrapped in an
 * AppBarBinding, and a FrameLayout with the id contentFrame. inflate produces the tree and passes
 * it to bind. bind looks up the app bar and then the frame, and throws a NullPointerException
 * naming the first one missing. The root is also exposed as relativeLayoutActivityMyOrders.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a nested binding built from the view at app_bar, and it is created before contentFrame
   * is looked up.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This is the root view itself, cast in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout relativeLayoutActivityMyOrders;

  private ActivityMyOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull FrameLayout contentFrame,
      @NonNull CoordinatorLayout relativeLayoutActivityMyOrders) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.relativeLayoutActivityMyOrders = relativeLayoutActivityMyOrders;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so placing the root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. The manual add that follows needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }
      // This wrapping happens even if contentFrame is missing afterwards, in which case the result
      // is discarded before the exception is thrown.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.contentFrame;
      FrameLayout contentFrame = rootView.findViewById(R.id.contentFrame);
      if (contentFrame == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a CoordinatorLayout, and it runs
      // only after both lookups succeed.
      CoordinatorLayout relativeLayoutActivityMyOrders = (CoordinatorLayout) rootView;

      return new ActivityMyOrdersBinding((CoordinatorLayout) rootView, binding_appBar, contentFrame,
          relativeLayoutActivityMyOrders);
    }
    // For example, when contentFrame is absent, id is R.id.contentFrame and the message ends with
    // a name of the form package:id/contentFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
