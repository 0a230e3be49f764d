/*
 * Binds the VIP summary screen, whose root is a LinearLayout holding an included app bar and a
 * content frame. inflate creates the tree and passes its root to bind. bind finds the app bar,
 * wraps it as a nested AppBarBinding, then finds the frame, and throws naming the first view that
 * is missing. The root is stored both privately for getRoot and as relativeLayoutBodyRoot.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ActivityVipSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBarVipSummary;

  @NonNull
  public final FrameLayout frameLayoutContent;

  /**
   * Same LinearLayout object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout relativeLayoutBodyRoot;

  /**
   * Only bind calls this, after both lookups succeed, so no field is null.
   */
  private ActivityVipSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBarVipSummary, @NonNull FrameLayout frameLayoutContent,
      @NonNull LinearLayout relativeLayoutBodyRoot) {
    this.rootView = rootView;
    this.appBarVipSummary = appBarVipSummary;
    this.frameLayoutContent = frameLayoutContent;
    this.relativeLayoutBodyRoot = relativeLayoutBodyRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar_vip_summary;
      // Checked first; a missing app bar stops the lookups before frame_layout_content is tried.
      View appBarVipSummary = rootView.findViewById(id);
      if (appBarVipSummary == null) {
        break missingId;
      }
      AppBarBinding binding_appBarVipSummary = AppBarBinding.bind(appBarVipSummary);

      id = com.footaction.footaction.R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout relativeLayoutBodyRoot = (LinearLayout) rootView;

      return new ActivityVipSummaryBinding((LinearLayout) rootView, binding_appBarVipSummary,
          frameLayoutContent, relativeLayoutBodyRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
