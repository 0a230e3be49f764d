/*
 * Wraps the order-summary layout in an object with a typed reference to each named view, so
 * callers reach views through fields instead of repeated ID lookups. A caller gets an instance
 * from inflate, which inflates R.layout.fragment_order_summary and passes the new tree to bind, or
 * calls bind directly on a tree that already exists. bind looks up every required ID in a fixed
 * order and binds the app bar and the two banner layouts through their own binding classes. It
 * then hands all references to the private constructor, which stores them in final fields. If any
 * lookup comes back null, no object is built and bind throws a NullPointerException naming the
 * first ID that could not be found.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.InfoCard;
import com.pelvarel.mobileapp.widgets.NestedScrollViewFL;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;

/**
 * Implements ViewBinding so code that handles any binding can call getRoot. Instances come only
 * from bind, because the constructor is private. Each instance describes exactly one view tree and
 * keeps a reference to every listed view; views in turn reference their parent and Context, so
 * holding an instance keeps the whole tree reachable. Inflating again yields a new instance and
 * never refreshes an old one.
 */
public final class FragmentOrderSummaryBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It holds the same object as
     * constraintLayoutOrderSummary, because bind casts the view it was given and passes that one
     * reference for both constructor arguments.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding for the view found by R.id.app_bar, not the view itself; reach that view
     * through appBar.getRoot(). bind calls AppBarBinding.bind on it before any later lookup, so an
     * exception thrown in there propagates out of this class's bind as well and stops
     * construction.
     */
    @NonNull
    public final AppBarBinding appBar;

    /**
     * Found by R.id.btn_create_account, the second lookup in bind, straight after the app bar. A
     * layout that lacks both IDs therefore reports only the app bar ID, because the chain stops at
     * the first failure.
     */
    @NonNull
    public final AppCompatButton btnCreateAccount;

    /**
     * A ConstraintLayout found by its own ID. It is distinct from the root, which bind never looks
     * up by ID but takes directly.
     */
    @NonNull
    public final ConstraintLayout clShippingInformation;

    /**
     * A ConstraintLayout Group, which draws nothing itself. Its visibility and elevation are
     * applied to the views it lists in the layout, so showing or hiding this one object changes
     * that whole set of views.
     */
    @NonNull
    public final Group clgPickupInStorePackage;

    /**
     * Another Group, found by R.id.clg_pickup_in_store_today. As with the other Groups, the Group
     * reapplies its own visibility to the views it lists, so setting one of those views directly
     * can be undone on the next layout pass. Change visibility through the Group instead.
     */
    @NonNull
    public final Group clgPickupInStoreToday;

    /**
     * Group found by R.id.clg_s2s_items. It is checked after the two pickup Groups and before
     * clgShippingAddressInfo in bind's fixed order.
     */
    @NonNull
    public final Group clgS2sItems;

    /**
     * Group found by R.id.clg_shipping_address_info. It follows the same visibility rule as the
     * other three Group fields.
     */
    @NonNull
    public final Group clgShippingAddressInfo;

    /**
     * Found by R.id.constraint_layout_activity_product_list. findViewById searches only the root
     * and its descendants, so a view with this ID placed anywhere else in the window still counts
     * as missing.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutActivityProductList;

    /**
     * Not looked up: bind casts the root it receives and stores that same reference here and in
     * rootView, so this field can never fail a lookup. A root that is not a ConstraintLayout
     * throws ClassCastException instead of the missing-view NullPointerException.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutOrderSummary;

    /**
     * Declared as plain View, so any view class carrying R.id.divider satisfies the lookup. Only
     * View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Found by R.id.ffv_email and typed as TextFormFieldView. findViewById is generic, so the cast
     * happens at the assignment in bind: a view of another class with this ID throws
     * ClassCastException there rather than reaching the null check.
     */
    @NonNull
    public final TextFormFieldView ffvEmail;

    /**
     * Found by R.id.frame_layout_shimmer. A plain FrameLayout, required like every other field
     * even when nothing is shown in it.
     */
    @NonNull
    public final FrameLayout frameLayoutShimmer;

    /**
     * Found by R.id.image_view_visa_type. The field is an AppCompatImageView, so the view inflated
     * under that ID must be one as well, or the assignment in bind fails its cast.
     */
    @NonNull
    public final AppCompatImageView imageViewVisaType;

    /**
     * An InfoCard found by R.id.info_card_error. It is a required field, so the layout must
     * contain it even when no error is on screen; hide it rather than remove it.
     */
    @NonNull
    public final InfoCard infoCardError;

    /**
     * Found by R.id.iv_gift_card. It is looked up just before the banner bindings, so it must
     * exist before either banner is checked.
     */
    @NonNull
    public final AppCompatImageView ivGiftCard;

    /**
     * Binding produced by LayoutLoyaltyOrderSummaryMemberBannerBinding.bind on the view with
     * R.id.layout_loyalty_member_banner. Only the binding is kept, so reach the banner's own root
     * through this field's getRoot().
     */
    @NonNull
    public final LayoutLoyaltyOrderSummaryMemberBannerBinding layoutLoyaltyMemberBanner;

    /**
     * Binding for the view with R.id.layout_non_loyalty_banner, built in bind right after the
     * member banner. Both banner bindings are required, so both views must be present together,
     * whichever one the screen shows.
     */
    @NonNull
    public final LayoutLoyaltyOrderSummaryNonMemberBannerBinding layoutNonLoyaltyBanner;

    /**
     * A LinearLayout found by R.id.linear_layout_payment_method. It is checked before llBodyRoot
     * in bind's order.
     */
    @NonNull
    public final LinearLayout linearLayoutPaymentMethod;

    /**
     * Not the binding's root despite its name: getRoot returns the ConstraintLayout passed to
     * bind, and this is a separate LinearLayout found under it.
     */
    @NonNull
    public final LinearLayout llBodyRoot;

    /**
     * Typed as LinearLayoutCompat, unlike the neighbouring LinearLayout fields. Swapping the
     * widget class in the layout without changing this type breaks the cast in bind.
     */
    @NonNull
    public final LinearLayoutCompat llCreateAccount;

    /**
     * LinearLayout found by R.id.ll_gift_card_info. It is separate from ivGiftCard and
     * tvGiftCardNumber, which are bound to their own IDs.
     */
    @NonNull
    public final LinearLayout llGiftCardInfo;

    /**
     * LinearLayout found by R.id.ll_payment_address. It is the last of the five linear containers
     * checked before the RecyclerViews.
     */
    @NonNull
    public final LinearLayout llPaymentAddress;

    /**
     * A RecyclerView found by R.id.recycler_view_product_entries. This class sets no adapter or
     * layout manager on it or on the other two RecyclerViews; anything shown in them depends on
     * the caller or the layout supplying both.
     */
    @NonNull
    public final RecyclerView recyclerViewProductEntries;

    /**
     * RecyclerView found by R.id.rv_pickup_today. It is bound independently of
     * clgPickupInStoreToday, so hiding that Group affects this list only if the layout lists it in
     * the Group.
     */
    @NonNull
    public final RecyclerView rvPickupToday;

    /**
     * RecyclerView found by R.id.rv_ship_to_store, the third and last list in bind's order.
     */
    @NonNull
    public final RecyclerView rvShipToStore;

    /**
     * A NestedScrollViewFL found by R.id.scroll_view_order_summary. The field is typed to that
     * widget class, so a standard scroll view under this ID fails the cast in bind.
     */
    @NonNull
    public final NestedScrollViewFL scrollViewOrderSummary;

    /**
     * A Space found by R.id.space. It is still a required field, so removing it from the layout
     * makes bind throw.
     */
    @NonNull
    public final Space space;

    /**
     * TextView found by R.id.tv_available_package_one. It opens the run of AppCompatTextView
     * fields that bind checks in alphabetical order of their IDs.
     */
    @NonNull
    public final AppCompatTextView tvAvailablePackageOne;

    /**
     * TextView found by R.id.tv_available_package_two. It is checked straight after
     * tvAvailablePackageOne.
     */
    @NonNull
    public final AppCompatTextView tvAvailablePackageTwo;

    /**
     * TextView found by R.id.tv_available_timeframe. It is checked before
     * tvAvailableTodayTimeframe.
     */
    @NonNull
    public final AppCompatTextView tvAvailableTimeframe;

    /**
     * TextView found by R.id.tv_available_today_timeframe.
     */
    @NonNull
    public final AppCompatTextView tvAvailableTodayTimeframe;

    /**
     * TextView found by R.id.tv_gift_card_number. It is bound on its own, not through
     * llGiftCardInfo, even if it sits inside that layout.
     */
    @NonNull
    public final AppCompatTextView tvGiftCardNumber;

    /**
     * TextView found by R.id.tv_order_details. It is checked before tvOrderNumber and
     * tvOrderSummaryHeader.
     */
    @NonNull
    public final AppCompatTextView tvOrderDetails;

    @NonNull
    public final AppCompatTextView tvOrderNumber;

    /**
     * TextView found by R.id.tv_order_summary_header. It is separate from the root
     * ConstraintLayout, whose field name is similar.
     */
    @NonNull
    public final AppCompatTextView tvOrderSummaryHeader;

    /**
     * Heading TextView for the payment block. The six tvPaymentInformation... fields after it are
     * each looked up separately, so every one of them must exist.
     */
    @NonNull
    public final AppCompatTextView tvPaymentInformation;

    @NonNull
    public final AppCompatTextView tvPaymentInformationAddressLine1;

    @NonNull
    public final AppCompatTextView tvPaymentInformationAddressLine2;

    /**
     * Found by R.id.tv_payment_information_card_number_or_email. This is a single TextView; this
     * class sets no text, so what it shows is up to the caller.
     */
    @NonNull
    public final AppCompatTextView tvPaymentInformationCardNumberOrEmail;

    @NonNull
    public final AppCompatTextView tvPaymentInformationCountry;

    @NonNull
    public final AppCompatTextView tvPaymentInformationName;

    @NonNull
    public final AppCompatTextView tvPaymentInformationPhoneNumber;

    /**
     * TextView found by R.id.tv_pickup_store_information, the first field after the payment block
     * in bind's order.
     */
    @NonNull
    public final AppCompatTextView tvPickupStoreInformation;

    @NonNull
    public final AppCompatTextView tvPickupTodayItems;

    /**
     * A label and its value sit in separate fields here and in the gift card, shipping handling,
     * subtotal, tax and total pairs. bind checks the label first, so a layout missing both reports
     * the label's ID.
     */
    @NonNull
    public final AppCompatTextView tvProductDiscounts;

    @NonNull
    public final AppCompatTextView tvProductDiscountsValue;

    @NonNull
    public final AppCompatTextView tvProductGiftCards;

    @NonNull
    public final AppCompatTextView tvProductGiftCardsValue;

    @NonNull
    public final AppCompatTextView tvProductShippingHandling;

    @NonNull
    public final AppCompatTextView tvProductShippingHandlingValue;

    @NonNull
    public final AppCompatTextView tvProductSubTotal;

    @NonNull
    public final AppCompatTextView tvProductSubTotalValue;

    @NonNull
    public final AppCompatTextView tvProductTax;

    /**
     * Value TextView paired with tvProductTax. For example, if only R.id.tv_product_tax_value were
     * absent, bind would get past tvProductTax and throw naming this ID.
     */
    @NonNull
    public final AppCompatTextView tvProductTaxValue;

    @NonNull
    public final AppCompatTextView tvProductTotal;

    /**
     * Value TextView paired with tvProductTotal. It is the last of the six label and value pairs
     * in bind's order.
     */
    @NonNull
    public final AppCompatTextView tvProductTotalValue;

    /**
     * TextView found by R.id.tv_recommend_guest. It is checked between the product totals and the
     * ship-to-home items.
     */
    @NonNull
    public final AppCompatTextView tvRecommendGuest;

    @NonNull
    public final AppCompatTextView tvShipToHomeItems;

    /**
     * Heading TextView for the shipping block; its five detail fields follow in bind's order.
     * clShippingInformation and clgShippingAddressInfo are bound separately from these text views.
     */
    @NonNull
    public final AppCompatTextView tvShippingInformation;

    @NonNull
    public final AppCompatTextView tvShippingInformationAddressLine1;

    @NonNull
    public final AppCompatTextView tvShippingInformationAddressLine2;

    @NonNull
    public final AppCompatTextView tvShippingInformationCountry;

    @NonNull
    public final AppCompatTextView tvShippingInformationName;

    @NonNull
    public final AppCompatTextView tvShippingInformationPhoneNumber;

    /**
     * TextView found by R.id.tv_store_to_home_items. It is the final lookup in bind, so only a
     * layout containing all earlier IDs gets this far.
     */
    @NonNull
    public final AppCompatTextView tvStoreToHomeItems;

    private FragmentOrderSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarBinding appBar, @NonNull AppCompatButton btnCreateAccount,
            @NonNull ConstraintLayout clShippingInformation, @NonNull Group clgPickupInStorePackage,
            @NonNull Group clgPickupInStoreToday, @NonNull Group clgS2sItems,
            @NonNull Group clgShippingAddressInfo,
            @NonNull ConstraintLayout constraintLayoutActivityProductList,
            @NonNull ConstraintLayout constraintLayoutOrderSummary, @NonNull View divider,
            @NonNull TextFormFieldView ffvEmail, @NonNull FrameLayout frameLayoutShimmer,
            @NonNull AppCompatImageView imageViewVisaType, @NonNull InfoCard infoCardError,
            @NonNull AppCompatImageView ivGiftCard,
            @NonNull LayoutLoyaltyOrderSummaryMemberBannerBinding layoutLoyaltyMemberBanner,
            @NonNull LayoutLoyaltyOrderSummaryNonMemberBannerBinding layoutNonLoyaltyBanner,
            @NonNull LinearLayout linearLayoutPaymentMethod, @NonNull LinearLayout llBodyRoot,
            @NonNull LinearLayoutCompat llCreateAccount, @NonNull LinearLayout llGiftCardInfo,
            @NonNull LinearLayout llPaymentAddress,
            @NonNull RecyclerView recyclerViewProductEntries, @NonNull RecyclerView rvPickupToday,
            @NonNull RecyclerView rvShipToStore, @NonNull NestedScrollViewFL scrollViewOrderSummary,
            @NonNull Space space, @NonNull AppCompatTextView tvAvailablePackageOne,
            @NonNull AppCompatTextView tvAvailablePackageTwo,
            @NonNull AppCompatTextView tvAvailableTimeframe,
            @NonNull AppCompatTextView tvAvailableTodayTimeframe,
            @NonNull AppCompatTextView tvGiftCardNumber, @NonNull AppCompatTextView tvOrderDetails,
            @NonNull AppCompatTextView tvOrderNumber,
            @NonNull AppCompatTextView tvOrderSummaryHeader,
            @NonNull AppCompatTextView tvPaymentInformation,
            @NonNull AppCompatTextView tvPaymentInformationAddressLine1,
            @NonNull AppCompatTextView tvPaymentInformationAddressLine2,
            @NonNull AppCompatTextView tvPaymentInformationCardNumberOrEmail,
            @NonNull AppCompatTextView tvPaymentInformationCountry,
            @NonNull AppCompatTextView tvPaymentInformationName,
            @NonNull AppCompatTextView tvPaymentInformationPhoneNumber,
            @NonNull AppCompatTextView tvPickupStoreInformation,
            @NonNull AppCompatTextView tvPickupTodayItems,
            @NonNull AppCompatTextView tvProductDiscounts,
            @NonNull AppCompatTextView tvProductDiscountsValue,
            @NonNull AppCompatTextView tvProductGiftCards,
            @NonNull AppCompatTextView tvProductGiftCardsValue,
            @NonNull AppCompatTextView tvProductShippingHandling,
            @NonNull AppCompatTextView tvProductShippingHandlingValue,
            @NonNull AppCompatTextView tvProductSubTotal,
            @NonNull AppCompatTextView tvProductSubTotalValue,
            @NonNull AppCompatTextView tvProductTax,
            @NonNull AppCompatTextView tvProductTaxValue,
            @NonNull AppCompatTextView tvProductTotal,
            @NonNull AppCompatTextView tvProductTotalValue,
            @NonNull AppCompatTextView tvRecommendGuest,
            @NonNull AppCompatTextView tvShipToHomeItems,
            @NonNull AppCompatTextView tvShippingInformation,
            @NonNull AppCompatTextView tvShippingInformationAddressLine1,
            @NonNull AppCompatTextView tvShippingInformationAddressLine2,
            @NonNull AppCompatTextView tvShippingInformationCountry,
            @NonNull AppCompatTextView tvShippingInformationName,
            @NonNull AppCompatTextView tvShippingInformationPhoneNumber,
            @NonNull AppCompatTextView tvStoreToHomeItems) {
        // Receives the same reference as constraintLayoutOrderSummary, since bind passes the cast
        // root for both parameters.
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnCreateAccount = btnCreateAccount;
        this.clShippingInformation = clShippingInformation;
        this.clgPickupInStorePackage = clgPickupInStorePackage;
        this.clgPickupInStoreToday = clgPickupInStoreToday;
        this.clgS2sItems = clgS2sItems;
        this.clgShippingAddressInfo = clgShippingAddressInfo;
        this.constraintLayoutActivityProductList = constraintLayoutActivityProductList;
        this.constraintLayoutOrderSummary = constraintLayoutOrderSummary;
        this.divider = divider;
        this.ffvEmail = ffvEmail;
        this.frameLayoutShimmer = frameLayoutShimmer;
        this.imageViewVisaType = imageViewVisaType;
        this.infoCardError = infoCardError;
        this.ivGiftCard = ivGiftCard;
        // The two banner fields store binding objects created in bind, not raw views, so callers
        // use their typed fields instead of searching inside the banners.
        this.layoutLoyaltyMemberBanner = layoutLoyaltyMemberBanner;
        this.layoutNonLoyaltyBanner = layoutNonLoyaltyBanner;
        this.linearLayoutPaymentMethod = linearLayoutPaymentMethod;
        this.llBodyRoot = llBodyRoot;
        this.llCreateAccount = llCreateAccount;
        this.llGiftCardInfo = llGiftCardInfo;
        this.llPaymentAddress = llPaymentAddress;
        this.recyclerViewProductEntries = recyclerViewProductEntries;
        this.rvPickupToday = rvPickupToday;
        this.rvShipToStore = rvShipToStore;
        this.scrollViewOrderSummary = scrollViewOrderSummary;
        this.space = space;
        this.tvAvailablePackageOne = tvAvailablePackageOne;
        this.tvAvailablePackageTwo = tvAvailablePackageTwo;
        this.tvAvailableTimeframe = tvAvailableTimeframe;
        this.tvAvailableTodayTimeframe = tvAvailableTodayTimeframe;
        this.tvGiftCardNumber = tvGiftCardNumber;
        this.tvOrderDetails = tvOrderDetails;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderSummaryHeader = tvOrderSummaryHeader;
        this.tvPaymentInformation = tvPaymentInformation;
        this.tvPaymentInformationAddressLine1 = tvPaymentInformationAddressLine1;
        this.tvPaymentInformationAddressLine2 = tvPaymentInformationAddressLine2;
        this.tvPaymentInformationCardNumberOrEmail = tvPaymentInformationCardNumberOrEmail;
        this.tvPaymentInformationCountry = tvPaymentInformationCountry;
        this.tvPaymentInformationName = tvPaymentInformationName;
        this.tvPaymentInformationPhoneNumber = tvPaymentInformationPhoneNumber;
        this.tvPickupStoreInformation = tvPickupStoreInformation;
        this.tvPickupTodayItems = tvPickupTodayItems;
        this.tvProductDiscounts = tvProductDiscounts;
        this.tvProductDiscountsValue = tvProductDiscountsValue;
        this.tvProductGiftCards = tvProductGiftCards;
        this.tvProductGiftCardsValue = tvProductGiftCardsValue;
        this.tvProductShippingHandling = tvProductShippingHandling;
        this.tvProductShippingHandlingValue = tvProductShippingHandlingValue;
        this.tvProductSubTotal = tvProductSubTotal;
        this.tvProductSubTotalValue = tvProductSubTotalValue;
        this.tvProductTax = tvProductTax;
        this.tvProductTaxValue = tvProductTaxValue;
        this.tvProductTotal = tvProductTotal;
        this.tvProductTotalValue = tvProductTotalValue;
        this.tvRecommendGuest = tvRecommendGuest;
        this.tvShipToHomeItems = tvShipToHomeItems;
        this.tvShippingInformation = tvShippingInformation;
        this.tvShippingInformationAddressLine1 = tvShippingInformationAddressLine1;
        this.tvShippingInformationAddressLine2 = tvShippingInformationAddressLine2;
        this.tvShippingInformationCountry = tvShippingInformationCountry;
        this.tvShippingInformationName = tvShippingInformationName;
        this.tvShippingInformationPhoneNumber = tvShippingInformationPhoneNumber;
        this.tvStoreToHomeItems = tvStoreToHomeItems;
    }

    /**
     * Returns the view that bind received, which for inflate is the freshly inflated tree. When
     * inflate ran with attachToParent false, nothing shows until the caller adds this view to a
     * hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot build
     * LayoutParams from the root's layout_ attributes, so those attributes take effect only once
     * the view is added to a parent that supplies its own.
     */
    @NonNull
    public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally appends it to parent, then builds the binding with bind.
     * Passing a parent with attachToParent false still lets the inflater create LayoutParams for
     * the root that suit that parent.
     */
    @NonNull
    public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when the caller asked to attach. With true the inflater
        // would return parent instead of the new root, and bind would then search from parent and
        // try to cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_order_summary, parent, false);
        // parent is marked @Nullable but is dereferenced when attaching, so attachToParent true
        // needs a non-null parent, otherwise this throws NullPointerException. addView places the
        // root after parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching. If bind throws because a view is absent, the inflated
        // tree has already been added to parent and stays there.
        return bind(root);
    }

    /**
     * Builds the binding from an existing tree by finding each required ID under rootView in a
     * fixed order. Each lookup is nested inside the previous one's null check, so execution
     * reaches the constructor only when every ID resolves. Otherwise control falls out of the nest
     * to the throw at the end. The nested bindings are created as soon as their views are found,
     * before later lookups run.
     */
    @NonNull
    public static FragmentOrderSummaryBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup being attempted, so when the nest is abandoned it
        // names the first view that came back null.
        int id;
        // Set before each findViewById call so the value is correct at the moment of failure. A
        // failed lookup never reaches the next assignment, so id cannot move past the missing
        // view.
        id = R.id.app_bar;
        View appBar = rootView.findViewById(R.id.app_bar);
        if (appBar != null) {
            // Binding the app bar here means an exception raised by AppBarBinding.bind leaves this
            // method straight away, before any later ID is checked, and the final throw is
            // skipped.
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
            id = R.id.btn_create_account;
            // Example: if the tree contains app_bar but not btn_create_account, id is
            // R.id.btn_create_account, the lookup returns null, every enclosing if is skipped and
            // the message names btn_create_account.
            AppCompatButton btnCreateAccount = rootView.findViewById(R.id.btn_create_account);
            if (btnCreateAccount != null) {
                id = R.id.cl_shipping_information;
                // findViewById tests rootView itself and then its descendants, returning the first
                // match. If several views share an ID, the first one found is bound and the rest
                // are ignored.
                ConstraintLayout clShippingInformation = rootView.findViewById(R.id.cl_shipping_information);
                if (clShippingInformation != null) {
                    id = R.id.clg_pickup_in_store_package;
                    // Groups are found like any other view, so a Group is just as required as a
                    // visible widget.
                    Group clgPickupInStorePackage = rootView.findViewById(R.id.clg_pickup_in_store_package);
                    if (clgPickupInStorePackage != null) {
                        id = R.id.clg_pickup_in_store_today;
                        Group clgPickupInStoreToday = rootView.findViewById(R.id.clg_pickup_in_store_today);
                        if (clgPickupInStoreToday != null) {
                            id = R.id.clg_s2s_items;
                            Group clgS2sItems = rootView.findViewById(R.id.clg_s2s_items);
                            if (clgS2sItems != null) {
                                id = R.id.clg_shipping_address_info;
                                Group clgShippingAddressInfo = rootView.findViewById(R.id.clg_shipping_address_info);
                                if (clgShippingAddressInfo != null) {
                                    id = R.id.constraint_layout_activity_product_list;
                                    // This is the last lookup before the root is captured. The
                                    // cast on the next line does not change id, so id still holds
                                    // this ID if that cast throws, but that value is not used
                                    // then.
                                    ConstraintLayout constraintLayoutActivityProductList = rootView.findViewById(R.id.constraint_layout_activity_product_list);
                                    if (constraintLayoutActivityProductList != null) {
                                        // The root is used directly rather than found by ID. A
                                        // root that is not a ConstraintLayout throws
                                        // ClassCastException here, and the missing-view message is
                                        // never produced.
                                        ConstraintLayout constraintLayoutOrderSummary = (ConstraintLayout) rootView;
                                        id = R.id.divider;
                                        // Kept as a plain View, so no cast can fail on this
                                        // lookup; only absence can stop the chain here.
                                        View divider = rootView.findViewById(R.id.divider);
                                        if (divider != null) {
                                            id = R.id.ffv_email;
                                            // The generic findViewById return is cast to
                                            // TextFormFieldView at this assignment, so a view of a
                                            // different class with this ID throws
                                            // ClassCastException before the null check below.
                                            TextFormFieldView ffvEmail = rootView.findViewById(R.id.ffv_email);
                                            if (ffvEmail != null) {
                                                id = R.id.frame_layout_shimmer;
                                                FrameLayout frameLayoutShimmer = rootView.findViewById(R.id.frame_layout_shimmer);
                                                if (frameLayoutShimmer != null) {
                                                    id = R.id.image_view_visa_type;
                                                    AppCompatImageView imageViewVisaType = rootView.findViewById(R.id.image_view_visa_type);
                                                    if (imageViewVisaType != null) {
                                                        id = R.id.info_card_error;
                                                        // An InfoCard with this ID must be present whether
                                                        // or not an error is shown, because the chain treats
                                                        // it like every other required view.
                                                        InfoCard infoCardError = rootView.findViewById(R.id.info_card_error);
                                                        if (infoCardError != null) {
                                                            id = R.id.iv_gift_card;
                                                            AppCompatImageView ivGiftCard = rootView.findViewById(R.id.iv_gift_card);
                                                            if (ivGiftCard != null) {
                                                                id = R.id.layout_loyalty_member_banner;
                                                                // The banner's root view is found first and
                                                                // null-checked, then wrapped by its own binding
                                                                // class.
                                                                View layoutLoyaltyMemberBanner = rootView.findViewById(R.id.layout_loyalty_member_banner);
                                                                if (layoutLoyaltyMemberBanner != null) {
                                                                    // Runs before the non-member banner lookup, so an
                                                                    // exception from the member banner's bind ends this
                                                                    // method with the later banner still unchecked.
                                                                    LayoutLoyaltyOrderSummaryMemberBannerBinding binding_layoutLoyaltyMemberBanner = LayoutLoyaltyOrderSummaryMemberBannerBinding.bind(layoutLoyaltyMemberBanner);
                                                                    id = R.id.layout_non_loyalty_banner;
                                                                    View layoutNonLoyaltyBanner = rootView.findViewById(R.id.layout_non_loyalty_banner);
                                                                    if (layoutNonLoyaltyBanner != null) {
                                                                        // The second banner is bound the same way. Both
                                                                        // bindings are built before any of the linear
                                                                        // layouts below are checked.
                                                                        LayoutLoyaltyOrderSummaryNonMemberBannerBinding binding_layoutNonLoyaltyBanner = LayoutLoyaltyOrderSummaryNonMemberBannerBinding.bind(layoutNonLoyaltyBanner);
                                                                        id = R.id.linear_layout_payment_method;
                                                                        LinearLayout linearLayoutPaymentMethod = rootView.findViewById(R.id.linear_layout_payment_method);
                                                                        if (linearLayoutPaymentMethod != null) {
                                                                            id = R.id.ll_body_root;
                                                                            LinearLayout llBodyRoot = rootView.findViewById(R.id.ll_body_root);
                                                                            if (llBodyRoot != null) {
                                                                                id = R.id.ll_create_account;
                                                                                // The assignment expects LinearLayoutCompat, unlike
                                                                                // the LinearLayout lookups around it, so the widget
                                                                                // class in the layout must match.
                                                                                LinearLayoutCompat llCreateAccount = rootView.findViewById(R.id.ll_create_account);
                                                                                if (llCreateAccount != null) {
                                                                                    id = R.id.ll_gift_card_info;
                                                                                    LinearLayout llGiftCardInfo = rootView.findViewById(R.id.ll_gift_card_info);
                                                                                    if (llGiftCardInfo != null) {
                                                                                        id = R.id.ll_payment_address;
                                                                                        LinearLayout llPaymentAddress = rootView.findViewById(R.id.ll_payment_address);
                                                                                        if (llPaymentAddress != null) {
                                                                                            id = R.id.recycler_view_product_entries;
                                                                                            // The three RecyclerView lookups only find the
                                                                                            // views; adapters and layout managers are left
                                                                                            // untouched here.
                                                                                            RecyclerView recyclerViewProductEntries = rootView.findViewById(R.id.recycler_view_product_entries);
                                                                                            if (recyclerViewProductEntries != null) {
                                                                                                id = R.id.rv_pickup_today;
                                                                                                RecyclerView rvPickupToday = rootView.findViewById(R.id.rv_pickup_today);
                                                                                                if (rvPickupToday != null) {
                                                                                                    id = R.id.rv_ship_to_store;
                                                                                                    RecyclerView rvShipToStore = rootView.findViewById(R.id.rv_ship_to_store);
                                                                                                    if (rvShipToStore != null) {
                                                                                                        id = R.id.scroll_view_order_summary;
                                                                                                        // The assignment expects the NestedScrollViewFL
                                                                                                        // widget, so a different scroll view class under
                                                                                                        // this ID fails the cast.
                                                                                                        NestedScrollViewFL scrollViewOrderSummary = rootView.findViewById(R.id.scroll_view_order_summary);
                                                                                                        if (scrollViewOrderSummary != null) {
                                                                                                            id = R.id.space;
                                                                                                            // A Space is required as strictly as any interactive
                                                                                                            // view; removing it makes bind throw with
                                                                                                            // R.id.space.
                                                                                                            Space space = rootView.findViewById(R.id.space);
                                                                                                            if (space != null) {
                                                                                                                id = R.id.tv_available_package_one;
                                                                                                                // From here the chain checks AppCompatTextView
                                                                                                                // fields in alphabetical order of their IDs, up to
                                                                                                                // tv_store_to_home_items.
                                                                                                                AppCompatTextView tvAvailablePackageOne = rootView.findViewById(R.id.tv_available_package_one);
                                                                                                                if (tvAvailablePackageOne != null) {
                                                                                                                    id = R.id.tv_available_package_two;
                                                                                                                    AppCompatTextView tvAvailablePackageTwo = rootView.findViewById(R.id.tv_available_package_two);
                                                                                                                    if (tvAvailablePackageTwo != null) {
                                                                                                                        id = R.id.tv_available_timeframe;
                                                                                                                        AppCompatTextView tvAvailableTimeframe = rootView.findViewById(R.id.tv_available_timeframe);
                                                                                                                        if (tvAvailableTimeframe != null) {
                                                                                                                            id = R.id.tv_available_today_timeframe;
                                                                                                                            AppCompatTextView tvAvailableTodayTimeframe = rootView.findViewById(R.id.tv_available_today_timeframe);
                                                                                                                            if (tvAvailableTodayTimeframe != null) {
                                                                                                                                id = R.id.tv_gift_card_number;
                                                                                                                                AppCompatTextView tvGiftCardNumber = rootView.findViewById(R.id.tv_gift_card_number);
                                                                                                                                if (tvGiftCardNumber != null) {
                                                                                                                                    id = R.id.tv_order_details;
                                                                                                                                    AppCompatTextView tvOrderDetails = rootView.findViewById(R.id.tv_order_details);
                                                                                                                                    if (tvOrderDetails != null) {
                                                                                                                                        id = R.id.tv_order_number;
                                                                                                                                        AppCompatTextView tvOrderNumber = rootView.findViewById(R.id.tv_order_number);
                                                                                                                                        if (tvOrderNumber != null) {
                                                                                                                                            id = R.id.tv_order_summary_header;
                                                                                                                                            AppCompatTextView tvOrderSummaryHeader = rootView.findViewById(R.id.tv_order_summary_header);
                                                                                                                                            if (tvOrderSummaryHeader != null) {
                                                                                                                                                id = R.id.tv_payment_information;
                                                                                                                                                // The payment heading is checked before its address,
                                                                                                                                                // card-or-email, country, name and phone fields, so
                                                                                                                                                // a layout without the whole payment block reports
                                                                                                                                                // tv_payment_information.
                                                                                                                                                AppCompatTextView tvPaymentInformation = rootView.findViewById(R.id.tv_payment_information);
                                                                                                                                                if (tvPaymentInformation != null) {
                                                                                                                                                    id = R.id.tv_payment_information_address_line_1;
                                                                                                                                                    AppCompatTextView tvPaymentInformationAddressLine1 = rootView.findViewById(R.id.tv_payment_information_address_line_1);
                                                                                                                                                    if (tvPaymentInformationAddressLine1 != null) {
                                                                                                                                                        id = R.id.tv_payment_information_address_line_2;
                                                                                                                                                        AppCompatTextView tvPaymentInformationAddressLine2 = rootView.findViewById(R.id.tv_payment_information_address_line_2);
                                                                                                                                                        if (tvPaymentInformationAddressLine2 != null) {
                                                                                                                                                            id = R.id.tv_payment_information_card_number_or_email;
                                                                                                                                                            AppCompatTextView tvPaymentInformationCardNumberOrEmail = rootView.findViewById(R.id.tv_payment_information_card_number_or_email);
                                                                                                                                                            if (tvPaymentInformationCardNumberOrEmail != null) {
                                                                                                                                                                id = R.id.tv_payment_information_country;
                                                                                                                                                                AppCompatTextView tvPaymentInformationCountry = rootView.findViewById(R.id.tv_payment_information_country);
                                                                                                                                                                if (tvPaymentInformationCountry != null) {
                                                                                                                                                                    id = R.id.tv_payment_information_name;
                                                                                                                                                                    AppCompatTextView tvPaymentInformationName = rootView.findViewById(R.id.tv_payment_information_name);
                                                                                                                                                                    if (tvPaymentInformationName != null) {
                                                                                                                                                                        id = R.id.tv_payment_information_phone_number;
                                                                                                                                                                        AppCompatTextView tvPaymentInformationPhoneNumber = rootView.findViewById(R.id.tv_payment_information_phone_number);
                                                                                                                                                                        if (tvPaymentInformationPhoneNumber != null) {
                                                                                                                                                                            id = R.id.tv_pickup_store_information;
                                                                                                                                                                            AppCompatTextView tvPickupStoreInformation = rootView.findViewById(R.id.tv_pickup_store_information);
                                                                                                                                                                            if (tvPickupStoreInformation != null) {
                                                                                                                                                                                id = R.id.tv_pickup_today_items;
                                                                                                                                                                                AppCompatTextView tvPickupTodayItems = rootView.findViewById(R.id.tv_pickup_today_items);
                                                                                                                                                                                if (tvPickupTodayItems != null) {
                                                                                                                                                                                    id = R.id.tv_product_discounts;
                                                                                                                                                                                    // Each label in the totals section comes just before
                                                                                                                                                                                    // its value TextView, so the label's ID is reported
                                                                                                                                                                                    // when both are absent.
                                                                                                                                                                                    AppCompatTextView tvProductDiscounts = rootView.findViewById(R.id.tv_product_discounts);
                                                                                                                                                                                    if (tvProductDiscounts != null) {
                                                                                                                                                                                        id = R.id.tv_product_discounts_value;
                                                                                                                                                                                        AppCompatTextView tvProductDiscountsValue = rootView.findViewById(R.id.tv_product_discounts_value);
                                                                                                                                                                                        if (tvProductDiscountsValue != null) {
                                                                                                                                                                                            id = R.id.tv_product_gift_cards;
                                                                                                                                                                                            AppCompatTextView tvProductGiftCards = rootView.findViewById(R.id.tv_product_gift_cards);
                                                                                                                                                                                            if (tvProductGiftCards != null) {
                                                                                                                                                                                                id = R.id.tv_product_gift_cards_value;
                                                                                                                                                                                                AppCompatTextView tvProductGiftCardsValue = rootView.findViewById(R.id.tv_product_gift_cards_value);
                                                                                                                                                                                                if (tvProductGiftCardsValue != null) {
                                                                                                                                                                                                    id = R.id.tv_product_shipping_handling;
                                                                                                                                                                                                    AppCompatTextView tvProductShippingHandling = rootView.findViewById(R.id.tv_product_shipping_handling);
                                                                                                                                                                                                    if (tvProductShippingHandling != null) {
                                                                                                                                                                                                        id = R.id.tv_product_shipping_handling_value;
                                                                                                                                                                                                        AppCompatTextView tvProductShippingHandlingValue = rootView.findViewById(R.id.tv_product_shipping_handling_value);
                                                                                                                                                                                                        if (tvProductShippingHandlingValue != null) {
                                                                                                                                                                                                            id = R.id.tv_product_sub_total;
                                                                                                                                                                                                            AppCompatTextView tvProductSubTotal = rootView.findViewById(R.id.tv_product_sub_total);
                                                                                                                                                                                                            if (tvProductSubTotal != null) {
                                                                                                                                                                                                                id = R.id.tv_product_sub_total_value;
                                                                                                                                                                                                                AppCompatTextView tvProductSubTotalValue = rootView.findViewById(R.id.tv_product_sub_total_value);
                                                                                                                                                                                                                if (tvProductSubTotalValue != null) {
                                                                                                                                                                                                                    id = R.id.tv_product_tax;
                                                                                                                                                                                                                    // Example: a layout lacking tv_product_tax reaches
                                                                                                                                                                                                                    // this line with id equal to R.id.tv_product_tax.
                                                                                                                                                                                                                    // findViewById returns null, control skips out of
                                                                                                                                                                                                                    // all enclosing ifs, and the final throw names
                                                                                                                                                                                                                    // tv_product_tax.
                                                                                                                                                                                                                    AppCompatTextView tvProductTax = rootView.findViewById(R.id.tv_product_tax);
                                                                                                                                                                                                                    if (tvProductTax != null) {
                                                                                                                                                                                                                        id = R.id.tv_product_tax_value;
                                                                                                                                                                                                                        AppCompatTextView tvProductTaxValue = rootView.findViewById(R.id.tv_product_tax_value);
                                                                                                                                                                                                                        if (tvProductTaxValue != null) {
                                                                                                                                                                                                                            id = R.id.tv_product_total;
                                                                                                                                                                                                                            AppCompatTextView tvProductTotal = rootView.findViewById(R.id.tv_product_total);
                                                                                                                                                                                                                            if (tvProductTotal != null) {
                                                                                                                                                                                                                                id = R.id.tv_product_total_value;
                                                                                                                                                                                                                                AppCompatTextView tvProductTotalValue = rootView.findViewById(R.id.tv_product_total_value);
                                                                                                                                                                                                                                if (tvProductTotalValue != null) {
                                                                                                                                                                                                                                    id = R.id.tv_recommend_guest;
                                                                                                                                                                                                                                    // tv_recommend_guest sits between the totals and the
                                                                                                                                                                                                                                    // item headings in the check order, so its absence
                                                                                                                                                                                                                                    // is reported only after all totals resolved.
                                                                                                                                                                                                                                    AppCompatTextView tvRecommendGuest = rootView.findViewById(R.id.tv_recommend_guest);
                                                                                                                                                                                                                                    if (tvRecommendGuest != null) {
                                                                                                                                                                                                                                        id = R.id.tv_ship_to_home_items;
                                                                                                                                                                                                                                        AppCompatTextView tvShipToHomeItems = rootView.findViewById(R.id.tv_ship_to_home_items);
                                                                                                                                                                                                                                        if (tvShipToHomeItems != null) {
                                                                                                                                                                                                                                            id = R.id.tv_shipping_information;
                                                                                                                                                                                                                                            // The shipping heading precedes its five detail
                                                                                                                                                                                                                                            // fields, the same pattern as the payment block.
                                                                                                                                                                                                                                            AppCompatTextView tvShippingInformation = rootView.findViewById(R.id.tv_shipping_information);
                                                                                                                                                                                                                                            if (tvShippingInformation != null) {
                                                                                                                                                                                                                                                id = R.id.tv_shipping_information_address_line_1;
                                                                                                                                                                                                                                                AppCompatTextView tvShippingInformationAddressLine1 = rootView.findViewById(R.id.tv_shipping_information_address_line_1);
                                                                                                                                                                                                                                                if (tvShippingInformationAddressLine1 != null) {
                                                                                                                                                                                                                                                    id = R.id.tv_shipping_information_address_line_2;
                                                                                                                                                                                                                                                    AppCompatTextView tvShippingInformationAddressLine2 = rootView.findViewById(R.id.tv_shipping_information_address_line_2);
                                                                                                                                                                                                                                                    if (tvShippingInformationAddressLine2 != null) {
                                                                                                                                                                                                                                                        id = R.id.tv_shipping_information_country;
                                                                                                                                                                                                                                                        AppCompatTextView tvShippingInformationCountry = rootView.findViewById(R.id.tv_shipping_information_country);
                                                                                                                                                                                                                                                        if (tvShippingInformationCountry != null) {
                                                                                                                                                                                                                                                            id = R.id.tv_shipping_information_name;
                                                                                                                                                                                                                                                            AppCompatTextView tvShippingInformationName = rootView.findViewById(R.id.tv_shipping_information_name);
                                                                                                                                                                                                                                                            if (tvShippingInformationName != null) {
                                                                                                                                                                                                                                                                id = R.id.tv_shipping_information_phone_number;
                                                                                                                                                                                                                                                                AppCompatTextView tvShippingInformationPhoneNumber = rootView.findViewById(R.id.tv_shipping_information_phone_number);
                                                                                                                                                                                                                                                                if (tvShippingInformationPhoneNumber != null) {
                                                                                                                                                                                                                                                                    id = R.id.tv_store_to_home_items;
                                                                                                                                                                                                                                                                    // This is the last lookup; only a tree holding every
                                                                                                                                                                                                                                                                    // earlier ID reaches it, and the constructor call
                                                                                                                                                                                                                                                                    // below runs only if this one is found too.
                                                                                                                                                                                                                                                                    AppCompatTextView tvStoreToHomeItems = rootView.findViewById(R.id.tv_store_to_home_items);
                                                                                                                                                                                                                                                                    if (tvStoreToHomeItems != null) {
                                                                                                                                                                                                                                                                        // The cast root is passed twice, first as rootView
                                                                                                                                                                                                                                                                        // and again as constraintLayoutOrderSummary. The
                                                                                                                                                                                                                                                                        // nested bindings go in place of the views they were
                                                                                                                                                                                                                                                                        // built from, and the rest keep the order of the
                                                                                                                                                                                                                                                                        // constructor's parameter list.
                                                                                                                                                                                                                                                                        return new FragmentOrderSummaryBinding(constraintLayoutOrderSummary, binding_appBar, btnCreateAccount, clShippingInformation, clgPickupInStorePackage, clgPickupInStoreToday, clgS2sItems, clgShippingAddressInfo, constraintLayoutActivityProductList, constraintLayoutOrderSummary, divider, ffvEmail, frameLayoutShimmer, imageViewVisaType, infoCardError, ivGiftCard, binding_layoutLoyaltyMemberBanner, binding_layoutNonLoyaltyBanner, linearLayoutPaymentMethod, llBodyRoot, llCreateAccount, llGiftCardInfo, llPaymentAddress, recyclerViewProductEntries, rvPickupToday, rvShipToStore, scrollViewOrderSummary, space, tvAvailablePackageOne, tvAvailablePackageTwo, tvAvailableTimeframe, tvAvailableTodayTimeframe, tvGiftCardNumber, tvOrderDetails, tvOrderNumber, tvOrderSummaryHeader, tvPaymentInformation, tvPaymentInformationAddressLine1, tvPaymentInformationAddressLine2, tvPaymentInformationCardNumberOrEmail, tvPaymentInformationCountry, tvPaymentInformationName, tvPaymentInformationPhoneNumber, tvPickupStoreInformation, tvPickupTodayItems, tvProductDiscounts, tvProductDiscountsValue, tvProductGiftCards, tvProductGiftCardsValue, tvProductShippingHandling, tvProductShippingHandlingValue, tvProductSubTotal, tvProductSubTotalValue, tvProductTax, tvProductTaxValue, tvProductTotal, tvProductTotalValue, tvRecommendGuest, tvShipToHomeItems, tvShippingInformation, tvShippingInformationAddressLine1, tvShippingInformationAddressLine2, tvShippingInformationCountry, tvShippingInformationName, tvShippingInformationPhoneNumber, tvStoreToHomeItems);
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id holds that lookup's ID. getResourceName
        // gives the full name in the form package:id/entry, for example ending in
        // id/tv_product_tax.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, not a layout-specific exception, so callers catching
        // it cannot tell it from other null dereferences except by the message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
