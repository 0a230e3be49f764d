/*
 * Wraps the complete-account activity layout in references to an included app bar and a content
 * frame. inflate builds the root and passes it to bind. bind finds the app bar, wraps it in
 * AppBarBinding, and then finds the frame. It returns the holder with the root cast to
 * ConstraintLayout, or throws when either view is missing.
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

import com.footaction.footaction.R;

public final class ActivityCompleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityCompleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appbar, @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frameLayoutContent = frameLayoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, so bind gets the view
    // it casts. If the parent were attached here, the parent would be returned instead.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_complete_account, parent,
        false);
    // This path dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The app bar is checked first. If both views are absent, the message names appbar rather
      // than frame_layout_content.
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      return new ActivityCompleteAccountBinding((ConstraintLayout) rootView, binding_appbar,
          frameLayoutContent);
    }
    // On a missing frame, id equals frame_layout_content's id. getResourceName then produces the
    // full name that the NullPointerException message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
