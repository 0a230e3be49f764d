/*
 * Binds the views of the fragment_complete_account_success layout to typed fields. The inflate
 * overloads inflate the layout, add it to a parent only when asked, and pass the root to bind.
 * bind resolves nine views by id in order and uses the root itself as
 * clRootCompleteAccountSuccess, throwing on the first id that is not found. The private
 * constructor is reached only after all lookups succeed.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class FragmentCompleteAccountSuccessBinding implements ViewBinding {
  /**
   * The root view, shared with clRootCompleteAccountSuccess, which bind fills with the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final FrameLayout clBottomContent;

  @NonNull
  public final ConstraintLayout clRootCompleteAccountSuccess;

  @NonNull
  public final ConstraintLayout clTopContent;

  @NonNull
  public final AppCompatImageView ivBrands;

  @NonNull
  public final LinearLayout llBrands;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAllDone;

  @NonNull
  public final AppCompatTextView tvDoneDetail;

  @NonNull
  public final AppCompatTextView tvOurBrands;

  /**
   * Only bind calls this, after confirming that every reference is non-null.
   */
  private FragmentCompleteAccountSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull FrameLayout clBottomContent,
      @NonNull ConstraintLayout clRootCompleteAccountSuccess,
      @NonNull ConstraintLayout clTopContent, @NonNull AppCompatImageView ivBrands,
      @NonNull LinearLayout llBrands, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvAllDone, @NonNull AppCompatTextView tvDoneDetail,
      @NonNull AppCompatTextView tvOurBrands) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clBottomContent = clBottomContent;
    this.clRootCompleteAccountSuccess = clRootCompleteAccountSuccess;
    this.clTopContent = clTopContent;
    this.ivBrands = ivBrands;
    this.llBrands = llBrands;
    this.scrollView = scrollView;
    this.tvAllDone = tvAllDone;
    this.tvDoneDetail = tvDoneDetail;
    this.tvOurBrands = tvOurBrands;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the inflater returns the layout root, which bind requires, and
    // not the parent.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_complete_account_success, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteAccountSuccessBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      // Read from the imported R class; ll_brands below is read from it as well, while the
      // remaining ids use the app package's R.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_bottom_content;
      FrameLayout clBottomContent = rootView.findViewById(id);
      if (clBottomContent == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root of another type fails this cast with
      // ClassCastException instead of reaching the missing-view message.
      ConstraintLayout clRootCompleteAccountSuccess = (ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_top_content;
      ConstraintLayout clTopContent = rootView.findViewById(id);
      if (clTopContent == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_brands;
      AppCompatImageView ivBrands = rootView.findViewById(id);
      if (ivBrands == null) {
        break missingId;
      }

      id = R.id.ll_brands;
      LinearLayout llBrands = rootView.findViewById(id);
      if (llBrands == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_all_done;
      AppCompatTextView tvAllDone = rootView.findViewById(id);
      if (tvAllDone == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_done_detail;
      AppCompatTextView tvDoneDetail = rootView.findViewById(id);
      if (tvDoneDetail == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_our_brands;
      AppCompatTextView tvOurBrands = rootView.findViewById(id);
      if (tvOurBrands == null) {
        break missingId;
      }

      // Every one of the nine lookups has succeeded by this point.
      return new FragmentCompleteAccountSuccessBinding((ConstraintLayout) rootView, btnSubmit,
          clBottomContent, clRootCompleteAccountSuccess, clTopContent, ivBrands, llBrands,
          scrollView, tvAllDone, tvDoneDetail, tvOurBrands);
    }
    // Converts the recorded id into its resource name for the message, then throws
    // NullPointerException, so callers get no partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
