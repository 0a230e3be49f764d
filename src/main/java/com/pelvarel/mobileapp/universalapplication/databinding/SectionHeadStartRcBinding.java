/*
 * Holds typed references to the views of the section_head_start_rc layout: a ConstraintLayout root
 * holding a LinearLayout, a ProgressBar, four text views and a plain View. inflate builds the tree
 * and passes its root to bind, which casts the root first and then finds each remaining child by
 * id, stopping at the first one missing. Since that failure throws, any instance that exists holds
 * all eight views.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class SectionHeadStartRcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under another name, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clcHeadStart;

  @NonNull
  public final LinearLayout llHeadStartCallout;

  /**
   * Visibility and progress are left as the layout declares them; bind only locates this bar.
   */
  @NonNull
  public final ProgressBar progressBarHeadStart;

  @NonNull
  public final AppCompatTextView textViewNoHeadStart;

  @NonNull
  public final AppCompatTextView tvAddHeadStartDesc;

  @NonNull
  public final AppCompatTextView tvAddHeadStartTitle;

  @NonNull
  public final AppCompatTextView tvYourHeadStart;

  /**
   * Typed as a plain View, so any widget with this id satisfies bind; callers needing a subtype
   * must cast it themselves.
   */
  @NonNull
  public final View viewHeadStart;

  private SectionHeadStartRcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clcHeadStart, @NonNull LinearLayout llHeadStartCallout,
      @NonNull ProgressBar progressBarHeadStart, @NonNull AppCompatTextView textViewNoHeadStart,
      @NonNull AppCompatTextView tvAddHeadStartDesc, @NonNull AppCompatTextView tvAddHeadStartTitle,
      @NonNull AppCompatTextView tvYourHeadStart, @NonNull View viewHeadStart) {
    this.rootView = rootView;
    this.clcHeadStart = clcHeadStart;
    this.llHeadStartCallout = llHeadStartCallout;
    this.progressBarHeadStart = progressBarHeadStart;
    this.textViewNoHeadStart = textViewNoHeadStart;
    this.tvAddHeadStartDesc = tvAddHeadStartDesc;
    this.tvAddHeadStartTitle = tvAddHeadStartTitle;
    this.tvYourHeadStart = tvYourHeadStart;
    this.viewHeadStart = viewHeadStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeadStartRcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout attributes have no container to apply to until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeadStartRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.section_head_start_rc,
        parent, false);
    // A null parent with a true flag throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeadStartRcBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails at once with
      // ClassCastException rather than with a missing-view message.
      ConstraintLayout clcHeadStart = (ConstraintLayout) rootView;

      id = R.id.ll_head_start_callout;
      LinearLayout llHeadStartCallout = rootView.findViewById(id);
      if (llHeadStartCallout == null) {
        break missingId;
      }

      id = R.id.progress_bar_head_start;
      ProgressBar progressBarHeadStart = rootView.findViewById(id);
      if (progressBarHeadStart == null) {
        break missingId;
      }

      id = R.id.text_view_no_head_start;
      AppCompatTextView textViewNoHeadStart = rootView.findViewById(id);
      if (textViewNoHeadStart == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_add_head_start_desc;
      AppCompatTextView tvAddHeadStartDesc = rootView.findViewById(id);
      if (tvAddHeadStartDesc == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_add_head_start_title;
      AppCompatTextView tvAddHeadStartTitle = rootView.findViewById(id);
      if (tvAddHeadStartTitle == null) {
        break missingId;
      }

      id = R.id.tv_your_head_start;
      AppCompatTextView tvYourHeadStart = rootView.findViewById(id);
      if (tvYourHeadStart == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.view_head_start;
      // findViewById returns the first match in a depth-first search from the root, so a duplicate
      // id later in the tree is never reached.
      View viewHeadStart = rootView.findViewById(id);
      if (viewHeadStart == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new SectionHeadStartRcBinding((ConstraintLayout) rootView, clcHeadStart,
          llHeadStartCallout, progressBarHeadStart, textViewNoHeadStart, tvAddHeadStartDesc,
          tvAddHeadStartTitle, tvYourHeadStart, viewHeadStart);
    }
    // Maps the failing id back to package:type/entry form, e.g. a missing progress bar gives a
    // message ending in id/progress_bar_head_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
