/*
 * Wraps the info callout layout and exposes its root container, icon and title as final fields.
 * inflate builds the layout and passes the new root to bind, and bind can also be called on a view
 * the caller already has. bind finds the two children by id and throws at the first one absent.
 */
package com.pelvarel.mobileapp.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.widgets.R;

public final class ViewTextInfoCalloutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final AppCompatImageView ivViewInfoIcon;

  @NonNull
  public final AppCompatTextView tvCalloutTitle;

  private ViewTextInfoCalloutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintParent, @NonNull AppCompatImageView ivViewInfoIcon,
      @NonNull AppCompatTextView tvCalloutTitle) {
    this.rootView = rootView;
    this.constraintParent = constraintParent;
    this.ivViewInfoIcon = ivViewInfoIcon;
    this.tvCalloutTitle = tvCalloutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextInfoCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextInfoCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_text_info_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextInfoCalloutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before either id
      // is looked up.
      ConstraintLayout constraintParent = (ConstraintLayout) rootView;

      id = R.id.iv_view_info_icon;
      AppCompatImageView ivViewInfoIcon = rootView.findViewById(id);
      if (ivViewInfoIcon == null) {
        break missingId;
      }

      // Reached only when the icon was found, so a layout missing both views reports
      // iv_view_info_icon.
      id = R.id.tv_callout_title;
      AppCompatTextView tvCalloutTitle = rootView.findViewById(id);
      if (tvCalloutTitle == null) {
        break missingId;
      }

      return new ViewTextInfoCalloutBinding((ConstraintLayout) rootView, constraintParent,
          ivViewInfoIcon, tvCalloutTitle);
    }
    // id holds the id whose lookup failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
