/*
 * Binds the scrolling toolbar layout, a single androidx Toolbar at its root. The code follows the
 * same path as the other single-view bindings: inflate unattached, attach if asked, then bind.
 * bind rejects null, casts the root, and exposes it as both root and toolbar.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ToolbarScrollingBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Holds the root Toolbar itself, not a looked-up child.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarScrollingBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's Toolbar and not the parent. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarScrollingBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds and would let a null reach both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarScrollingBinding((Toolbar) rootView, toolbar);
  }
}
