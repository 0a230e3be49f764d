/*
 * Binds the activity_shop_nav_section_item layout into typed fields for its root, content frame
 * and included app bar. The inflate overloads create the tree and delegate to bind. bind casts the
 * root, then looks up frame_layout_content and layout_app_bar in that order, wrapping the app bar
 * in AppBarBinding. The holder is created only after both lookups succeed; otherwise an exception
 * names the first missing id.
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

public final class ActivityShopNavSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, set from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout clShopNavSectionItemRoot;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final AppBarBinding layoutAppBar;

  private ActivityShopNavSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShopNavSectionItemRoot,
      @NonNull FrameLayout frameLayoutContent, @NonNull AppBarBinding layoutAppBar) {
    this.rootView = rootView;
    this.clShopNavSectionItemRoot = clShopNavSectionItemRoot;
    this.frameLayoutContent = frameLayoutContent;
    this.layoutAppBar = layoutAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopNavSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopNavSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; when attachToParent is true, addView
    // attaches it afterwards.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.activity_shop_nav_section_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopNavSectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any id is set, so a wrong root type throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout clShopNavSectionItemRoot = (ConstraintLayout) rootView;

      id = R.id.frame_layout_content;
      FrameLayout frameLayoutContent = rootView.findViewById(id);
      if (frameLayoutContent == null) {
        break missingId;
      }

      // Reached only if the content frame exists, so a message naming layout_app_bar means only
      // the app bar was missing.
      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      AppBarBinding binding_layoutAppBar = AppBarBinding.bind(layoutAppBar);

      return new ActivityShopNavSectionItemBinding((ConstraintLayout) rootView,
          clShopNavSectionItemRoot, frameLayoutContent, binding_layoutAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
