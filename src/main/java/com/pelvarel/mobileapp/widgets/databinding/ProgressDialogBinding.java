/*
 * Binds the progress_dialog layout, exposing an indeterminate progress bar and its message text
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind finds both
 * children by id and throws with the name of the first one missing.
 */
package com.pelvarel.mobileapp.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.widgets.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final TextView progressBarMessage;

  private ProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar indeterminateBar, @NonNull TextView progressBarMessage) {
    this.rootView = rootView;
    this.indeterminateBar = indeterminateBar;
    this.progressBarMessage = progressBarMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched before progress_bar_message, so a layout lacking both reports only
      // indeterminate_bar.
      id = R.id.indeterminate_bar;
      ProgressBar indeterminateBar = rootView.findViewById(id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_message;
      TextView progressBarMessage = rootView.findViewById(id);
      if (progressBarMessage == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A missing child is therefore reported
      // before a root that is not a LinearLayout.
      return new ProgressDialogBinding((LinearLayout) rootView, indeterminateBar,
          progressBarMessage);
    }
    // id holds the last lookup attempted, which is the one that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
