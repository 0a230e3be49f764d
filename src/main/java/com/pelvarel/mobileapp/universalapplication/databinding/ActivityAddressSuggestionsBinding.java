/*
 * Gives typed access to the activity_address_suggestions layout, whose root is a ConstraintLayout
 * holding a content frame and an included app bar. inflate builds the tree and hands its root to
 * bind; bind looks both views up, wraps the app bar in an AppBarBinding and stops with a
 * NullPointerException naming the first view it can't find.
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

public final class ActivityAddressSuggestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final AppBarBinding layoutAppBar;

  private ActivityAddressSuggestionsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayoutContent, @NonNull AppBarBinding layoutAppBar) {
    this.rootView = rootView;
    this.frameLayoutContent = frameLayoutContent;
    this.layoutAppBar = layoutAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params; the view joins parent below only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_address_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null one jumps past the return with id set to its id,
    // e.g. R.id.frame_layout_content when the frame is absent, so the app bar is then never looked
    // up.
    missingId: {
      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      // A root that isn't a ConstraintLayout throws ClassCastException here, after both views were
      // found.
      return new ActivityAddressSuggestionsBinding((ConstraintLayout) rootView, frameLayoutContent, binding_layoutAppBar);
    }
    // getResourceName gives the full package:id/name form, so the message names the id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
