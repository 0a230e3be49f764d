/*
 * Binds the layout_create_account_banner_loyalty layout, whose root is a MaterialCardView rather
 * than a ConstraintLayout, to ten typed fields. These are a button, a check box, a
 * ConstraintLayout container, two plain divider views, an image view, three text views, and the
 * root card again as createAccountJoinFlxCardView. Both inflate overloads inflate the layout and
 * hand the tree to bind, which may also be called on its own. bind checks nine child ids in a
 * fixed order and fails on the first one absent, so any returned binding has every field set.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.google.android.material.card.MaterialCardView;

/**
 * R.layout.layout_create_account_banner_loyalty
 */
@SuppressWarnings("unused")
public final class LayoutCreateAccountBannerLoyaltyBinding implements ViewBinding {
  /**
   * Declared as MaterialCardView, so both bind's cast and getRoot depend on the layout's root
   * being that type.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  private final MaterialCardView rootView;

  /**
   * @id R.id.btn_flx_learn_more
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final AppCompatButton btnFlxLearnMore;

  /**
   * @id R.id.cb_join_loyalty
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final AppCompatCheckBox cbJoinLoyalty;

  /**
   * @id R.id.cl_join_flx
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final ConstraintLayout clJoinFlx;

  /**
   * Not an independent child: bind assigns the root itself, so this field equals what getRoot
   * returns.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final MaterialCardView createAccountJoinFlxCardView;

  /**
   * @id R.id.divider2
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final View divider2;

  /**
   * @id R.id.divider_top
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final View dividerTop;

  /**
   * @id R.id.flx_logo
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final AppCompatImageView flxLogo;

  /**
   * @id R.id.tv_exclusive_events
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final AppCompatTextView tvExclusiveEvents;

  /**
   * @id R.id.tv_free_shipping
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final AppCompatTextView tvFreeShipping;

  /**
   * @id R.id.tv_unique_rewards
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final AppCompatTextView tvUniqueRewards;

  /**
   * Argument order must match the call in bind exactly; several parameters share a type (two View,
   * two MaterialCardView, three AppCompatTextView), so a swap would still compile and would bind
   * the wrong views.
   */
  private LayoutCreateAccountBannerLoyaltyBinding(@NonNull MaterialCardView rootView, @NonNull
      AppCompatButton btnFlxLearnMore, @NonNull AppCompatCheckBox cbJoinLoyalty,
      @NonNull ConstraintLayout clJoinFlx, @NonNull MaterialCardView createAccountJoinFlxCardView,
      @NonNull View divider2, @NonNull View dividerTop, @NonNull AppCompatImageView flxLogo,
      @NonNull AppCompatTextView tvExclusiveEvents, @NonNull AppCompatTextView tvFreeShipping,
      @NonNull AppCompatTextView tvUniqueRewards) {
    this.rootView = rootView;
    this.btnFlxLearnMore = btnFlxLearnMore;
    this.cbJoinLoyalty = cbJoinLoyalty;
    this.clJoinFlx = clJoinFlx;
    this.createAccountJoinFlxCardView = createAccountJoinFlxCardView;
    this.divider2 = divider2;
    this.dividerTop = dividerTop;
    this.flxLogo = flxLogo;
    this.tvExclusiveEvents = tvExclusiveEvents;
    this.tvFreeShipping = tvFreeShipping;
    this.tvUniqueRewards = tvUniqueRewards;
  }

  /**
   * Narrows ViewBinding's View return type to MaterialCardView, so callers can use card methods
   * without casting.
   */
  @SuppressWarnings("NullableProblems")
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static LayoutCreateAccountBannerLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static LayoutCreateAccountBannerLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent can supply layout params; the
    // one-argument overload passes null and so gets none from a parent.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.layout_create_account_banner_loyalty,
        parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static LayoutCreateAccountBannerLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out leaves it on the failing one; for
    // example, a missing divider_top is reported even though divider2 and the earlier views were
    // found.
    missingId: {
      id = R.id.btn_flx_learn_more;
      AppCompatButton btnFlxLearnMore = rootView.findViewById(id);
      if (btnFlxLearnMore == null) {
        break missingId;
      }

      id = R.id.cb_join_loyalty;
      AppCompatCheckBox cbJoinLoyalty = rootView.findViewById(id);
      if (cbJoinLoyalty == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_join_flx;
      ConstraintLayout clJoinFlx = rootView.findViewById(id);
      if (clJoinFlx == null) {
        break missingId;
      }

      // Cast, not looked up; it is reached only after btn_flx_learn_more, cb_join_loyalty and
      // cl_join_flx were found, and throws ClassCastException if the root is not a
      // MaterialCardView.
      MaterialCardView createAccountJoinFlxCardView = (MaterialCardView) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.divider2;
      // Typed as plain View, so whatever widget the layout uses for the divider is accepted; for
      // the other lookups the generic findViewById result is cast to the declared type and fails
      // with ClassCastException on a mismatch.
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.flx_logo;
      AppCompatImageView flxLogo = rootView.findViewById(id);
      if (flxLogo == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_exclusive_events;
      AppCompatTextView tvExclusiveEvents = rootView.findViewById(id);
      if (tvExclusiveEvents == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_free_shipping;
      AppCompatTextView tvFreeShipping = rootView.findViewById(id);
      if (tvFreeShipping == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_unique_rewards;
      AppCompatTextView tvUniqueRewards = rootView.findViewById(id);
      if (tvUniqueRewards == null) {
        break missingId;
      }

      return new LayoutCreateAccountBannerLoyaltyBinding((MaterialCardView) rootView,
          btnFlxLearnMore, cbJoinLoyalty, clJoinFlx, createAccountJoinFlxCardView, divider2,
          dividerTop, flxLogo, tvExclusiveEvents, tvFreeShipping, tvUniqueRewards);
    }
    // Only reached by a break; the resource name comes back as package:type/entry and is appended
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
