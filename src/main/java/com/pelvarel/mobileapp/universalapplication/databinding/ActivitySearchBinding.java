/*
 * Binds the activity_search layout, which has no app bar field: only the content frame and the
 * root, the root also exposed as relativeLayoutActivityMyOrders. inflate builds the tree and
 * passes it to bind, which needs just one lookup before creating the holder.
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

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Typed and cast as a ConstraintLayout; the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutActivityMyOrders;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame,
      @NonNull ConstraintLayout relativeLayoutActivityMyOrders) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.relativeLayoutActivityMyOrders = relativeLayoutActivityMyOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; addView attaches
    // it only on request.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // contentFrame is the only lookup that can break out, so any missing-view exception names
    // contentFrame.
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here rather than the missing-view error.
      ConstraintLayout relativeLayoutActivityMyOrders = (ConstraintLayout) rootView;

      return new ActivitySearchBinding((ConstraintLayout) rootView, contentFrame,
          relativeLayoutActivityMyOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
