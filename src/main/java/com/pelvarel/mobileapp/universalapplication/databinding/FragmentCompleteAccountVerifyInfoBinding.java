/*
 * Holds typed references to the views of the fragment_complete_account_verify_info layout, so
 * callers reach them without their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up every view by id, stops at the first one that is absent, and
 * otherwise passes them all to the private constructor. Because bind is the only caller of that
 * constructor, a returned instance has every field set to a non-null view. The layout's root is
 * expected to be a RelativeLayout, and it is exposed both through getRoot and through
 * relativeLayoutVerifyAccountInfo.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class FragmentCompleteAccountVerifyInfoBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned by getRoot; it is the same object as
   * relativeLayoutVerifyAccountInfo.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonGotIt;

  @NonNull
  public final AppCompatButton buttonResendEmail;

  @NonNull
  public final ConstraintLayout clInnerContainerVerifyAccountInfo;

  @NonNull
  public final LinearLayout layoutActionGotIt;

  @NonNull
  public final LinearLayout llAccountEmailContainer;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayoutVerifyAccountInfo;

  @NonNull
  public final ScrollView scrollViewVerifyAccountInfo;

  @NonNull
  public final AppCompatTextView tvBullet1;

  @NonNull
  public final AppCompatTextView tvBullet2;

  @NonNull
  public final AppCompatTextView tvBullet3;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvStep1AInstructions;

  @NonNull
  public final AppCompatTextView tvStep1BInstructions;

  @NonNull
  public final AppCompatTextView tvStep1Heading;

  @NonNull
  public final AppCompatTextView tvStep2AInstructions;

  @NonNull
  public final AppCompatTextView tvStep2BInstructions;

  @NonNull
  public final AppCompatTextView tvStep2Heading;

  @NonNull
  public final AppCompatTextView tvStepsHeading;

  @NonNull
  public final AppCompatTextView tvVerifyHeader;

  @NonNull
  public final AppCompatTextView tvVerifyInstructions1;

  @NonNull
  public final AppCompatTextView tvVerifyInstructions2;

  /**
   * Only stores its arguments; the null checks it relies on are done in bind before this is
   * called.
   */
  private FragmentCompleteAccountVerifyInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonGotIt, @NonNull AppCompatButton buttonResendEmail,
      @NonNull ConstraintLayout clInnerContainerVerifyAccountInfo,
      @NonNull LinearLayout layoutActionGotIt, @NonNull LinearLayout llAccountEmailContainer,
      @NonNull RelativeLayout relativeLayoutVerifyAccountInfo,
      @NonNull ScrollView scrollViewVerifyAccountInfo, @NonNull AppCompatTextView tvBullet1,
      @NonNull AppCompatTextView tvBullet2, @NonNull AppCompatTextView tvBullet3,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvStep1AInstructions,
      @NonNull AppCompatTextView tvStep1BInstructions, @NonNull AppCompatTextView tvStep1Heading,
      @NonNull AppCompatTextView tvStep2AInstructions,
      @NonNull AppCompatTextView tvStep2BInstructions,
      @NonNull AppCompatTextView tvStep2Heading, @NonNull AppCompatTextView tvStepsHeading,
      @NonNull AppCompatTextView tvVerifyHeader,
      @NonNull AppCompatTextView tvVerifyInstructions1,
      @NonNull AppCompatTextView tvVerifyInstructions2) {
    this.rootView = rootView;
    this.buttonGotIt = buttonGotIt;
    this.buttonResendEmail = buttonResendEmail;
    this.clInnerContainerVerifyAccountInfo = clInnerContainerVerifyAccountInfo;
    this.layoutActionGotIt = layoutActionGotIt;
    this.llAccountEmailContainer = llAccountEmailContainer;
    this.relativeLayoutVerifyAccountInfo = relativeLayoutVerifyAccountInfo;
    this.scrollViewVerifyAccountInfo = scrollViewVerifyAccountInfo;
    this.tvBullet1 = tvBullet1;
    this.tvBullet2 = tvBullet2;
    this.tvBullet3 = tvBullet3;
    this.tvEmail = tvEmail;
    this.tvStep1AInstructions = tvStep1AInstructions;
    this.tvStep1BInstructions = tvStep1BInstructions;
    this.tvStep1Heading = tvStep1Heading;
    this.tvStep2AInstructions = tvStep2AInstructions;
    this.tvStep2BInstructions = tvStep2BInstructions;
    this.tvStep2Heading = tvStep2Heading;
    this.tvStepsHeading = tvStepsHeading;
    this.tvVerifyHeader = tvVerifyHeader;
    this.tvVerifyInstructions1 = tvVerifyInstructions1;
    this.tvVerifyInstructions2 = tvVerifyInstructions2;
  }

  /**
   * Returns the same RelativeLayout that bind received, so its type is fixed by the cast done
   * there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes have no parent to
   * build params from, and the caller must add the root to a container.
   */
  @NonNull
  public static FragmentCompleteAccountVerifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteAccountVerifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the third argument is false. The parent is still
    // passed so the inflater can build layout params that match it, and attaching is done by hand
    // below.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_complete_account_verify_info, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached or detached root goes through the same id checks as a view bound directly.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, and ClassCastException if the root
   * is not a RelativeLayout or a found view has another class.
   */
  @NonNull
  public static FragmentCompleteAccountVerifyInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each lookup sets id first and breaks out on null, so the code after the block runs only when
    // a view is missing. Because lookups go in this order, with two missing views only the earlier
    // one is reported.
    missingId: {
      // The ids for this button, button_resend_email and tv_email come from the imported R class,
      // while every other id here is qualified with the universalapplication R class.
      id = R.id.button_got_it;
      // findViewById searches rootView and its descendants. Its generic result is cast on
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // yielding null.
      AppCompatButton buttonGotIt = rootView.findViewById(id);
      if (buttonGotIt == null) {
        break missingId;
      }

      id = R.id.button_resend_email;
      AppCompatButton buttonResendEmail = rootView.findViewById(id);
      if (buttonResendEmail == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_inner_container_verify_account_info;
      ConstraintLayout clInnerContainerVerifyAccountInfo = rootView.findViewById(id);
      if (clInnerContainerVerifyAccountInfo == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.layout_action_got_it;
      LinearLayout layoutActionGotIt = rootView.findViewById(id);
      if (layoutActionGotIt == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.ll_account_email_container;
      LinearLayout llAccountEmailContainer = rootView.findViewById(id);
      if (llAccountEmailContainer == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root itself; the cast fails if the
      // layout's top element is not a RelativeLayout.
      RelativeLayout relativeLayoutVerifyAccountInfo = (RelativeLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.scroll_view_verify_account_info;
      ScrollView scrollViewVerifyAccountInfo = rootView.findViewById(id);
      if (scrollViewVerifyAccountInfo == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_bullet_1;
      AppCompatTextView tvBullet1 = rootView.findViewById(id);
      if (tvBullet1 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_bullet_2;
      AppCompatTextView tvBullet2 = rootView.findViewById(id);
      if (tvBullet2 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_bullet_3;
      AppCompatTextView tvBullet3 = rootView.findViewById(id);
      if (tvBullet3 == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_step_1_a_instructions;
      AppCompatTextView tvStep1AInstructions = rootView.findViewById(id);
      if (tvStep1AInstructions == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_step_1_b_instructions;
      AppCompatTextView tvStep1BInstructions = rootView.findViewById(id);
      if (tvStep1BInstructions == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_step_1_heading;
      AppCompatTextView tvStep1Heading = rootView.findViewById(id);
      if (tvStep1Heading == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_step_2_a_instructions;
      AppCompatTextView tvStep2AInstructions = rootView.findViewById(id);
      if (tvStep2AInstructions == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_step_2_b_instructions;
      AppCompatTextView tvStep2BInstructions = rootView.findViewById(id);
      if (tvStep2BInstructions == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_step_2_heading;
      AppCompatTextView tvStep2Heading = rootView.findViewById(id);
      if (tvStep2Heading == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_steps_heading;
      AppCompatTextView tvStepsHeading = rootView.findViewById(id);
      if (tvStepsHeading == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_verify_header;
      AppCompatTextView tvVerifyHeader = rootView.findViewById(id);
      if (tvVerifyHeader == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_verify_instructions_1;
      AppCompatTextView tvVerifyInstructions1 = rootView.findViewById(id);
      if (tvVerifyInstructions1 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_verify_instructions_2;
      AppCompatTextView tvVerifyInstructions2 = rootView.findViewById(id);
      if (tvVerifyInstructions2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so the constructor receives no null view; the
      // root is cast again here for the rootView field.
      return new FragmentCompleteAccountVerifyInfoBinding((RelativeLayout) rootView, buttonGotIt,
          buttonResendEmail, clInnerContainerVerifyAccountInfo, layoutActionGotIt,
          llAccountEmailContainer, relativeLayoutVerifyAccountInfo, scrollViewVerifyAccountInfo,
          tvBullet1, tvBullet2, tvBullet3, tvEmail, tvStep1AInstructions, tvStep1BInstructions,
          tvStep1Heading, tvStep2AInstructions, tvStep2BInstructions, tvStep2Heading,
          tvStepsHeading, tvVerifyHeader, tvVerifyInstructions1, tvVerifyInstructions2);
    }
    // Converts the failing id into its full resource name in package:type/entry form, for example
    // ending in id/tv_email when tv_email was absent, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No path leaves bind with a partly filled binding: it either returns a complete instance
    // above or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
