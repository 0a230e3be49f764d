/*
 * Wraps the create-account content layout, whose root is a single FrameLayout exposed both through
 * getRoot and as contentFrame. inflate builds the view from the layout resource, adds it to a
 * parent if asked, and hands it to bind. bind only casts the root, because no children are looked
 * up.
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

public final class ContentCreateAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private ContentCreateAccountBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters fit it. Attachment happens afterwards,
    // so the root view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.content_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCreateAccountBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and yield a binding holding null, so a null root is
    // rejected here with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new ContentCreateAccountBinding((FrameLayout) rootView, contentFrame);
  }
}
