/*
 * Binds the entry-submission screen's root to its included app bar binding and a content frame.
 * The inflate overloads load the layout and call bind, which looks up the app bar first and then
 * the frame. Any missing view ends in a NullPointerException that names its resource.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.footaction.footaction.R;

public final class ActivityEntrySubmissionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included app bar, built by AppBarBinding.bind from the view found
   * under its id.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityEntrySubmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appbar, @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frameLayoutContent = frameLayoutContent;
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
  public static ActivityEntrySubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout comes from the fully qualified R class; the ids in bind come from the imported one.
   * When attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityEntrySubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_entry_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrySubmissionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      View appbar;
      id = R.id.appbar;
      appbar = rootView.findViewById(id);
      // A null app bar skips the block, leaving id at the app bar id for the error.
      if (appbar != null) {
        AppBarBinding binding_appbar = AppBarBinding.bind(appbar);
        id = R.id.frame_layout_content;
        FrameLayout frameLayoutContent = (FrameLayout) rootView.findViewById(id);
        if (frameLayoutContent == null) {
          break missingId;
        }

        // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
        // here.
        return new ActivityEntrySubmissionBinding((ConstraintLayout) rootView, binding_appbar,
            frameLayoutContent);
      }
    }
    // Reached only after a failed lookup, with id still naming that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
