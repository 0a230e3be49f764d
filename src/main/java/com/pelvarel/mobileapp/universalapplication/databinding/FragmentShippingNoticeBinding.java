/*
 * Binds the shipping notice layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up six views by id and uses the root itself as clShippingNotice. bind
 * then either constructs the immutable binding or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.InfoCard;

public final class FragmentShippingNoticeBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnEditShippingAddress;

    @NonNull
    public final AppCompatButton btnRemoveItems;

    @NonNull
    public final ConstraintLayout clButtons;

    @NonNull
    public final ConstraintLayout clShippingNotice;

    /**
     * InfoCard is the project's own widget class; the layout must declare info_card_error with
     * that class, or the findViewById assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final InfoCard infoCardError;

    @NonNull
    public final RecyclerView rvBossItems;

    @NonNull
    public final AppCompatTextView tvShippingNoticeDesc;

    private FragmentShippingNoticeBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatButton btnEditShippingAddress, @NonNull AppCompatButton btnRemoveItems,
        @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout clShippingNotice,
        @NonNull InfoCard infoCardError, @NonNull RecyclerView rvBossItems,
        @NonNull AppCompatTextView tvShippingNoticeDesc) {
      this.rootView = rootView;
      this.btnEditShippingAddress = btnEditShippingAddress;
      this.btnRemoveItems = btnRemoveItems;
      this.clButtons = clButtons;
      this.clShippingNotice = clShippingNotice;
      this.infoCardError = infoCardError;
      this.rvBossItems = rvBossItems;
      this.tvShippingNoticeDesc = tvShippingNoticeDesc;
    }

    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentShippingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so bind always sees the notice layout's root. Passing true with
     * a null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static FragmentShippingNoticeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(
          com.pelvarel.mobileapp.universalapplication.R.layout.fragment_shipping_notice, parent,
          false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Checks btn_edit_shipping_address, btn_remove_items, cl_buttons, info_card_error,
     * rv_boss_items and tv_shipping_notice_desc in that order. If only btn_remove_items is absent,
     * id holds that value at the break and the exception names it, after the first button was
     * found.
     */
    @NonNull
    public static FragmentShippingNoticeBinding bind(@NonNull View rootView) {
      // Any missing view breaks out of the block with its id for the error message.
      int id;
      missingId: {
        id = R.id.btn_edit_shipping_address;
        AppCompatButton btnEditShippingAddress = rootView.findViewById(id);
        if (btnEditShippingAddress == null) {
          break missingId;
        }

        id = R.id.btn_remove_items;
        AppCompatButton btnRemoveItems = rootView.findViewById(id);
        if (btnRemoveItems == null) {
          break missingId;
        }

        id = com.pelvarel.mobileapp.universalapplication.R.id.cl_buttons;
        ConstraintLayout clButtons = rootView.findViewById(id);
        if (clButtons == null) {
          break missingId;
        }

        // Taken from the root rather than found by id, so it cannot fail a null check; a root that
        // is not a ConstraintLayout fails here with a ClassCastException.
        ConstraintLayout clShippingNotice = (ConstraintLayout) rootView;

        id = R.id.info_card_error;
        InfoCard infoCardError = rootView.findViewById(id);
        if (infoCardError == null) {
          break missingId;
        }

        id = R.id.rv_boss_items;
        RecyclerView rvBossItems = rootView.findViewById(id);
        if (rvBossItems == null) {
          break missingId;
        }

        id = com.pelvarel.mobileapp.universalapplication.R.id.tv_shipping_notice_desc;
        AppCompatTextView tvShippingNoticeDesc = rootView.findViewById(id);
        if (tvShippingNoticeDesc == null) {
          break missingId;
        }

        return new FragmentShippingNoticeBinding((ConstraintLayout) rootView,
            btnEditShippingAddress, btnRemoveItems, clButtons, clShippingNotice, infoCardError,
            rvBossItems, tvShippingNoticeDesc);
      }
      // Converts the id left by the break into its resource name for the message. The thrown
      // NullPointerException means bind never returns null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
