/*
 * Binds the activity_message_center_detail layout. The layout has a ConstraintLayout root, an
 * included app bar exposed as an AppBarBinding and a frame_layout_content FrameLayout. inflate
 * builds the tree and passes it to bind. bind finds and wraps the app bar first, then finds the
 * frame. It throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityMessageCenterDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding over the view found at appbar, built during bind before the frame is
   * checked.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityMessageCenterDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMessageCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent that is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_message_center_detail,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is wrapped before the frame is checked. If frame_layout_content then turns out
      // to be missing, this nested binding is dropped and the exception names the frame.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(R.id.frame_layout_content);
      if (frameLayoutContent == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new ActivityMessageCenterDetailBinding((ConstraintLayout) rootView, binding_appbar,
          frameLayoutContent);
    }
    // id is either appbar or frame_layout_content, depending on which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
