/*
 * Binds the account-creation screen's root to its included app bar binding and its content frame.
 * The inflate overloads load the layout and call bind, which checks the app bar first and then the
 * frame. A missing view makes bind throw with that view's resource name instead of returning a
 * partial binding.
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

public final class ActivityCreateAccountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included app bar's binding rather than its raw view.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityCreateAccountBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout resource comes from the fully qualified R class and the view ids from the imported
   * one. When attachToParent is true, the root is added with addView, so parent must be non-null.
   */
  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      View appbar;
      id = R.id.appbar;
      appbar = rootView.findViewById(id);
      // A null app bar skips the block with id still set to the app bar id, so the error names it.
      if (appbar != null) {
        AppBarBinding binding_appbar = AppBarBinding.bind(appbar);
        id = R.id.frame_layout_content;
        FrameLayout frameLayoutContent = (FrameLayout) rootView.findViewById(id);
        if (frameLayoutContent == null) {
          break missingId;
        }

        // The root is cast here, so a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new ActivityCreateAccountBinding((ConstraintLayout) rootView, binding_appbar,
            frameLayoutContent);
      }
    }
    // Reached only when a lookup came back null; id holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
