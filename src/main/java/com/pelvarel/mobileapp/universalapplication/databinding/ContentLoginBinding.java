/*
 * Wraps the login content layout, whose root is a FrameLayout and is the only view the binding
 * holds. The root is kept as rootView for getRoot and as contentFrame for callers, both the same
 * instance. inflate creates the view and optionally attaches it, then delegates to bind, which
 * only validates and casts the root.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ContentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private ContentLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a parent at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A non-null parent is required when
    // attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.content_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    // A cast of null would not throw, so this guard is what stops a null root from producing a
    // binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the content frame; a different root type throws ClassCastException.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new ContentLoginBinding((FrameLayout) rootView, contentFrame);
  }
}
