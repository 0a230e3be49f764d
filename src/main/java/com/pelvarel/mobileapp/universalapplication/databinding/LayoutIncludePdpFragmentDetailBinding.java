/*
 * Holds typed, non-null references to the views of the layout layout_include_pdp_fragment_detail,
 * so callers reach them through fields instead of repeated lookups. Control runs from either
 * inflate overload through bind to the private constructor. Inflate builds the view tree, bind
 * resolves each id beneath the root in a fixed order, and the constructor stores the results. A
 * binding exists only if bind succeeds, because bind is the only place the private constructor is
 * called, and one absent id stops construction with an exception that names that id. Two fields
 * hold nested binding objects for included sub-layouts rather than plain views.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.FadingBottomLayout;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements the ViewBinding contract: getRoot returns the top view, and every other public field
 * is final and set once in the constructor. A binding therefore stays tied to the tree it was
 * built from, and after a fresh inflation its fields still point at the old views.
 */
public final class LayoutIncludePdpFragmentDetailBinding implements ViewBinding {
  /**
   * A ConstraintLayout Group is never drawn itself; the visibility and elevation set on it are
   * applied to every view it references, so one call on this field shows or hides a whole set of
   * views together.
   */
  @NonNull
  public final Group appReservationDrawingPostDrawnGroup;

  /**
   * Independent of the post-drawn group above. Setting one of the pair changes nothing in the
   * other, so callers that switch between them must update both.
   */
  @NonNull
  public final Group appReservationDrawingPreDrawnGroup;

  /**
   * A Barrier takes no space and shows nothing. It only gives sibling constraints an edge that
   * moves with the outermost of its referenced views, so code normally reads it rather than
   * styling it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Another positioning helper. Views constrained to it move when the views it references grow,
   * shrink or become GONE.
   */
  @NonNull
  public final Barrier barrierAppReservationDrawing;

  @NonNull
  public final Barrier barrierCardAppReservation;

  @NonNull
  public final Barrier barrierGenderSize;

  /**
   * A plain AppCompatButton; click handling and enabled state are left to whoever holds the
   * binding, because bind attaches no listeners.
   */
  @NonNull
  public final AppCompatButton btnEnterAppReserve;

  /**
   * An image button rather than a text button, so any label comes from its drawable and content
   * description, not from setText.
   */
  @NonNull
  public final AppCompatImageButton btnFlxCalloutLearnMore;

  @NonNull
  public final AppCompatImageButton btnKlarnaLearnMore;

  /**
   * Also an AppCompatButton. bind only finds it and gives it no behaviour, so anything that
   * happens on a tap has to be wired by the caller.
   */
  @NonNull
  public final AppCompatButton btnPdpFindInStoreLink;

  @NonNull
  public final AppCompatButton btnShowMoreLess;

  /**
   * A nested binding, not a View. Its own fields expose the included card's children, and changing
   * the include as a whole goes through its getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  public final CardViewLoadingShimmerItemBinding cardViewShimmerPurchaseOption;

  /**
   * A MaterialCardView, so corner radius, stroke and elevation are set through the card API rather
   * than through a background drawable.
   */
  @NonNull
  public final MaterialCardView cardviewAppReservation;

  @NonNull
  public final MaterialCardView cardviewAppReservationListStore;

  @NonNull
  public final MaterialCardView cardviewAppReservationNoWarning;

  @NonNull
  public final MaterialCardView cardviewFcfs;

  @NonNull
  public final MaterialCardView cardviewSweepstakes;

  /**
   * The second nested binding in this class, built from the view found under cl_bopis_call_out.
   * Its inner views are reached only through this object, never through fields of this class.
   */
  @NonNull
  public final LayoutPdpBopisCallOutBinding clBopisCallOut;

  /**
   * A ConstraintLayout container. Hiding it hides all its children with it, unlike a Group, whose
   * members keep their own parents.
   */
  @NonNull
  public final ConstraintLayout clPdpInStoreAvailability;

  @NonNull
  public final ConstraintLayout clPdpKlarna;

  @NonNull
  public final ConstraintLayout clSizeWidth;

  @NonNull
  public final ConstraintLayout clUpcomingPdp;

  @NonNull
  public final ConstraintLayout clcHeadStart;

  @NonNull
  public final ConstraintLayout constLayoutAppReservationListStore;

  @NonNull
  public final ConstraintLayout constLayoutAppReservationNoWarning;

  @NonNull
  public final ConstraintLayout constLayoutAppReserve;

  @NonNull
  public final ConstraintLayout constLayoutFirstComeFirstServe;

  @NonNull
  public final ConstraintLayout constLayoutSweepstakes;

  @NonNull
  public final MaterialCardView cvBarcode;

  @NonNull
  public final MaterialCardView cvHeadStartsCalloutPdp;

  @NonNull
  public final MaterialCardView cvPdpInStoreAvailability;

  /**
   * Typed ConstraintLayout despite the cv prefix that neighbouring fields use for
   * MaterialCardView, so card-only methods such as setRadius are not available on it.
   */
  @NonNull
  public final ConstraintLayout cvViewFlxCallOut;

  /**
   * Dividers are held as plain View because only generic properties such as visibility, colour and
   * size apply to them.
   */
  @NonNull
  public final View dividerBarcode;

  @NonNull
  public final View dividerGiftCard;

  @NonNull
  public final View dividerProductDescription;

  @NonNull
  public final View dividerProductRecommendations;

  @NonNull
  public final View dividerSizeBopisSelection;

  /**
   * Typed as the project's FadingBottomLayout. The layout must declare that class, or a subclass
   * of it, at fbl_pdp_detail_desc, or the assignment in bind throws.
   */
  @NonNull
  public final FadingBottomLayout fblPdpDetailDesc;

  /**
   * One of several TextFormFieldView inputs. Values and any checks go through that view's own API,
   * which this binding only exposes.
   */
  @NonNull
  public final TextFormFieldView ffvGfFrom;

  @NonNull
  public final TextFormFieldView ffvGfMessage;

  @NonNull
  public final TextFormFieldView ffvGfRecipientEmail;

  /**
   * Typed ZipCodeFormFieldView, unlike the TextFormFieldView neighbours around it, so code that
   * handles all the gift-card fields alike must respect the narrower type of this one.
   */
  @NonNull
  public final ZipCodeFormFieldView ffvGfTo;

  @NonNull
  public final TextFormFieldView ffvPdpGiftCardValue;

  /**
   * Also a ZipCodeFormFieldView, found under ffv_purchase_option. It is a separate view from
   * ffvGfTo even though both fields share a type.
   */
  @NonNull
  public final ZipCodeFormFieldView ffvPurchaseOption;

  /**
   * A FrameLayout container. Swapping what it shows is done by changing child visibility, since
   * bind adds and removes no children.
   */
  @NonNull
  public final FrameLayout frameLayoutShimmerPurchaseOption;

  /**
   * Group fields from here down all work the same way: one visibility change applies to every view
   * the Group references in the XML.
   */
  @NonNull
  public final Group groupBarcode;

  @NonNull
  public final Group groupEGiftCard;

  @NonNull
  public final Group groupGiftCardProduct;

  @NonNull
  public final Group groupHeadStart;

  @NonNull
  public final Group groupNonWhereToBuy;

  @NonNull
  public final Group groupProductDescription;

  @NonNull
  public final Group groupProductRecommendation;

  @NonNull
  public final Group groupPurchaseOption;

  /**
   * An image button placed at image_button_in_sweepstakes_info. Like the other buttons it gets no
   * listener here.
   */
  @NonNull
  public final AppCompatImageButton imageButtonInSweepstakesInfo;

  /**
   * AppCompatImageView fields accept drawables and AppCompat tinting. Their images come from the
   * layout until a caller replaces them.
   */
  @NonNull
  public final AppCompatImageView ivAppReservationLocationAvailableReservation;

  @NonNull
  public final AppCompatImageView ivAppReservationLocationFcfs;

  @NonNull
  public final AppCompatImageView ivAppReservationLocationSweepstake;

  @NonNull
  public final AppCompatImageView ivAppReservationNoStoreWarning;

  @NonNull
  public final AppCompatImageView ivAppReservationNoStoreWarningReservationCard;

  /**
   * The image for the barcode area. The layout supplies no bitmap that bind sets, so any rendered
   * code must be assigned at runtime.
   */
  @NonNull
  public final AppCompatImageView ivBarcodeImage;

  @NonNull
  public final AppCompatImageView ivFlxLogo;

  @NonNull
  public final AppCompatImageView ivKlarna;

  /**
   * The same object as rootView. bind assigns the cast root here instead of searching, so this
   * field is a ConstraintLayout whatever its name suggests, and changes made through either field
   * act on one view.
   */
  @NonNull
  public final ConstraintLayout linearLayoutDetailDescription;

  /**
   * A plain LinearLayout. Its orientation and child order come from the XML, and this class does
   * not change them.
   */
  @NonNull
  public final LinearLayout llBarcode;

  /**
   * The AppCompat LinearLayoutCompat variant, typed separately from the two plain LinearLayout
   * fields around it, so code written against one type does not accept the other.
   */
  @NonNull
  public final LinearLayoutCompat llCompatProductCallouts;

  @NonNull
  public final LinearLayout llStoreBarcode;

  /**
   * The ProgressBar shows progress only when a caller sets it or leaves it indeterminate. bind
   * starts and stops nothing.
   */
  @NonNull
  public final ProgressBar progressBarHeadStart;

  /**
   * A RecyclerView shows no rows until a caller gives it a layout manager and an adapter, and bind
   * gives it neither.
   */
  @NonNull
  public final RecyclerView rvGiftCardCost;

  @NonNull
  public final RecyclerView rvPdpProductRecommendations;

  /**
   * Each RecyclerView field is a distinct list, so adapters set on one never fill another, even
   * where the names are alike.
   */
  @NonNull
  public final RecyclerView rvPdpPurchaseOptionAppReservationListStore;

  @NonNull
  public final RecyclerView rvPdpPurchaseOptionAppReservationSelectedStore;

  @NonNull
  public final RecyclerView rvPdpPurchaseOptionFcfs;

  @NonNull
  public final RecyclerView rvPdpPurchaseOptionSweepstakes;

  /**
   * The list of sizes needs the same adapter and layout manager setup as every other RecyclerView
   * here before it draws anything.
   */
  @NonNull
  public final RecyclerView rvProductSizeList;

  /**
   * A ShimmerFrameLayout shows a loading shimmer over its children. Starting and stopping the
   * shimmer is left to callers, since bind only finds the view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerProductSizeViewContainer;

  /**
   * An AppCompatSpinner needs an adapter before it offers choices, and bind does not give it one.
   */
  @NonNull
  public final AppCompatSpinner spinnerQuantity;

  /**
   * TabLayout tabs can come from the XML or be added in code. This field only exposes the widget
   * and holds no selection state.
   */
  @NonNull
  public final TabLayout tabLayoutSizeChart;

  /**
   * The text views from here on are AppCompatTextView, so text, compound drawables and AppCompat
   * styling go through the usual TextView methods.
   */
  @NonNull
  public final AppCompatTextView textViewNoHeadStart;

  /**
   * A second TabLayout, separate from tabLayoutSizeChart; a selection listener added to one is
   * never called for the other.
   */
  @NonNull
  public final TabLayout tlProductType;

  @NonNull
  public final AppCompatTextView tvAddHeadStart;

  @NonNull
  public final AppCompatTextView tvAppReservationListStoreDesc;

  @NonNull
  public final AppCompatTextView tvAppReservationListStoreStoreRule;

  @NonNull
  public final AppCompatTextView tvAppReservationListStoreTitle;

  @NonNull
  public final AppCompatTextView tvAppReservationNoStoreWarningMessage;

  @NonNull
  public final AppCompatTextView tvAppReservationNoStoreWarningMessageReservationCard;

  /**
   * Read and written like any other text view here. Text a caller sets is lost when a fresh
   * binding is inflated, because bind restores no saved content.
   */
  @NonNull
  public final AppCompatTextView tvAppReserveApplicantFullName;

  @NonNull
  public final AppCompatTextView tvAppReserveApplicantYourEntry;

  @NonNull
  public final AppCompatTextView tvAppReserveDesc;

  @NonNull
  public final AppCompatTextView tvAppReserveDescEntryClosedOne;

  @NonNull
  public final AppCompatTextView tvAppReserveDescEntryClosedTwo;

  @NonNull
  public final AppCompatTextView tvAppReserveEnteredTitle;

  @NonNull
  public final AppCompatTextView tvAppReserveMakeChange;

  @NonNull
  public final AppCompatTextView tvAppReserveNoticeResult;

  @NonNull
  public final AppCompatTextView tvAppReserveProductGender;

  @NonNull
  public final AppCompatTextView tvAppReserveProductSize;

  @NonNull
  public final AppCompatTextView tvAppReserveSubmitEntry;

  @NonNull
  public final AppCompatTextView tvAppReserveTitle;

  @NonNull
  public final AppCompatTextView tvAppReserveTitleNoWarning;

  @NonNull
  public final AppCompatTextView tvAppReserveWinnerDate;

  /**
   * The number text shown for the barcode area. Its content does not depend on ivBarcodeImage, so
   * the two must be updated together by the caller.
   */
  @NonNull
  public final AppCompatTextView tvBarcodeNumber;

  @NonNull
  public final AppCompatTextView tvFcfsDesc;

  @NonNull
  public final AppCompatTextView tvFcfsStoreRule;

  @NonNull
  public final AppCompatTextView tvFcfsTitle;

  @NonNull
  public final AppCompatTextView tvFlxCalloutDescription;

  @NonNull
  public final AppCompatTextView tvKlarna;

  @NonNull
  public final AppCompatTextView tvPdpDetailTitle;

  @NonNull
  public final AppCompatTextView tvPdpFindInStoreTitle;

  @NonNull
  public final AppCompatTextView tvPdpGiftCardSubtitle;

  @NonNull
  public final AppCompatTextView tvPdpGiftCardTitle;

  @NonNull
  public final AppCompatTextView tvPdpNumber;

  @NonNull
  public final AppCompatTextView tvPdpProductNoStoreSetUp;

  @NonNull
  public final AppCompatTextView tvPdpPurchaseOption;

  @NonNull
  public final AppCompatTextView tvPdpPurchaseOptionDescription;

  @NonNull
  public final AppCompatTextView tvPdpWidth;

  @NonNull
  public final AppCompatTextView tvProductRecommendationsTitle;

  @NonNull
  public final AppCompatTextView tvProductSize;

  @NonNull
  public final AppCompatTextView tvProductSizeSectionTitle;

  @NonNull
  public final AppCompatTextView tvStoreBarcodeTitle;

  @NonNull
  public final AppCompatTextView tvSweepstakesDesc;

  @NonNull
  public final AppCompatTextView tvSweepstakesStoreRule;

  @NonNull
  public final AppCompatTextView tvSweepstakesTitle;

  @NonNull
  public final AppCompatTextView tvViewPdpDetailDesc;

  @NonNull
  public final AppCompatTextView tvYourHeadStart;

  @NonNull
  public final AppCompatTextView tvYourSelectedStores;

  /**
   * Held as plain View, so only generic View properties such as visibility and background can be
   * changed through this field.
   */
  @NonNull
  public final View viewShimmerProductSize;

  /**
   * Stores each argument in the field of the same name and does nothing else: no null checks and
   * no changes to any view. The parameters are positional and many share a type, so swapping two
   * arguments in bind still compiles but silently puts views in the wrong fields. bind's argument
   * list must keep this exact order.
   */
  private LayoutIncludePdpFragmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group appReservationDrawingPostDrawnGroup,
      @NonNull Group appReservationDrawingPreDrawnGroup, @NonNull Barrier barrier,
      @NonNull Barrier barrierAppReservationDrawing, @NonNull Barrier barrierCardAppReservation,
      @NonNull Barrier barrierGenderSize, @NonNull AppCompatButton btnEnterAppReserve,
      @NonNull AppCompatImageButton btnFlxCalloutLearnMore,
      @NonNull AppCompatImageButton btnKlarnaLearnMore, @NonNull AppCompatButton btnPdpFindInStoreLink,
      @NonNull AppCompatButton btnShowMoreLess, @NonNull CardViewLoadingShimmerItemBinding cardViewShimmerPurchaseOption,
      @NonNull MaterialCardView cardviewAppReservation,
      @NonNull MaterialCardView cardviewAppReservationListStore,
      @NonNull MaterialCardView cardviewAppReservationNoWarning,
      @NonNull MaterialCardView cardviewFcfs, @NonNull MaterialCardView cardviewSweepstakes,
      @NonNull LayoutPdpBopisCallOutBinding clBopisCallOut,
      @NonNull ConstraintLayout clPdpInStoreAvailability, @NonNull ConstraintLayout clPdpKlarna,
      @NonNull ConstraintLayout clSizeWidth, @NonNull ConstraintLayout clUpcomingPdp,
      @NonNull ConstraintLayout clcHeadStart, @NonNull ConstraintLayout constLayoutAppReservationListStore,
      @NonNull ConstraintLayout constLayoutAppReservationNoWarning,
      @NonNull ConstraintLayout constLayoutAppReserve,
      @NonNull ConstraintLayout constLayoutFirstComeFirstServe,
      @NonNull ConstraintLayout constLayoutSweepstakes, @NonNull MaterialCardView cvBarcode,
      @NonNull MaterialCardView cvHeadStartsCalloutPdp,
      @NonNull MaterialCardView cvPdpInStoreAvailability, @NonNull ConstraintLayout cvViewFlxCallOut,
      @NonNull View dividerBarcode, @NonNull View dividerGiftCard,
      @NonNull View dividerProductDescription, @NonNull View dividerProductRecommendations,
      @NonNull View dividerSizeBopisSelection, @NonNull FadingBottomLayout fblPdpDetailDesc,
      @NonNull TextFormFieldView ffvGfFrom, @NonNull TextFormFieldView ffvGfMessage,
      @NonNull TextFormFieldView ffvGfRecipientEmail, @NonNull ZipCodeFormFieldView ffvGfTo,
      @NonNull TextFormFieldView ffvPdpGiftCardValue,
      @NonNull ZipCodeFormFieldView ffvPurchaseOption,
      @NonNull FrameLayout frameLayoutShimmerPurchaseOption, @NonNull Group groupBarcode,
      @NonNull Group groupEGiftCard, @NonNull Group groupGiftCardProduct,
      @NonNull Group groupHeadStart, @NonNull Group groupNonWhereToBuy,
      @NonNull Group groupProductDescription, @NonNull Group groupProductRecommendation,
      @NonNull Group groupPurchaseOption, @NonNull AppCompatImageButton imageButtonInSweepstakesInfo,
      @NonNull AppCompatImageView ivAppReservationLocationAvailableReservation,
      @NonNull AppCompatImageView ivAppReservationLocationFcfs,
      @NonNull AppCompatImageView ivAppReservationLocationSweepstake,
      @NonNull AppCompatImageView ivAppReservationNoStoreWarning,
      @NonNull AppCompatImageView ivAppReservationNoStoreWarningReservationCard,
      @NonNull AppCompatImageView ivBarcodeImage, @NonNull AppCompatImageView ivFlxLogo,
      @NonNull AppCompatImageView ivKlarna,
      @NonNull ConstraintLayout linearLayoutDetailDescription, @NonNull LinearLayout llBarcode,
      @NonNull LinearLayoutCompat llCompatProductCallouts, @NonNull LinearLayout llStoreBarcode,
      @NonNull ProgressBar progressBarHeadStart, @NonNull RecyclerView rvGiftCardCost,
      @NonNull RecyclerView rvPdpProductRecommendations,
      @NonNull RecyclerView rvPdpPurchaseOptionAppReservationListStore,
      @NonNull RecyclerView rvPdpPurchaseOptionAppReservationSelectedStore,
      @NonNull RecyclerView rvPdpPurchaseOptionFcfs,
      @NonNull RecyclerView rvPdpPurchaseOptionSweepstakes, @NonNull RecyclerView rvProductSizeList,
      @NonNull ShimmerFrameLayout shimmerProductSizeViewContainer,
      @NonNull AppCompatSpinner spinnerQuantity, @NonNull TabLayout tabLayoutSizeChart,
      @NonNull AppCompatTextView textViewNoHeadStart, @NonNull TabLayout tlProductType,
      @NonNull AppCompatTextView tvAddHeadStart,
      @NonNull AppCompatTextView tvAppReservationListStoreDesc,
      @NonNull AppCompatTextView tvAppReservationListStoreStoreRule,
      @NonNull AppCompatTextView tvAppReservationListStoreTitle,
      @NonNull AppCompatTextView tvAppReservationNoStoreWarningMessage,
      @NonNull AppCompatTextView tvAppReservationNoStoreWarningMessageReservationCard,
      @NonNull AppCompatTextView tvAppReserveApplicantFullName,
      @NonNull AppCompatTextView tvAppReserveApplicantYourEntry,
      @NonNull AppCompatTextView tvAppReserveDesc,
      @NonNull AppCompatTextView tvAppReserveDescEntryClosedOne,
      @NonNull AppCompatTextView tvAppReserveDescEntryClosedTwo,
      @NonNull AppCompatTextView tvAppReserveEnteredTitle,
      @NonNull AppCompatTextView tvAppReserveMakeChange,
      @NonNull AppCompatTextView tvAppReserveNoticeResult,
      @NonNull AppCompatTextView tvAppReserveProductGender,
      @NonNull AppCompatTextView tvAppReserveProductSize,
      @NonNull AppCompatTextView tvAppReserveSubmitEntry,
      @NonNull AppCompatTextView tvAppReserveTitle,
      @NonNull AppCompatTextView tvAppReserveTitleNoWarning,
      @NonNull AppCompatTextView tvAppReserveWinnerDate,
      @NonNull AppCompatTextView tvBarcodeNumber, @NonNull AppCompatTextView tvFcfsDesc,
      @NonNull AppCompatTextView tvFcfsStoreRule, @NonNull AppCompatTextView tvFcfsTitle,
      @NonNull AppCompatTextView tvFlxCalloutDescription, @NonNull AppCompatTextView tvKlarna,
      @NonNull AppCompatTextView tvPdpDetailTitle,
      @NonNull AppCompatTextView tvPdpFindInStoreTitle,
      @NonNull AppCompatTextView tvPdpGiftCardSubtitle,
      @NonNull AppCompatTextView tvPdpGiftCardTitle, @NonNull AppCompatTextView tvPdpNumber,
      @NonNull AppCompatTextView tvPdpProductNoStoreSetUp,
      @NonNull AppCompatTextView tvPdpPurchaseOption,
      @NonNull AppCompatTextView tvPdpPurchaseOptionDescription, @NonNull AppCompatTextView tvPdpWidth,
      @NonNull AppCompatTextView tvProductRecommendationsTitle, @NonNull AppCompatTextView tvProductSize,
      @NonNull AppCompatTextView tvProductSizeSectionTitle,
      @NonNull AppCompatTextView tvStoreBarcodeTitle,
      @NonNull AppCompatTextView tvSweepstakesDesc,
      @NonNull AppCompatTextView tvSweepstakesStoreRule,
      @NonNull AppCompatTextView tvSweepstakesTitle,
      @NonNull AppCompatTextView tvViewPdpDetailDesc, @NonNull AppCompatTextView tvYourHeadStart,
      @NonNull AppCompatTextView tvYourSelectedStores, @NonNull View viewShimmerProductSize) {
    // Set first, but the order of these writes does not matter, because none of them reads another
    // field.
    this.rootView = rootView;
    this.appReservationDrawingPostDrawnGroup = appReservationDrawingPostDrawnGroup;
    this.appReservationDrawingPreDrawnGroup = appReservationDrawingPreDrawnGroup;
    this.barrier = barrier;
    this.barrierAppReservationDrawing = barrierAppReservationDrawing;
    this.barrierCardAppReservation = barrierCardAppReservation;
    this.barrierGenderSize = barrierGenderSize;
    this.btnEnterAppReserve = btnEnterAppReserve;
    this.btnFlxCalloutLearnMore = btnFlxCalloutLearnMore;
    this.btnKlarnaLearnMore = btnKlarnaLearnMore;
    this.btnPdpFindInStoreLink = btnPdpFindInStoreLink;
    this.btnShowMoreLess = btnShowMoreLess;
    // Receives the nested binding built in bind, not the raw view found for that id.
    this.cardViewShimmerPurchaseOption = cardViewShimmerPurchaseOption;
    this.cardviewAppReservation = cardviewAppReservation;
    this.cardviewAppReservationListStore = cardviewAppReservationListStore;
    this.cardviewAppReservationNoWarning = cardviewAppReservationNoWarning;
    this.cardviewFcfs = cardviewFcfs;
    this.cardviewSweepstakes = cardviewSweepstakes;
    this.clBopisCallOut = clBopisCallOut;
    this.clPdpInStoreAvailability = clPdpInStoreAvailability;
    this.clPdpKlarna = clPdpKlarna;
    this.clSizeWidth = clSizeWidth;
    this.clUpcomingPdp = clUpcomingPdp;
    this.clcHeadStart = clcHeadStart;
    this.constLayoutAppReservationListStore = constLayoutAppReservationListStore;
    this.constLayoutAppReservationNoWarning = constLayoutAppReservationNoWarning;
    this.constLayoutAppReserve = constLayoutAppReserve;
    this.constLayoutFirstComeFirstServe = constLayoutFirstComeFirstServe;
    this.constLayoutSweepstakes = constLayoutSweepstakes;
    this.cvBarcode = cvBarcode;
    this.cvHeadStartsCalloutPdp = cvHeadStartsCalloutPdp;
    this.cvPdpInStoreAvailability = cvPdpInStoreAvailability;
    this.cvViewFlxCallOut = cvViewFlxCallOut;
    this.dividerBarcode = dividerBarcode;
    this.dividerGiftCard = dividerGiftCard;
    this.dividerProductDescription = dividerProductDescription;
    this.dividerProductRecommendations = dividerProductRecommendations;
    this.dividerSizeBopisSelection = dividerSizeBopisSelection;
    this.fblPdpDetailDesc = fblPdpDetailDesc;
    this.ffvGfFrom = ffvGfFrom;
    this.ffvGfMessage = ffvGfMessage;
    this.ffvGfRecipientEmail = ffvGfRecipientEmail;
    this.ffvGfTo = ffvGfTo;
    this.ffvPdpGiftCardValue = ffvPdpGiftCardValue;
    this.ffvPurchaseOption = ffvPurchaseOption;
    this.frameLayoutShimmerPurchaseOption = frameLayoutShimmerPurchaseOption;
    this.groupBarcode = groupBarcode;
    this.groupEGiftCard = groupEGiftCard;
    this.groupGiftCardProduct = groupGiftCardProduct;
    this.groupHeadStart = groupHeadStart;
    this.groupNonWhereToBuy = groupNonWhereToBuy;
    this.groupProductDescription = groupProductDescription;
    this.groupProductRecommendation = groupProductRecommendation;
    this.groupPurchaseOption = groupPurchaseOption;
    this.imageButtonInSweepstakesInfo = imageButtonInSweepstakesInfo;
    this.ivAppReservationLocationAvailableReservation = ivAppReservationLocationAvailableReservation;
    this.ivAppReservationLocationFcfs = ivAppReservationLocationFcfs;
    this.ivAppReservationLocationSweepstake = ivAppReservationLocationSweepstake;
    this.ivAppReservationNoStoreWarning = ivAppReservationNoStoreWarning;
    this.ivAppReservationNoStoreWarningReservationCard = ivAppReservationNoStoreWarningReservationCard;
    this.ivBarcodeImage = ivBarcodeImage;
    this.ivFlxLogo = ivFlxLogo;
    this.ivKlarna = ivKlarna;
    // Gets the same reference as rootView, which makes the two fields aliases of one view.
    this.linearLayoutDetailDescription = linearLayoutDetailDescription;
    this.llBarcode = llBarcode;
    this.llCompatProductCallouts = llCompatProductCallouts;
    this.llStoreBarcode = llStoreBarcode;
    this.progressBarHeadStart = progressBarHeadStart;
    this.rvGiftCardCost = rvGiftCardCost;
    this.rvPdpProductRecommendations = rvPdpProductRecommendations;
    this.rvPdpPurchaseOptionAppReservationListStore = rvPdpPurchaseOptionAppReservationListStore;
    this.rvPdpPurchaseOptionAppReservationSelectedStore = rvPdpPurchaseOptionAppReservationSelectedStore;
    this.rvPdpPurchaseOptionFcfs = rvPdpPurchaseOptionFcfs;
    this.rvPdpPurchaseOptionSweepstakes = rvPdpPurchaseOptionSweepstakes;
    this.rvProductSizeList = rvProductSizeList;
    this.shimmerProductSizeViewContainer = shimmerProductSizeViewContainer;
    this.spinnerQuantity = spinnerQuantity;
    this.tabLayoutSizeChart = tabLayoutSizeChart;
    this.textViewNoHeadStart = textViewNoHeadStart;
    this.tlProductType = tlProductType;
    this.tvAddHeadStart = tvAddHeadStart;
    this.tvAppReservationListStoreDesc = tvAppReservationListStoreDesc;
    this.tvAppReservationListStoreStoreRule = tvAppReservationListStoreStoreRule;
    this.tvAppReservationListStoreTitle = tvAppReservationListStoreTitle;
    this.tvAppReservationNoStoreWarningMessage = tvAppReservationNoStoreWarningMessage;
    this.tvAppReservationNoStoreWarningMessageReservationCard = tvAppReservationNoStoreWarningMessageReservationCard;
    this.tvAppReserveApplicantFullName = tvAppReserveApplicantFullName;
    this.tvAppReserveApplicantYourEntry = tvAppReserveApplicantYourEntry;
    this.tvAppReserveDesc = tvAppReserveDesc;
    this.tvAppReserveDescEntryClosedOne = tvAppReserveDescEntryClosedOne;
    this.tvAppReserveDescEntryClosedTwo = tvAppReserveDescEntryClosedTwo;
    this.tvAppReserveEnteredTitle = tvAppReserveEnteredTitle;
    this.tvAppReserveMakeChange = tvAppReserveMakeChange;
    this.tvAppReserveNoticeResult = tvAppReserveNoticeResult;
    this.tvAppReserveProductGender = tvAppReserveProductGender;
    this.tvAppReserveProductSize = tvAppReserveProductSize;
    this.tvAppReserveSubmitEntry = tvAppReserveSubmitEntry;
    this.tvAppReserveTitle = tvAppReserveTitle;
    this.tvAppReserveTitleNoWarning = tvAppReserveTitleNoWarning;
    this.tvAppReserveWinnerDate = tvAppReserveWinnerDate;
    this.tvBarcodeNumber = tvBarcodeNumber;
    this.tvFcfsDesc = tvFcfsDesc;
    this.tvFcfsStoreRule = tvFcfsStoreRule;
    this.tvFcfsTitle = tvFcfsTitle;
    this.tvFlxCalloutDescription = tvFlxCalloutDescription;
    this.tvKlarna = tvKlarna;
    this.tvPdpDetailTitle = tvPdpDetailTitle;
    this.tvPdpFindInStoreTitle = tvPdpFindInStoreTitle;
    this.tvPdpGiftCardSubtitle = tvPdpGiftCardSubtitle;
    this.tvPdpGiftCardTitle = tvPdpGiftCardTitle;
    this.tvPdpNumber = tvPdpNumber;
    this.tvPdpProductNoStoreSetUp = tvPdpProductNoStoreSetUp;
    this.tvPdpPurchaseOption = tvPdpPurchaseOption;
    this.tvPdpPurchaseOptionDescription = tvPdpPurchaseOptionDescription;
    this.tvPdpWidth = tvPdpWidth;
    this.tvProductRecommendationsTitle = tvProductRecommendationsTitle;
    this.tvProductSize = tvProductSize;
    this.tvProductSizeSectionTitle = tvProductSizeSectionTitle;
    this.tvStoreBarcodeTitle = tvStoreBarcodeTitle;
    this.tvSweepstakesDesc = tvSweepstakesDesc;
    this.tvSweepstakesStoreRule = tvSweepstakesStoreRule;
    this.tvSweepstakesTitle = tvSweepstakesTitle;
    this.tvViewPdpDetailDesc = tvViewPdpDetailDesc;
    this.tvYourHeadStart = tvYourHeadStart;
    this.tvYourSelectedStores = tvYourSelectedStores;
    this.viewShimmerProductSize = viewShimmerProductSize;
  }

  /**
   * Returns the view passed to bind, already narrowed to ConstraintLayout. Java allows this
   * narrower return type when overriding the interface method declared to return View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Final and non-null, so the binding keeps the same root view for its whole life.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Passes no parent, so the inflater has no container from which to build layout params for the
   * root, and the root's layout_ attributes in the XML go unused. Callers must supply suitable
   * params when they later add getRoot to a view group.
   */
  @NonNull
  public static LayoutIncludePdpFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params from its layout_
   * attributes, while attachment is handled separately below.
   */
  @NonNull
  public static LayoutIncludePdpFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the layout's own root comes back from inflate. Asking
    // the inflater to attach would make it return the parent, and bind needs the layout root
    // itself.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.layout_include_pdp_fragment_detail, parent, false);
    // Passing true for attachToParent requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      // Adds the root after inflation as the parent's last child, with the layout params the
      // inflater derived from that same parent.
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing the exception is thrown while
    // the root is already in parent.
    return bind(root);
  }

  /**
   * Accepts any inflated view, so callers can bind a tree they inflated themselves. The view must
   * be a ConstraintLayout, because it is cast without a check when linearLayoutDetailDescription
   * is assigned, and any other type throws ClassCastException at that point.
   */
  @NonNull
  public static LayoutIncludePdpFragmentDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found leaves the block and its id is reported.
    int id;
    // id is assigned before each lookup and never after it, which is what leaves it naming the
    // failed view when a break lands below the block.
    missingId: {
      // Unqualified R.id values come from the imported R class, while fully qualified ones come
      // from the module's own R. Each lookup uses whichever class its line names.
      id = R.id.app_reservation_drawing_post_drawn_group;
      // findViewById is generic, so the result is cast to the declared type on assignment. A view
      // of another class at this id throws ClassCastException here, outside the missing-id path,
      // with no id name in the message.
      Group appReservationDrawingPostDrawnGroup = rootView.findViewById(id);
      // findViewById searches the root and all its descendants, so a match anywhere in the tree
      // passes this check, including inside included sub-layouts.
      if (appReservationDrawingPostDrawnGroup == null) {
        break missingId;
      }

      id = R.id.app_reservation_drawing_pre_drawn_group;
      Group appReservationDrawingPreDrawnGroup = rootView.findViewById(id);
      if (appReservationDrawingPreDrawnGroup == null) {
        break missingId;
      }

      // Barriers and Groups are View subclasses held in the tree, so they are found like any other
      // view, and a missing one stops bind just like a missing visible view.
      id = com.pelvarel.mobileapp.universalapplication.R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.barrier_app_reservation_drawing;
      Barrier barrierAppReservationDrawing = rootView.findViewById(id);
      if (barrierAppReservationDrawing == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.barrier_card_app_reservation;
      Barrier barrierCardAppReservation = rootView.findViewById(id);
      if (barrierCardAppReservation == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.barrier_gender_size;
      Barrier barrierGenderSize = rootView.findViewById(id);
      if (barrierGenderSize == null) {
        break missingId;
      }

      id = R.id.btn_enter_app_reserve;
      AppCompatButton btnEnterAppReserve = rootView.findViewById(id);
      if (btnEnterAppReserve == null) {
        break missingId;
      }

      id = R.id.btn_flx_callout_learn_more;
      AppCompatImageButton btnFlxCalloutLearnMore = rootView.findViewById(id);
      if (btnFlxCalloutLearnMore == null) {
        break missingId;
      }

      id = R.id.btn_klarna_learn_more;
      AppCompatImageButton btnKlarnaLearnMore = rootView.findViewById(id);
      if (btnKlarnaLearnMore == null) {
        break missingId;
      }

      id = R.id.btn_pdp_find_in_store_link;
      AppCompatButton btnPdpFindInStoreLink = rootView.findViewById(id);
      if (btnPdpFindInStoreLink == null) {
        break missingId;
      }

      id = R.id.btn_show_more_less;
      AppCompatButton btnShowMoreLess = rootView.findViewById(id);
      if (btnShowMoreLess == null) {
        break missingId;
      }

      // The included card is held as plain View because only its root is needed here. Its typed
      // children are resolved by the nested bind two lines down.
      id = com.pelvarel.mobileapp.universalapplication.R.id.card_view_shimmer_purchase_option;
      View cardViewShimmerPurchaseOption = rootView.findViewById(id);
      if (cardViewShimmerPurchaseOption == null) {
        break missingId;
      }
      // The nested bind runs right away, before the later ids are checked. Any exception it raises
      // comes from this line rather than from the missing-id path, and the binding, not the view,
      // is what the constructor receives.
      CardViewLoadingShimmerItemBinding binding_cardViewShimmerPurchaseOption = CardViewLoadingShimmerItemBinding.bind(cardViewShimmerPurchaseOption);

      id = R.id.cardview_app_reservation;
      MaterialCardView cardviewAppReservation = rootView.findViewById(id);
      if (cardviewAppReservation == null) {
        break missingId;
      }

      id = R.id.cardview_app_reservation_list_store;
      MaterialCardView cardviewAppReservationListStore = rootView.findViewById(id);
      if (cardviewAppReservationListStore == null) {
        break missingId;
      }

      id = R.id.cardview_app_reservation_no_warning;
      MaterialCardView cardviewAppReservationNoWarning = rootView.findViewById(id);
      if (cardviewAppReservationNoWarning == null) {
        break missingId;
      }

      id = R.id.cardview_fcfs;
      MaterialCardView cardviewFcfs = rootView.findViewById(id);
      if (cardviewFcfs == null) {
        break missingId;
      }

      id = R.id.cardview_sweepstakes;
      MaterialCardView cardviewSweepstakes = rootView.findViewById(id);
      if (cardviewSweepstakes == null) {
        break missingId;
      }

      // Follows the same nested pattern as the shimmer card: the view found here becomes the root
      // passed to LayoutPdpBopisCallOutBinding.bind.
      id = R.id.cl_bopis_call_out;
      View clBopisCallOut = rootView.findViewById(id);
      if (clBopisCallOut == null) {
        break missingId;
      }
      LayoutPdpBopisCallOutBinding binding_clBopisCallOut = LayoutPdpBopisCallOutBinding.bind(clBopisCallOut);

      id = R.id.cl_pdp_in_store_availability;
      ConstraintLayout clPdpInStoreAvailability = rootView.findViewById(id);
      if (clPdpInStoreAvailability == null) {
        break missingId;
      }

      id = R.id.cl_pdp_klarna;
      ConstraintLayout clPdpKlarna = rootView.findViewById(id);
      if (clPdpKlarna == null) {
        break missingId;
      }

      // A fully qualified id again. Which R class an id is read from affects only how its constant
      // is referenced, not how the lookup or the null check behave.
      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_size_width;
      ConstraintLayout clSizeWidth = rootView.findViewById(id);
      if (clSizeWidth == null) {
        break missingId;
      }

      id = R.id.cl_upcoming_pdp;
      ConstraintLayout clUpcomingPdp = rootView.findViewById(id);
      if (clUpcomingPdp == null) {
        break missingId;
      }

      id = R.id.clc_head_start;
      ConstraintLayout clcHeadStart = rootView.findViewById(id);
      if (clcHeadStart == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.const_layout_app_reservation_list_store;
      ConstraintLayout constLayoutAppReservationListStore = rootView.findViewById(id);
      if (constLayoutAppReservationListStore == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.const_layout_app_reservation_no_warning;
      ConstraintLayout constLayoutAppReservationNoWarning = rootView.findViewById(id);
      if (constLayoutAppReservationNoWarning == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.const_layout_app_reserve;
      ConstraintLayout constLayoutAppReserve = rootView.findViewById(id);
      if (constLayoutAppReserve == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.const_layout_first_come_first_serve;
      ConstraintLayout constLayoutFirstComeFirstServe = rootView.findViewById(id);
      if (constLayoutFirstComeFirstServe == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.const_layout_sweepstakes;
      ConstraintLayout constLayoutSweepstakes = rootView.findViewById(id);
      if (constLayoutSweepstakes == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cv_barcode;
      MaterialCardView cvBarcode = rootView.findViewById(id);
      if (cvBarcode == null) {
        break missingId;
      }

      id = R.id.cv_head_starts_callout_pdp;
      MaterialCardView cvHeadStartsCalloutPdp = rootView.findViewById(id);
      if (cvHeadStartsCalloutPdp == null) {
        break missingId;
      }

      id = R.id.cv_pdp_in_store_availability;
      MaterialCardView cvPdpInStoreAvailability = rootView.findViewById(id);
      if (cvPdpInStoreAvailability == null) {
        break missingId;
      }

      // Read into a ConstraintLayout, so the layout must declare a ConstraintLayout, or a
      // subclass, at cv_view_flx_call_out for the assignment to pass.
      id = R.id.cv_view_flx_call_out;
      ConstraintLayout cvViewFlxCallOut = rootView.findViewById(id);
      if (cvViewFlxCallOut == null) {
        break missingId;
      }

      // Dividers are assigned to plain View, so any view class the XML uses at these ids satisfies
      // the assignment.
      id = com.pelvarel.mobileapp.universalapplication.R.id.divider_barcode;
      View dividerBarcode = rootView.findViewById(id);
      if (dividerBarcode == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.divider_gift_card;
      View dividerGiftCard = rootView.findViewById(id);
      if (dividerGiftCard == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.divider_product_description;
      View dividerProductDescription = rootView.findViewById(id);
      if (dividerProductDescription == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.divider_product_recommendations;
      View dividerProductRecommendations = rootView.findViewById(id);
      if (dividerProductRecommendations == null) {
        break missingId;
      }

      id = R.id.divider_size_bopis_selection;
      View dividerSizeBopisSelection = rootView.findViewById(id);
      if (dividerSizeBopisSelection == null) {
        break missingId;
      }

      id = R.id.fbl_pdp_detail_desc;
      FadingBottomLayout fblPdpDetailDesc = rootView.findViewById(id);
      if (fblPdpDetailDesc == null) {
        break missingId;
      }

      id = R.id.ffv_gf_from;
      TextFormFieldView ffvGfFrom = rootView.findViewById(id);
      if (ffvGfFrom == null) {
        break missingId;
      }

      id = R.id.ffv_gf_message;
      TextFormFieldView ffvGfMessage = rootView.findViewById(id);
      if (ffvGfMessage == null) {
        break missingId;
      }

      id = R.id.ffv_gf_recipient_email;
      TextFormFieldView ffvGfRecipientEmail = rootView.findViewById(id);
      if (ffvGfRecipientEmail == null) {
        break missingId;
      }

      // The narrower ZipCodeFormFieldView type is enforced by the cast at this point, so a plain
      // TextFormFieldView at ffv_gf_to would throw here.
      id = R.id.ffv_gf_to;
      ZipCodeFormFieldView ffvGfTo = rootView.findViewById(id);
      if (ffvGfTo == null) {
        break missingId;
      }

      id = R.id.ffv_pdp_gift_card_value;
      TextFormFieldView ffvPdpGiftCardValue = rootView.findViewById(id);
      if (ffvPdpGiftCardValue == null) {
        break missingId;
      }

      id = R.id.ffv_purchase_option;
      ZipCodeFormFieldView ffvPurchaseOption = rootView.findViewById(id);
      if (ffvPurchaseOption == null) {
        break missingId;
      }

      id = R.id.frame_layout_shimmer_purchase_option;
      FrameLayout frameLayoutShimmerPurchaseOption = rootView.findViewById(id);
      if (frameLayoutShimmerPurchaseOption == null) {
        break missingId;
      }

      // Groups are still looked up one by one. The views a Group references are not checked by
      // this block, only the Group itself.
      id = R.id.group_barcode;
      Group groupBarcode = rootView.findViewById(id);
      if (groupBarcode == null) {
        break missingId;
      }

      id = R.id.group_e_gift_card;
      Group groupEGiftCard = rootView.findViewById(id);
      if (groupEGiftCard == null) {
        break missingId;
      }

      id = R.id.group_gift_card_product;
      Group groupGiftCardProduct = rootView.findViewById(id);
      if (groupGiftCardProduct == null) {
        break missingId;
      }

      id = R.id.group_head_start;
      Group groupHeadStart = rootView.findViewById(id);
      if (groupHeadStart == null) {
        break missingId;
      }

      id = R.id.group_non_where_to_buy;
      Group groupNonWhereToBuy = rootView.findViewById(id);
      if (groupNonWhereToBuy == null) {
        break missingId;
      }

      id = R.id.group_product_description;
      Group groupProductDescription = rootView.findViewById(id);
      if (groupProductDescription == null) {
        break missingId;
      }

      id = R.id.group_product_recommendation;
      Group groupProductRecommendation = rootView.findViewById(id);
      if (groupProductRecommendation == null) {
        break missingId;
      }

      id = R.id.group_purchase_option;
      Group groupPurchaseOption = rootView.findViewById(id);
      if (groupPurchaseOption == null) {
        break missingId;
      }

      id = R.id.image_button_in_sweepstakes_info;
      AppCompatImageButton imageButtonInSweepstakesInfo = rootView.findViewById(id);
      if (imageButtonInSweepstakesInfo == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_app_reservation_location_available_reservation;
      AppCompatImageView ivAppReservationLocationAvailableReservation = rootView.findViewById(id);
      if (ivAppReservationLocationAvailableReservation == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_app_reservation_location_fcfs;
      AppCompatImageView ivAppReservationLocationFcfs = rootView.findViewById(id);
      if (ivAppReservationLocationFcfs == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_app_reservation_location_sweepstake;
      AppCompatImageView ivAppReservationLocationSweepstake = rootView.findViewById(id);
      if (ivAppReservationLocationSweepstake == null) {
        break missingId;
      }

      id = R.id.iv_app_reservation_no_store_warning;
      AppCompatImageView ivAppReservationNoStoreWarning = rootView.findViewById(id);
      if (ivAppReservationNoStoreWarning == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_app_reservation_no_store_warning_reservation_card;
      AppCompatImageView ivAppReservationNoStoreWarningReservationCard = rootView.findViewById(id);
      if (ivAppReservationNoStoreWarningReservationCard == null) {
        break missingId;
      }

      id = R.id.iv_barcode_image;
      AppCompatImageView ivBarcodeImage = rootView.findViewById(id);
      if (ivBarcodeImage == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_flx_logo;
      AppCompatImageView ivFlxLogo = rootView.findViewById(id);
      if (ivFlxLogo == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_klarna;
      AppCompatImageView ivKlarna = rootView.findViewById(id);
      if (ivKlarna == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself stands for this field. The cast runs only
      // after every earlier id has been found, so a root of the wrong type fails here, midway
      // through the sequence.
      ConstraintLayout linearLayoutDetailDescription = (ConstraintLayout) rootView;

      // Lookups resume beneath the same root after the alias is assigned, and the failure handling
      // is unchanged.
      id = com.pelvarel.mobileapp.universalapplication.R.id.ll_barcode;
      LinearLayout llBarcode = rootView.findViewById(id);
      if (llBarcode == null) {
        break missingId;
      }

      id = R.id.ll_compat_product_callouts;
      LinearLayoutCompat llCompatProductCallouts = rootView.findViewById(id);
      if (llCompatProductCallouts == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.ll_store_barcode;
      LinearLayout llStoreBarcode = rootView.findViewById(id);
      if (llStoreBarcode == null) {
        break missingId;
      }

      id = R.id.progress_bar_head_start;
      ProgressBar progressBarHeadStart = rootView.findViewById(id);
      if (progressBarHeadStart == null) {
        break missingId;
      }

      // The RecyclerView lookups from here on only confirm that each list exists. Adapters and
      // layout managers are left to the caller.
      id = R.id.rv_gift_card_cost;
      RecyclerView rvGiftCardCost = rootView.findViewById(id);
      if (rvGiftCardCost == null) {
        break missingId;
      }

      id = R.id.rv_pdp_product_recommendations;
      RecyclerView rvPdpProductRecommendations = rootView.findViewById(id);
      if (rvPdpProductRecommendations == null) {
        break missingId;
      }

      id = R.id.rv_pdp_purchase_option_app_reservation_list_store;
      RecyclerView rvPdpPurchaseOptionAppReservationListStore = rootView.findViewById(id);
      if (rvPdpPurchaseOptionAppReservationListStore == null) {
        break missingId;
      }

      id = R.id.rv_pdp_purchase_option_app_reservation_selected_store;
      RecyclerView rvPdpPurchaseOptionAppReservationSelectedStore = rootView.findViewById(id);
      if (rvPdpPurchaseOptionAppReservationSelectedStore == null) {
        break missingId;
      }

      id = R.id.rv_pdp_purchase_option_fcfs;
      RecyclerView rvPdpPurchaseOptionFcfs = rootView.findViewById(id);
      if (rvPdpPurchaseOptionFcfs == null) {
        break missingId;
      }

      id = R.id.rv_pdp_purchase_option_sweepstakes;
      RecyclerView rvPdpPurchaseOptionSweepstakes = rootView.findViewById(id);
      if (rvPdpPurchaseOptionSweepstakes == null) {
        break missingId;
      }

      id = R.id.rv_product_size_list;
      RecyclerView rvProductSizeList = rootView.findViewById(id);
      if (rvProductSizeList == null) {
        break missingId;
      }

      // The shimmer container must be present, but whether its shimmer is running is not part of
      // any check here.
      id = R.id.shimmer_product_size_view_container;
      ShimmerFrameLayout shimmerProductSizeViewContainer = rootView.findViewById(id);
      if (shimmerProductSizeViewContainer == null) {
        break missingId;
      }

      id = R.id.spinner_quantity;
      AppCompatSpinner spinnerQuantity = rootView.findViewById(id);
      if (spinnerQuantity == null) {
        break missingId;
      }

      id = R.id.tab_layout_size_chart;
      TabLayout tabLayoutSizeChart = rootView.findViewById(id);
      if (tabLayoutSizeChart == null) {
        break missingId;
      }

      id = R.id.text_view_no_head_start;
      AppCompatTextView textViewNoHeadStart = rootView.findViewById(id);
      if (textViewNoHeadStart == null) {
        break missingId;
      }

      id = R.id.tl_product_type;
      TabLayout tlProductType = rootView.findViewById(id);
      if (tlProductType == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_add_head_start;
      AppCompatTextView tvAddHeadStart = rootView.findViewById(id);
      if (tvAddHeadStart == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_app_reservation_list_store_desc;
      AppCompatTextView tvAppReservationListStoreDesc = rootView.findViewById(id);
      if (tvAppReservationListStoreDesc == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_app_reservation_list_store_store_rule;
      AppCompatTextView tvAppReservationListStoreStoreRule = rootView.findViewById(id);
      if (tvAppReservationListStoreStoreRule == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_app_reservation_list_store_title;
      AppCompatTextView tvAppReservationListStoreTitle = rootView.findViewById(id);
      if (tvAppReservationListStoreTitle == null) {
        break missingId;
      }

      // Unqualified id: this constant comes from the imported R class, unlike the fully qualified
      // ids just before it.
      id = R.id.tv_app_reservation_no_store_warning_message;
      AppCompatTextView tvAppReservationNoStoreWarningMessage = rootView.findViewById(id);
      if (tvAppReservationNoStoreWarningMessage == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_app_reservation_no_store_warning_message_reservation_card;
      AppCompatTextView tvAppReservationNoStoreWarningMessageReservationCard = rootView.findViewById(id);
      if (tvAppReservationNoStoreWarningMessageReservationCard == null) {
        break missingId;
      }

      id = R.id.tv_app_reserve_applicant_full_name;
      AppCompatTextView tvAppReserveApplicantFullName = rootView.findViewById(id);
      if (tvAppReserveApplicantFullName == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_app_reserve_applicant_your_entry;
      AppCompatTextView tvAppReserveApplicantYourEntry = rootView.findViewById(id);
      if (tvAppReserveApplicantYourEntry == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_app_reserve_desc;
      AppCompatTextView tvAppReserveDesc = rootView.findViewById(id);
      if (tvAppReserveDesc == null) {
        break missingId;
      }

      id = R.id.tv_app_reserve_desc_entry_closed_one;
      AppCompatTextView tvAppReserveDescEntryClosedOne = rootView.findViewById(id);
      if (tvAppReserveDescEntryClosedOne == null) {
        break missingId;
      }

      id = R.id.tv_app_reserve_desc_entry_closed_two;
      AppCompatTextView tvAppReserveDescEntryClosedTwo = rootView.findViewById(id);
      if (tvAppReserveDescEntryClosedTwo == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_app_reserve_entered_title;
      AppCompatTextView tvAppReserveEnteredTitle = rootView.findViewById(id);
      if (tvAppReserveEnteredTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_reserve_make_change;
      AppCompatTextView tvAppReserveMakeChange = rootView.findViewById(id);
      if (tvAppReserveMakeChange == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_app_reserve_notice_result;
      AppCompatTextView tvAppReserveNoticeResult = rootView.findViewById(id);
      if (tvAppReserveNoticeResult == null) {
        break missingId;
      }

      id = R.id.tv_app_reserve_product_gender;
      AppCompatTextView tvAppReserveProductGender = rootView.findViewById(id);
      if (tvAppReserveProductGender == null) {
        break missingId;
      }

      id = R.id.tv_app_reserve_product_size;
      AppCompatTextView tvAppReserveProductSize = rootView.findViewById(id);
      if (tvAppReserveProductSize == null) {
        break missingId;
      }

      id = R.id.tv_app_reserve_submit_entry;
      AppCompatTextView tvAppReserveSubmitEntry = rootView.findViewById(id);
      if (tvAppReserveSubmitEntry == null) {
        break missingId;
      }

      id = R.id.tv_app_reserve_title;
      AppCompatTextView tvAppReserveTitle = rootView.findViewById(id);
      if (tvAppReserveTitle == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_app_reserve_title_no_warning;
      AppCompatTextView tvAppReserveTitleNoWarning = rootView.findViewById(id);
      if (tvAppReserveTitleNoWarning == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_app_reserve_winner_date;
      AppCompatTextView tvAppReserveWinnerDate = rootView.findViewById(id);
      if (tvAppReserveWinnerDate == null) {
        break missingId;
      }

      id = R.id.tv_barcode_number;
      AppCompatTextView tvBarcodeNumber = rootView.findViewById(id);
      if (tvBarcodeNumber == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_fcfs_desc;
      AppCompatTextView tvFcfsDesc = rootView.findViewById(id);
      if (tvFcfsDesc == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_fcfs_store_rule;
      AppCompatTextView tvFcfsStoreRule = rootView.findViewById(id);
      if (tvFcfsStoreRule == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_fcfs_title;
      AppCompatTextView tvFcfsTitle = rootView.findViewById(id);
      if (tvFcfsTitle == null) {
        break missingId;
      }

      id = R.id.tv_flx_callout_description;
      AppCompatTextView tvFlxCalloutDescription = rootView.findViewById(id);
      if (tvFlxCalloutDescription == null) {
        break missingId;
      }

      id = R.id.tv_klarna;
      AppCompatTextView tvKlarna = rootView.findViewById(id);
      if (tvKlarna == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_pdp_detail_title;
      AppCompatTextView tvPdpDetailTitle = rootView.findViewById(id);
      if (tvPdpDetailTitle == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_pdp_find_in_store_title;
      AppCompatTextView tvPdpFindInStoreTitle = rootView.findViewById(id);
      if (tvPdpFindInStoreTitle == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_pdp_gift_card_subtitle;
      AppCompatTextView tvPdpGiftCardSubtitle = rootView.findViewById(id);
      if (tvPdpGiftCardSubtitle == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_pdp_gift_card_title;
      AppCompatTextView tvPdpGiftCardTitle = rootView.findViewById(id);
      if (tvPdpGiftCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_pdp_number;
      AppCompatTextView tvPdpNumber = rootView.findViewById(id);
      if (tvPdpNumber == null) {
        break missingId;
      }

      id = R.id.tv_pdp_product_no_store_set_up;
      AppCompatTextView tvPdpProductNoStoreSetUp = rootView.findViewById(id);
      if (tvPdpProductNoStoreSetUp == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_pdp_purchase_option;
      AppCompatTextView tvPdpPurchaseOption = rootView.findViewById(id);
      if (tvPdpPurchaseOption == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_pdp_purchase_option_description;
      AppCompatTextView tvPdpPurchaseOptionDescription = rootView.findViewById(id);
      if (tvPdpPurchaseOptionDescription == null) {
        break missingId;
      }

      id = R.id.tv_pdp_width;
      AppCompatTextView tvPdpWidth = rootView.findViewById(id);
      if (tvPdpWidth == null) {
        break missingId;
      }

      id = R.id.tv_product_recommendations_title;
      AppCompatTextView tvProductRecommendationsTitle = rootView.findViewById(id);
      if (tvProductRecommendationsTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_size;
      AppCompatTextView tvProductSize = rootView.findViewById(id);
      if (tvProductSize == null) {
        break missingId;
      }

      id = R.id.tv_product_size_section_title;
      AppCompatTextView tvProductSizeSectionTitle = rootView.findViewById(id);
      if (tvProductSizeSectionTitle == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_store_barcode_title;
      AppCompatTextView tvStoreBarcodeTitle = rootView.findViewById(id);
      if (tvStoreBarcodeTitle == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_sweepstakes_desc;
      AppCompatTextView tvSweepstakesDesc = rootView.findViewById(id);
      if (tvSweepstakesDesc == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_sweepstakes_store_rule;
      AppCompatTextView tvSweepstakesStoreRule = rootView.findViewById(id);
      if (tvSweepstakesStoreRule == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_sweepstakes_title;
      AppCompatTextView tvSweepstakesTitle = rootView.findViewById(id);
      if (tvSweepstakesTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_pdp_detail_desc;
      AppCompatTextView tvViewPdpDetailDesc = rootView.findViewById(id);
      if (tvViewPdpDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_your_head_start;
      AppCompatTextView tvYourHeadStart = rootView.findViewById(id);
      if (tvYourHeadStart == null) {
        break missingId;
      }

      id = R.id.tv_your_selected_stores;
      AppCompatTextView tvYourSelectedStores = rootView.findViewById(id);
      if (tvYourSelectedStores == null) {
        break missingId;
      }

      // The last required id. Getting past this check means every lookup in the block succeeded.
      id = com.pelvarel.mobileapp.universalapplication.R.id.view_shimmer_product_size;
      View viewShimmerProductSize = rootView.findViewById(id);
      if (viewShimmerProductSize == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor. This cast cannot fail, because the
      // same cast already succeeded on the same object above.
      return new LayoutIncludePdpFragmentDetailBinding((ConstraintLayout) rootView,
          appReservationDrawingPostDrawnGroup, appReservationDrawingPreDrawnGroup, barrier,
          barrierAppReservationDrawing, barrierCardAppReservation, barrierGenderSize,
          btnEnterAppReserve, btnFlxCalloutLearnMore, btnKlarnaLearnMore, btnPdpFindInStoreLink,
          btnShowMoreLess, binding_cardViewShimmerPurchaseOption, cardviewAppReservation,
          cardviewAppReservationListStore, cardviewAppReservationNoWarning, cardviewFcfs,
          cardviewSweepstakes, binding_clBopisCallOut, clPdpInStoreAvailability, clPdpKlarna,
          clSizeWidth, clUpcomingPdp, clcHeadStart, constLayoutAppReservationListStore,
          constLayoutAppReservationNoWarning, constLayoutAppReserve, constLayoutFirstComeFirstServe,
          constLayoutSweepstakes, cvBarcode, cvHeadStartsCalloutPdp, cvPdpInStoreAvailability,
          cvViewFlxCallOut, dividerBarcode, dividerGiftCard, dividerProductDescription,
          dividerProductRecommendations, dividerSizeBopisSelection, fblPdpDetailDesc, ffvGfFrom,
          ffvGfMessage, ffvGfRecipientEmail, ffvGfTo, ffvPdpGiftCardValue, ffvPurchaseOption,
          frameLayoutShimmerPurchaseOption, groupBarcode, groupEGiftCard, groupGiftCardProduct,
          groupHeadStart, groupNonWhereToBuy, groupProductDescription, groupProductRecommendation,
          groupPurchaseOption, imageButtonInSweepstakesInfo, ivAppReservationLocationAvailableReservation,
          ivAppReservationLocationFcfs, ivAppReservationLocationSweepstake,
          ivAppReservationNoStoreWarning, ivAppReservationNoStoreWarningReservationCard,
          ivBarcodeImage, ivFlxLogo, ivKlarna, linearLayoutDetailDescription, llBarcode,
          llCompatProductCallouts, llStoreBarcode, progressBarHeadStart, rvGiftCardCost,
          rvPdpProductRecommendations, rvPdpPurchaseOptionAppReservationListStore,
          rvPdpPurchaseOptionAppReservationSelectedStore, rvPdpPurchaseOptionFcfs,
          rvPdpPurchaseOptionSweepstakes, rvProductSizeList, shimmerProductSizeViewContainer,
          spinnerQuantity, tabLayoutSizeChart, textViewNoHeadStart, tlProductType,
          tvAddHeadStart, tvAppReservationListStoreDesc, tvAppReservationListStoreStoreRule,
          tvAppReservationListStoreTitle, tvAppReservationNoStoreWarningMessage,
          tvAppReservationNoStoreWarningMessageReservationCard, tvAppReserveApplicantFullName,
          tvAppReserveApplicantYourEntry, tvAppReserveDesc, tvAppReserveDescEntryClosedOne,
          tvAppReserveDescEntryClosedTwo, tvAppReserveEnteredTitle, tvAppReserveMakeChange,
          tvAppReserveNoticeResult, tvAppReserveProductGender, tvAppReserveProductSize,
          tvAppReserveSubmitEntry, tvAppReserveTitle, tvAppReserveTitleNoWarning,
          tvAppReserveWinnerDate, tvBarcodeNumber, tvFcfsDesc, tvFcfsStoreRule, tvFcfsTitle,
          tvFlxCalloutDescription, tvKlarna, tvPdpDetailTitle, tvPdpFindInStoreTitle,
          tvPdpGiftCardSubtitle, tvPdpGiftCardTitle, tvPdpNumber, tvPdpProductNoStoreSetUp,
          tvPdpPurchaseOption, tvPdpPurchaseOptionDescription, tvPdpWidth,
          tvProductRecommendationsTitle, tvProductSize, tvProductSizeSectionTitle,
          tvStoreBarcodeTitle, tvSweepstakesDesc, tvSweepstakesStoreRule, tvSweepstakesTitle,
          tvViewPdpDetailDesc, tvYourHeadStart, tvYourSelectedStores, viewShimmerProductSize);
    }
    // Reached only through a break, so id holds the value set just before the failed lookup.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and the inflate overloads never get a
    // partly filled binding. Nothing in this class catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
