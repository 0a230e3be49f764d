/*
 * Binds the forgot-password screen's root to its included app bar binding, and also exposes the
 * root under a second name. The inflate overloads load the layout and call bind, which needs only
 * the app bar to be present. If it is missing, bind throws with that id's resource name.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.footaction.footaction.R;

public final class ActivityForgotBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appbar;

  /**
   * Not found by id: bind assigns the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayoutForgot;

  private ActivityForgotBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appbar,
      @NonNull ConstraintLayout coordinatorLayoutForgot) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayoutForgot = coordinatorLayoutForgot;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added with addView, so
   * parent must then be non-null.
   */
  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      View appbar;
      id = R.id.appbar;
      appbar = rootView.findViewById(id);
      // The app bar is the only lookup, so this break is the only path to the throw.
      if (appbar == null) {
        break missingId;
      }
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      // The root is cast rather than searched; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout coordinatorLayoutForgot = (ConstraintLayout) rootView;

      return new ActivityForgotBinding((ConstraintLayout) rootView, binding_appbar,
          coordinatorLayoutForgot);
    }
    // id can only hold the app bar id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
