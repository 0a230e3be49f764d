/*
 * Binds the activity_secret layout into typed fields for the app bar, the content frame and the
 * root, the root also exposed as secretConstraintLayout. Both inflate overloads hand the new tree
 * to bind. bind finds app_bar and then content_frame, wraps the app bar in AppBarBinding, and
 * creates the holder only after both lookups succeed.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivitySecretBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same instance as rootView, assigned by cast in bind.
   */
  @NonNull
  public final ConstraintLayout secretConstraintLayout;

  private ActivitySecretBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout secretConstraintLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.secretConstraintLayout = secretConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is neither given container
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order sets what the exception reports: with both views missing, only app_bar is
    // named.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // Cast after both lookups, so a wrong root type surfaces as ClassCastException only once
      // both views were found.
      ConstraintLayout secretConstraintLayout = (ConstraintLayout) rootView;

      return new ActivitySecretBinding((ConstraintLayout) rootView, binding_appBar, contentFrame,
          secretConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
