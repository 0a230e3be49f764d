/*
 * Binds the alert_dialog_text_info_callout layout, exposing a linear layout, the scrolling root
 * and a WebView. inflate creates the tree and passes it to bind. bind looks up the two required
 * children and fails with the missing id's name if either is absent.
 */
package com.pelvarel.mobileapp.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.widgets.R;

public final class AlertDialogTextInfoCalloutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout relativeLayoutUserName;

  @NonNull
  public final ScrollView scrollViewChangeUserName;

  @NonNull
  public final WebView webView;

  private AlertDialogTextInfoCalloutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout relativeLayoutUserName, @NonNull ScrollView scrollViewChangeUserName,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.relativeLayoutUserName = relativeLayoutUserName;
    this.scrollViewChangeUserName = scrollViewChangeUserName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogTextInfoCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogTextInfoCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_text_info_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogTextInfoCalloutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both this view and web_view are missing, only
      // relative_layout_user_name is reported.
      id = R.id.relative_layout_user_name;
      LinearLayout relativeLayoutUserName = rootView.findViewById(id);
      if (relativeLayoutUserName == null) {
        break missingId;
      }

      // Not looked up: the root itself fills this field, so it can never be reported missing.
      // scrollViewChangeUserName and rootView end up as the same object. A root that is not a
      // ScrollView fails here with a ClassCastException before web_view is searched.
      ScrollView scrollViewChangeUserName  = (ScrollView) rootView;

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new AlertDialogTextInfoCalloutBinding((ScrollView) rootView, relativeLayoutUserName,
          scrollViewChangeUserName, webView);
    }
    // id still holds whichever lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
