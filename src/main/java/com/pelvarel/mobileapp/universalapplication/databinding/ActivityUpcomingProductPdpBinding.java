/*
 * Binds the upcoming-product detail screen. inflate builds the layout, and bind resolves the
 * content frame, the included app bar and the info card by id, failing on the first one not found.
 * The ConstraintLayout root is stored both for getRoot and as clRootPdp. The app bar is exposed as
 * a nested AppBarBinding rather than as a plain view.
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
import com.pelvarel.mobileapp.widgets.InfoCard;

public final class ActivityUpcomingProductPdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootPdp;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Built by AppBarBinding.bind from the include_app_bar view, so the app bar's children are
   * reached through it.
   */
  @NonNull
  public final AppBarBinding includeAppBar;

  @NonNull
  public final InfoCard infoCard;

  private ActivityUpcomingProductPdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootPdp, @NonNull FrameLayout flContent,
      @NonNull AppBarBinding includeAppBar, @NonNull InfoCard infoCard) {
    this.rootView = rootView;
    this.clRootPdp = clRootPdp;
    this.flContent = flContent;
    this.includeAppBar = includeAppBar;
    this.infoCard = infoCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcomingProductPdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcomingProductPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means bind always works on this layout's root.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_upcoming_product_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcomingProductPdpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is taken by cast before any lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException first.
      ConstraintLayout clRootPdp = (ConstraintLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.include_app_bar;
      View includeAppBar = rootView.findViewById(id);
      if (includeAppBar == null) {
        break missingId;
      }
      // Runs only after include_app_bar was found; an exception from the nested bind leaves
      // info_card unchecked.
      AppBarBinding binding_includeAppBar = AppBarBinding.bind(includeAppBar);

      id = R.id.info_card;
      InfoCard infoCard = rootView.findViewById(id);
      if (infoCard == null) {
        break missingId;
      }

      return new ActivityUpcomingProductPdpBinding((ConstraintLayout) rootView, clRootPdp,
          flContent, binding_includeAppBar, infoCard);
    }
    // Names whichever of fl_content, include_app_bar or info_card was checked last, because id
    // still holds it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
