/*
 * Binds a layout for choosing a size and a delivery option to typed fields. inflate creates a
 * detached view tree and passes its root to bind. bind resolves every child by id in declaration
 * order, wraps one included sub-layout in its own binding class, and builds one immutable holder.
 * The layout mixes plain widgets with ConstraintLayout helpers, a scroll view, a recycler list and
 * paired checkboxes. The first lookup that returns null stops binding and raises an exception
 * naming that id, so callers either receive every field non-null or get no binding.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentEntrySubmissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier; it takes its position from the edges of the views it references.
   * It is bound so code can read or adjust it like any other view.
   */
  @NonNull
  public final Barrier barrierShipToMe;

  @NonNull
  public final Barrier brDeliveryOption;

  /**
   * The only button in this layout.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * The ship-to-me and store-pickup checkboxes are separate views, so nothing in this class stops
   * both from being checked at once.
   */
  @NonNull
  public final AppCompatCheckBox cbShipToMe;

  @NonNull
  public final AppCompatCheckBox cbStorePickUp;

  /**
   * Assigned from the cast root in bind rather than found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clReservationFragment;

  /**
   * Holds a nested binding, not a View. The view found at cl_ship_to_me_action is wrapped by
   * LayoutShipToMeBinding.bind, and its children are reached through this object.
   */
  @NonNull
  public final LayoutShipToMeBinding clShipToMeAction;

  @NonNull
  public final ConstraintLayout clSizeEntryOptions;

  /**
   * Each Group is a ConstraintLayout helper that applies visibility to all of the views it
   * references at once. Toggling one shows or hides its whole cluster without touching each view.
   */
  @NonNull
  public final Group clgLabelEntryOptionInfo;

  @NonNull
  public final Group clgOnlyShipToMe;

  @NonNull
  public final Group clgOnlyStorePickup;

  @NonNull
  public final Group clgShipToMe;

  @NonNull
  public final Group clgStorePickUp;

  /**
   * Declared as a plain ScrollView; a different class at nsv_size_entry_root in the layout would
   * make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ScrollView nsvSizeEntryRoot;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager must be set elsewhere
   * before it shows rows.
   */
  @NonNull
  public final RecyclerView recyclerViewSize;

  @NonNull
  public final AppCompatTextView tvErrorChooseStoreOption;

  @NonNull
  public final AppCompatTextView tvInstruction;

  @NonNull
  public final AppCompatTextView tvInstructionEntryOneOptionOnly;

  @NonNull
  public final AppCompatTextView tvInstructionEntryOptions;

  @NonNull
  public final AppCompatTextView tvLabelEntryOptionInfo;

  @NonNull
  public final AppCompatTextView tvNoSizeSelected;

  @NonNull
  public final AppCompatTextView tvOnlyShipToMe;

  @NonNull
  public final AppCompatTextView tvOnlyShipToMeInfo;

  @NonNull
  public final AppCompatTextView tvOnlyStorePickUp;

  @NonNull
  public final AppCompatTextView tvOnlyStorePickUpInfo;

  /**
   * Its id is resolved through a different R class than the other fields (see bind).
   */
  @NonNull
  public final AppCompatTextView tvSelectedSize;

  @NonNull
  public final AppCompatTextView tvShipToMeInfo;

  @NonNull
  public final AppCompatTextView tvStorePickUpInfo;

  /**
   * Private: instances come only from bind, which guarantees every argument was found non-null.
   */
  private FragmentEntrySubmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierShipToMe, @NonNull Barrier brDeliveryOption,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatCheckBox cbShipToMe,
      @NonNull AppCompatCheckBox cbStorePickUp, @NonNull ConstraintLayout clReservationFragment,
      @NonNull LayoutShipToMeBinding clShipToMeAction,
      @NonNull ConstraintLayout clSizeEntryOptions, @NonNull Group clgLabelEntryOptionInfo,
      @NonNull Group clgOnlyShipToMe, @NonNull Group clgOnlyStorePickup, @NonNull Group clgShipToMe,
      @NonNull Group clgStorePickUp, @NonNull ScrollView nsvSizeEntryRoot,
      @NonNull RecyclerView recyclerViewSize, @NonNull AppCompatTextView tvErrorChooseStoreOption,
      @NonNull AppCompatTextView tvInstruction,
      @NonNull AppCompatTextView tvInstructionEntryOneOptionOnly,
      @NonNull AppCompatTextView tvInstructionEntryOptions,
      @NonNull AppCompatTextView tvLabelEntryOptionInfo, @NonNull AppCompatTextView tvNoSizeSelected,
      @NonNull AppCompatTextView tvOnlyShipToMe, @NonNull AppCompatTextView tvOnlyShipToMeInfo,
      @NonNull AppCompatTextView tvOnlyStorePickUp,
      @NonNull AppCompatTextView tvOnlyStorePickUpInfo, @NonNull AppCompatTextView tvSelectedSize,
      @NonNull AppCompatTextView tvShipToMeInfo, @NonNull AppCompatTextView tvStorePickUpInfo) {
    this.rootView = rootView;
    this.barrierShipToMe = barrierShipToMe;
    this.brDeliveryOption = brDeliveryOption;
    this.btnContinue = btnContinue;
    this.cbShipToMe = cbShipToMe;
    this.cbStorePickUp = cbStorePickUp;
    this.clReservationFragment = clReservationFragment;
    this.clShipToMeAction = clShipToMeAction;
    this.clSizeEntryOptions = clSizeEntryOptions;
    this.clgLabelEntryOptionInfo = clgLabelEntryOptionInfo;
    this.clgOnlyShipToMe = clgOnlyShipToMe;
    this.clgOnlyStorePickup = clgOnlyStorePickup;
    this.clgShipToMe = clgShipToMe;
    this.clgStorePickUp = clgStorePickUp;
    this.nsvSizeEntryRoot = nsvSizeEntryRoot;
    this.recyclerViewSize = recyclerViewSize;
    this.tvErrorChooseStoreOption = tvErrorChooseStoreOption;
    this.tvInstruction = tvInstruction;
    this.tvInstructionEntryOneOptionOnly = tvInstructionEntryOneOptionOnly;
    this.tvInstructionEntryOptions = tvInstructionEntryOptions;
    this.tvLabelEntryOptionInfo = tvLabelEntryOptionInfo;
    this.tvNoSizeSelected = tvNoSizeSelected;
    this.tvOnlyShipToMe = tvOnlyShipToMe;
    this.tvOnlyShipToMeInfo = tvOnlyShipToMeInfo;
    this.tvOnlyStorePickUp = tvOnlyStorePickUp;
    this.tvOnlyStorePickUpInfo = tvOnlyStorePickUpInfo;
    this.tvSelectedSize = tvSelectedSize;
    this.tvShipToMeInfo = tvShipToMeInfo;
    this.tvStorePickUpInfo = tvStorePickUpInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntrySubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntrySubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout root, which bind needs, not the
    // parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_entry_submission, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntrySubmissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups follow field order. If, say, btn_continue and tv_instruction are both absent, the
      // error names btn_continue because it is checked first.
      id = R.id.barrier_ship_to_me;
      Barrier barrierShipToMe = rootView.findViewById(id);
      if (barrierShipToMe == null) {
        break missingId;
      }

      id = R.id.br_delivery_option;
      Barrier brDeliveryOption = rootView.findViewById(id);
      if (brDeliveryOption == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cb_ship_to_me;
      AppCompatCheckBox cbShipToMe = rootView.findViewById(id);
      if (cbShipToMe == null) {
        break missingId;
      }

      id = R.id.cb_store_pick_up;
      AppCompatCheckBox cbStorePickUp = rootView.findViewById(id);
      if (cbStorePickUp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of the inflated layout is not a
      // ConstraintLayout.
      ConstraintLayout clReservationFragment = (ConstraintLayout) rootView;

      id = R.id.cl_ship_to_me_action;
      // Fetched as a plain View because only the nested binding is stored; the view itself is not
      // kept as a field.
      View clShipToMeAction = rootView.findViewById(id);
      if (clShipToMeAction == null) {
        break missingId;
      }
      // Runs only after the null check above, so the included view passed to
      // LayoutShipToMeBinding.bind is never null.
      LayoutShipToMeBinding binding_clShipToMeAction = LayoutShipToMeBinding.bind(clShipToMeAction);

      id = R.id.cl_size_entry_options;
      ConstraintLayout clSizeEntryOptions = rootView.findViewById(id);
      if (clSizeEntryOptions == null) {
        break missingId;
      }

      id = R.id.clg_label_entry_option_info;
      Group clgLabelEntryOptionInfo = rootView.findViewById(id);
      if (clgLabelEntryOptionInfo == null) {
        break missingId;
      }

      id = R.id.clg_only_ship_to_me;
      Group clgOnlyShipToMe = rootView.findViewById(id);
      if (clgOnlyShipToMe == null) {
        break missingId;
      }

      id = R.id.clg_only_store_pickup;
      Group clgOnlyStorePickup = rootView.findViewById(id);
      if (clgOnlyStorePickup == null) {
        break missingId;
      }

      id = R.id.clg_ship_to_me;
      Group clgShipToMe = rootView.findViewById(id);
      if (clgShipToMe == null) {
        break missingId;
      }

      id = R.id.clg_store_pick_up;
      Group clgStorePickUp = rootView.findViewById(id);
      if (clgStorePickUp == null) {
        break missingId;
      }

      id = R.id.nsv_size_entry_root;
      // Assignment to ScrollView casts the found view implicitly; a mismatch throws
      // ClassCastException instead of reporting a missing id.
      ScrollView nsvSizeEntryRoot = rootView.findViewById(id);
      if (nsvSizeEntryRoot == null) {
        break missingId;
      }

      id = R.id.recycler_view_size;
      RecyclerView recyclerViewSize = rootView.findViewById(id);
      if (recyclerViewSize == null) {
        break missingId;
      }

      id = R.id.tv_error_choose_store_option;
      AppCompatTextView tvErrorChooseStoreOption = rootView.findViewById(id);
      if (tvErrorChooseStoreOption == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      AppCompatTextView tvInstruction = rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_instruction_entry_one_option_only;
      AppCompatTextView tvInstructionEntryOneOptionOnly = rootView.findViewById(id);
      if (tvInstructionEntryOneOptionOnly == null) {
        break missingId;
      }

      id = R.id.tv_instruction_entry_options;
      AppCompatTextView tvInstructionEntryOptions = rootView.findViewById(id);
      if (tvInstructionEntryOptions == null) {
        break missingId;
      }

      id = R.id.tv_label_entry_option_info;
      AppCompatTextView tvLabelEntryOptionInfo = rootView.findViewById(id);
      if (tvLabelEntryOptionInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_size_selected;
      AppCompatTextView tvNoSizeSelected = rootView.findViewById(id);
      if (tvNoSizeSelected == null) {
        break missingId;
      }

      id = R.id.tv_only_ship_to_me;
      AppCompatTextView tvOnlyShipToMe = rootView.findViewById(id);
      if (tvOnlyShipToMe == null) {
        break missingId;
      }

      id = R.id.tv_only_ship_to_me_info;
      AppCompatTextView tvOnlyShipToMeInfo = rootView.findViewById(id);
      if (tvOnlyShipToMeInfo == null) {
        break missingId;
      }

      id = R.id.tv_only_store_pick_up;
      AppCompatTextView tvOnlyStorePickUp = rootView.findViewById(id);
      if (tvOnlyStorePickUp == null) {
        break missingId;
      }

      id = R.id.tv_only_store_pick_up_info;
      AppCompatTextView tvOnlyStorePickUpInfo = rootView.findViewById(id);
      if (tvOnlyStorePickUpInfo == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is read from a separate R class. The view is found only if
      // that value equals the id in the inflated layout; otherwise this field is reported missing.
      id = com.footaction.footaction.R.id.tv_selected_size;
      AppCompatTextView tvSelectedSize = rootView.findViewById(id);
      if (tvSelectedSize == null) {
        break missingId;
      }

      id = R.id.tv_ship_to_me_info;
      AppCompatTextView tvShipToMeInfo = rootView.findViewById(id);
      if (tvShipToMeInfo == null) {
        break missingId;
      }

      id = R.id.tv_store_pick_up_info;
      AppCompatTextView tvStorePickUpInfo = rootView.findViewById(id);
      if (tvStorePickUpInfo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Adding a view means updating the
      // field, constructor and this call together.
      return new FragmentEntrySubmissionBinding((ConstraintLayout) rootView, barrierShipToMe,
          brDeliveryOption, btnContinue, cbShipToMe, cbStorePickUp, clReservationFragment,
          binding_clShipToMeAction, clSizeEntryOptions, clgLabelEntryOptionInfo, clgOnlyShipToMe,
          clgOnlyStorePickup, clgShipToMe, clgStorePickUp, nsvSizeEntryRoot, recyclerViewSize,
          tvErrorChooseStoreOption, tvInstruction, tvInstructionEntryOneOptionOnly,
          tvInstructionEntryOptions, tvLabelEntryOptionInfo, tvNoSizeSelected, tvOnlyShipToMe,
          tvOnlyShipToMeInfo, tvOnlyStorePickUp, tvOnlyStorePickUpInfo, tvSelectedSize,
          tvShipToMeInfo, tvStorePickUpInfo);
    }
    // Reached only through a break, so id holds the lookup that returned null. getResourceName
    // turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
