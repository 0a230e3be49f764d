/*
 * Binds the order summary layout. Its ConstraintLayout root is exposed both through getRoot and as
 * the constraintLayout field, and its FrameLayout content container is required. The inflate
 * overloads inflate without attaching, add the view to the parent on request, and then call bind.
 * bind has only one lookup, so it throws in place instead of breaking out of a labeled block.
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

public final class ActivityOrderSummaryLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayoutContent;

  private ActivityOrderSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayoutContent) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.frameLayoutContent = frameLayoutContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns this layout's root, not the parent, for bind to
    // use.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_order_summary_layout,
        parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSummaryLayoutBinding bind(@NonNull View rootView) {
      // The root doubles as constraintLayout. This cast runs before any lookup and throws
      // ClassCastException if the root is another view type.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      int id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
          // The numeric id is turned into its resource name so the exception names the view that
          // was not found.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new ActivityOrderSummaryLayoutBinding((ConstraintLayout) rootView, constraintLayout,
          frameLayoutContent);
  }
}
