/*
 * Binds the edit-profile screen's root to its app bar binding and content frame, and also exposes
 * the root under a second name. The inflate overloads load the layout and call bind, which finds
 * the app bar, wraps it, then looks up the frame. A missing view makes bind throw with that id's
 * resource name, so a returned binding has every field set.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityEditProfileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Not found by id: bind fills this with the root itself, so it aliases rootView.
   */
  @NonNull
  public final ConstraintLayout clEditProfileActivity;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull ConstraintLayout clEditProfileActivity,
      @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clEditProfileActivity = clEditProfileActivity;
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
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added with addView, so parent must be non-null;
   * otherwise it is only used to build layout params.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      View appBar;
      id = R.id.app_bar;
      appBar = rootView.findViewById(id);
      // A null app bar skips the whole block with id left at the app bar id, which the error below
      // reports.
      if (appBar != null) {
        AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
        // The root is cast rather than searched; a root that is not a ConstraintLayout throws
        // ClassCastException here.
        ConstraintLayout clEditProfileActivity = (ConstraintLayout) rootView;

        // This id comes from the fully qualified R class, while the app bar id and the layout come
        // from the imported one; it must still name a view in this layout.
        id = com.footaction.footaction.R.id.frame_layout_content;
        FrameLayout frameLayoutContent = (FrameLayout) rootView.findViewById(id);
        if (frameLayoutContent == null) {
          break missingId;
        }

        return new ActivityEditProfileBinding((ConstraintLayout) rootView, binding_appBar,
            clEditProfileActivity, frameLayoutContent);
      }
    }
    // Reached only after a failed lookup; id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
