/*
 * Binds the small fragment_create_account_almost_done layout, which holds a button and a text view
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up the
 * two children by id, throws on the first missing one, and otherwise builds the instance, whose
 * root also fills constraintLayoutActivateAccountSuccess.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class FragmentCreateAccountAlmostDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraintLayoutActivateAccountSuccess;

  @NonNull
  public final AppCompatTextView tvAlmostDone;

  private FragmentCreateAccountAlmostDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit,
      @NonNull ConstraintLayout constraintLayoutActivateAccountSuccess,
      @NonNull AppCompatTextView tvAlmostDone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constraintLayoutActivateAccountSuccess = constraintLayoutActivateAccountSuccess;
    this.tvAlmostDone = tvAlmostDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountAlmostDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountAlmostDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; a true attachToParent needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_create_account_almost_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountAlmostDoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view for the message
    // below.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so it has no null check and is the same object
      // getRoot returns.
      ConstraintLayout constraintLayoutActivateAccountSuccess = (ConstraintLayout) rootView;

      id = R.id.tv_almost_done;
      AppCompatTextView tvAlmostDone = rootView.findViewById(id);
      if (tvAlmostDone == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded.
      return new FragmentCreateAccountAlmostDoneBinding((ConstraintLayout) rootView, btnSubmit,
          constraintLayoutActivateAccountSuccess, tvAlmostDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
