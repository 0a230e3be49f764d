/*
 * Holds typed references to the views of the fragment_about_flx layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required view by id and calls the private constructor only when every
 * lookup succeeds. bind can also be called directly on a tree inflated elsewhere. Every field is
 * final and set once, so an instance reflects the tree it was bound to and is not refreshed if
 * views are later replaced.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentAboutFlxBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns. clRootAboutFlx holds the same object, because bind
   * passes the one cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonJoinFlxNow;

  @NonNull
  public final ConstraintLayout cardViewFlx;

  @NonNull
  public final ConstraintLayout clRootAboutFlx;

  /**
   * Groups are ConstraintLayout helpers whose visibility applies to every view they reference, so
   * each group shows or hides its set of views as one unit.
   */
  @NonNull
  public final Group groupAboutFlxMember;

  @NonNull
  public final Group groupAboutFlxNonMember;

  @NonNull
  public final Group groupAboutFlxProgress;

  @NonNull
  public final AppCompatImageView imageViewFlx;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarAboutFlxPoints;

  @NonNull
  public final AppCompatTextView tvAboutFlxDesc;

  @NonNull
  public final AppCompatTextView tvAboutFlxPoints;

  @NonNull
  public final AppCompatTextView tvAboutFlxPointsToNextTier;

  @NonNull
  public final AppCompatTextView tvLifetimePoints;

  @NonNull
  public final AppCompatTextView tvPointsProgress;

  @NonNull
  public final WebView webViewAboutFlx;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling this.
   */
  private FragmentAboutFlxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonJoinFlxNow, @NonNull ConstraintLayout cardViewFlx,
      @NonNull ConstraintLayout clRootAboutFlx, @NonNull Group groupAboutFlxMember,
      @NonNull Group groupAboutFlxNonMember, @NonNull Group groupAboutFlxProgress,
      @NonNull AppCompatImageView imageViewFlx, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarAboutFlxPoints, @NonNull AppCompatTextView tvAboutFlxDesc,
      @NonNull AppCompatTextView tvAboutFlxPoints,
      @NonNull AppCompatTextView tvAboutFlxPointsToNextTier,
      @NonNull AppCompatTextView tvLifetimePoints, @NonNull AppCompatTextView tvPointsProgress,
      @NonNull WebView webViewAboutFlx) {
    this.rootView = rootView;
    this.buttonJoinFlxNow = buttonJoinFlxNow;
    this.cardViewFlx = cardViewFlx;
    this.clRootAboutFlx = clRootAboutFlx;
    this.groupAboutFlxMember = groupAboutFlxMember;
    this.groupAboutFlxNonMember = groupAboutFlxNonMember;
    this.groupAboutFlxProgress = groupAboutFlxProgress;
    this.imageViewFlx = imageViewFlx;
    this.progressBar = progressBar;
    this.progressBarAboutFlxPoints = progressBarAboutFlxPoints;
    this.tvAboutFlxDesc = tvAboutFlxDesc;
    this.tvAboutFlxPoints = tvAboutFlxPoints;
    this.tvAboutFlxPointsToNextTier = tvAboutFlxPointsToNextTier;
    this.tvLifetimePoints = tvLifetimePoints;
    this.tvPointsProgress = tvPointsProgress;
    this.webViewAboutFlx = webViewAboutFlx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentAboutFlxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutFlxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so the inflater never attaches the root itself
    // and the explicit addView below is the only attach; a given parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_about_flx, parent, false);
    // A true flag needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in field order, so when two are missing only the earlier one is named: with
   * button_join_flx_now and card_view_flx both absent, the message names button_join_flx_now.
   */
  @NonNull
  public static FragmentAboutFlxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is assigned before each lookup, so a break leaves it holding the id that failed. The
    // code after the block relies on this and is reached only through a break.
    missingId: {
      id = R.id.button_join_flx_now;
      AppCompatButton buttonJoinFlxNow = rootView.findViewById(id);
      if (buttonJoinFlxNow == null) {
        break missingId;
      }

      id = R.id.card_view_flx;
      ConstraintLayout cardViewFlx = rootView.findViewById(id);
      if (cardViewFlx == null) {
        break missingId;
      }

      // The root is used as it is rather than looked up. rootView must be a ConstraintLayout or
      // this cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout clRootAboutFlx = (ConstraintLayout) rootView;

      id = R.id.group_about_flx_member;
      Group groupAboutFlxMember = rootView.findViewById(id);
      if (groupAboutFlxMember == null) {
        break missingId;
      }

      id = R.id.group_about_flx_non_member;
      Group groupAboutFlxNonMember = rootView.findViewById(id);
      if (groupAboutFlxNonMember == null) {
        break missingId;
      }

      id = R.id.group_about_flx_progress;
      Group groupAboutFlxProgress = rootView.findViewById(id);
      if (groupAboutFlxProgress == null) {
        break missingId;
      }

      id = R.id.image_view_flx;
      AppCompatImageView imageViewFlx = rootView.findViewById(id);
      if (imageViewFlx == null) {
        break missingId;
      }

      // This id is referenced through a different R class than its neighbours; the lookup succeeds
      // only if that constant equals the id set on the progress bar in this tree.
      id = com.footaction.footaction.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_about_flx_points;
      ProgressBar progressBarAboutFlxPoints = rootView.findViewById(id);
      if (progressBarAboutFlxPoints == null) {
        break missingId;
      }

      id = R.id.tv_about_flx_desc;
      AppCompatTextView tvAboutFlxDesc = rootView.findViewById(id);
      if (tvAboutFlxDesc == null) {
        break missingId;
      }

      id = R.id.tv_about_flx_points;
      AppCompatTextView tvAboutFlxPoints = rootView.findViewById(id);
      if (tvAboutFlxPoints == null) {
        break missingId;
      }

      id = R.id.tv_about_flx_points_to_next_tier;
      AppCompatTextView tvAboutFlxPointsToNextTier = rootView.findViewById(id);
      if (tvAboutFlxPointsToNextTier == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_points;
      AppCompatTextView tvLifetimePoints = rootView.findViewById(id);
      if (tvLifetimePoints == null) {
        break missingId;
      }

      id = R.id.tv_points_progress;
      AppCompatTextView tvPointsProgress = rootView.findViewById(id);
      if (tvPointsProgress == null) {
        break missingId;
      }

      id = R.id.web_view_about_flx;
      WebView webViewAboutFlx = rootView.findViewById(id);
      if (webViewAboutFlx == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which keeps every NonNull field
      // non-null.
      return new FragmentAboutFlxBinding((ConstraintLayout) rootView, buttonJoinFlxNow,
          cardViewFlx, clRootAboutFlx, groupAboutFlxMember, groupAboutFlxNonMember,
          groupAboutFlxProgress, imageViewFlx, progressBar, progressBarAboutFlxPoints,
          tvAboutFlxDesc, tvAboutFlxPoints, tvAboutFlxPointsToNextTier, tvLifetimePoints,
          tvPointsProgress, webViewAboutFlx);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // these resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that bind returns either a complete binding or nothing; code binding a tree that
    // may lack a view must ensure the view exists or catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
