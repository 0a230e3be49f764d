/*
 * Holds the app's shared values in one singleton object. These are key strings, payment method and
 * order status codes, request codes, width and height numbers for bar and QR codes, remote config
 * parameter keys and a few display strings. Nothing here runs logic: callers read the fields
 * directly. Each const val is copied into the calling code at compile time, so a change needs
 * every user rebuilt. The two var fields at the top are the only mutable state, shared by every
 * reader in the process, and the reservation results range is the only value built from other
 * fields.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import kotlin.ranges.IntRange

/**
 * Kotlin creates this single instance on first access to a non-const member. const members are
 * inlined at their use sites and are read without touching the instance.
 */
object Constants {
    /**
     * Mutable and not const, so a write is seen by every later reader in the process until written
     * again or the process restarts. There is no setter logic or bounds check, so any Int, zero or
     * negative included, is accepted.
     */
    var MAXIMUM_PAYMENT = 15
    /**
     * Mutable shared state like the field above, with the same lack of range checks.
     */
    var VIP_SUMMARY_METER_WIDTH = 8

    /**
     * Each short code has a full text twin with the same middle part in its name, e.g. the AA
     * short text pairs with the AA full text. Keep them in step when adding a region.
     */
    const val ARMED_FORCE_REGION_AA_SHORT_TEXT = "AA"
    const val ARMED_FORCE_REGION_AE_SHORT_TEXT = "AE"
    const val ARMED_FORCE_REGION_AP_SHORT_TEXT = "AP"
    const val ARMED_FORCE_FPO_SHORT_TEXT = "FPO"
    const val ARMED_FORCE_APO_SHORT_TEXT = "APO"
    const val ARMED_FORCE_DPO_SHORT_TEXT = "DPO"
    const val ARMED_FORCE_REGION_AA_FULL_TEXT = "Armed Forces America"
    const val ARMED_FORCE_REGION_AE_FULL_TEXT = "Armed Forces Europe"
    const val ARMED_FORCE_REGION_AP_FULL_TEXT = "Armed Forces Pacific"
    const val ARMED_FORCE_FPO_FULL_TEXT = "Fleet Post Office (FPO)"
    const val ARMED_FORCE_APO_FULL_TEXT = "Army Post Office (APO)"
    const val ARMED_FORCE_DPO_FULL_TEXT = "Diplomatic Post Office (DPO)"
    const val USA = "USA"
    const val US = "US"
    const val ROUTE_TO_CART = "ROUTE_TO_CART"

    const val MS = "f"
    const val MR = "m"

    /**
     * These are key strings, not payment codes. The codes for the same methods are the
     * PAYMENT_METHOD_ values below, with different spelling and casing, so comparing a key against
     * a code never matches.
     */
    const val IS_PAYPAL_CHECKOUT = "is_paypal_checkout"
    const val IS_COMING_FROM_PAYPAL = "is_coming_from_paypal"

    /**
     * The method codes mix casing: "PAYPAL" and "CREDITCARD" are upper case while others are lower
     * or camel case. An exact, case-sensitive comparison is therefore needed for each one to
     * match.
     */
    const val PAYMENT_METHOD_PAYPAL = "PAYPAL"
    const val PAYMENT_METHOD_GOOGLE_PAY = "paywithgoogle"
    const val PAYMENT_METHOD_CC = "CREDITCARD"
    const val PAYMENT_METHOD_KLARNA = "klarna_account"
    const val PAYMENT_METHOD_CLEAR_PAY = "clearpay"
    const val PAYMENT_METHOD_IDEAL_PAY = "ideal"
    const val PAYMENT_METHOD_SOFORT = "directEbanking"
    const val IS_KLARNA_CHECKOUT = "is_klarna_checkout"
    /**
     * A single fixed checkout type value, shared by every caller that reads it.
     */
    const val CHECKOUT_TYPE = "EXPRESS"
    const val IS_GPAY_CHECKOUT = "is_gpay_checkout"
    const val GOOGLE_PAY_PAYMENT = "google_pay_payment"
    const val IS_CLEAR_PAY_CHECKOUT = "is_clear_pay_checkout"
    const val IS_IDEAL_PAY_CHECKOUT = "is_ideal_pay_checkout"
    const val IS_SOFORT_CHECKOUT = "is_sofort_checkout"
    const val IDEAL_PAY_ISSUER = "ideal_pay_issuer"

    /* Payment exclusion keys */
    const val PAYMENT_EXCLUSION_ACCEPT_CLEAR_PAY = "ACCEPT_CLEAR_PAY"
    /**
     * Key strings, each distinct. A lookup by one never returns an entry stored under another.
     */
    const val PAYMENT_EXCLUSION_ACCEPT_KLARNA = "ACCEPT_KLARNA"
    const val PAYMENT_EXCLUSION_ACCEPT_PAYPAL = "ACCEPT_PAYPAL"
    const val PAYMENT_EXCLUSION_EXCLUDED_BASED_ON_SKU_FULFILLMENT = "EXCLUDE_BASED_ON_SKU_FULFILLMENT"
    const val PAYMENT_EXCLUSION_TOTAL_WITH_TAX = "TOTAL_WITH_TAX"

    /** :->cart entry flow types<-: */

    val CART_EMAIL_DELIVERY = "email delivery"

    /**
     * A plain val, unlike its const neighbours, so it is read through the object at run time. It
     * cannot be used where a compile-time constant is required, such as an annotation argument.
     * Its value equals ORDER_FULFILLMENT_ELECTRONIC, so comparisons against either give the same
     * result.
     */
    val CART_EMAIL_ELECTRONIC_DELIVERY = "ELECTRONIC"

    /**
     * Same string as ORDER_FULFILLMENT_PICK. Changing only one of them would make cart checks and
     * order fulfilment checks disagree on the same data.
     */
    const val CART_PICK_UP = "PICK"

    /**
     * Same string as ORDER_FULFILLMENT_SHIP, with the same need to change both together.
     */
    const val CART_SHIP = "SHIP"

    /**
     * Stored as text, so it can only be shown as is and cannot be compared numerically.
     */
    const val CART_MAX_ITEM_DISPLAY = "9+"

    const val CART_ENTRY_NUMBER = "CART_ENTRY_NUMBER"

    /** :->Product Detail Screen Constants<-: */
    const val RELEASE_CALENDAR_PRODUCT = "RELEASE_CALENDAR_PRODUCT"
    const val PRODUCT_ID = "product_id"
    /**
     * The four event codes are distinct Ints: 1, 0, -1 and -2. A check of status < 0 covers both
     * no-event codes, while status >= 0 covers open and closed.
     */
    const val EVENT_STATUS_OPEN = 1
    const val EVENT_STATUS_CLOSED = 0
    const val EVENT_STATUS_NO_EVENT = -1
    const val EVENT_STATUS_NO_EVENT_WITH_RETAIL_SKU = -2

    const val PRODUCT_QTY_KEY = "PRODUCT_QTY_KEY"
    const val PRODUCT_GENDER_KEY = "PRODUCT_GENDER"
    const val PRODUCT_SIZE_KEY = "PRODUCT_SIZE_KEY"
    const val PRODUCT_SKU_KEY = "PRODUCT_SKU_KEY"
    const val PDP_MODEL_KEY = "PDP_MODEL_KEY"
    const val PRODUCT_SEARCH_QUERY_SORT = "PRODUCT_SEARCH_QUERY_SORT"
    const val PRODUCT_SEARCH_QUERY_TITLE = "PRODUCT_SEARCH_QUERY_TITLE"
    /**
     * The stored key is the camel-case value, not the constant's name. Data written under it is
     * found only through this exact string.
     */
    const val CURRENT_PURCHASE_OPTION_SEARCH_LOCATION =
        "CurrentPurchaseOptionSearchLocation"
    const val PRODUCT_DETAIL_IS_COLOR_WAY_ALREADY_LAUNCHED = "PRODUCT_DETAIL_IS_COLOR_WAY_ALREADY_LAUNCHED"

    const val SELECTED_PRODUCT_SIZE_SYSTEM_KEY = "SelectedProductSizeSystemKey"
    const val SELECTED_PRODUCT_SIZE_POSITION_KEY = "SelectedProductSizePositionKey"
    const val PDP_BAR_BITMAP = "PDP_BAR_BITMAP"
    const val PDP_BAR_CODE_NUMBER = "PDP_BAR_CODE_NUMBER"

    /**
     * Order item statuses are matched as exact strings. "PICKED" and "PICKED_BY_CUST" are
     * distinct, so a prefix check on "PICKED" would match both.
     */
    const val ORDER_ITEM_STATUS_CREATED = "CREATED"
    const val ORDER_ITEM_STATUS_PICKED = "PICKED"
    const val ORDER_ITEM_STATUS_FULFILLED = "FULFILLED"
    const val ORDER_ITEM_STATUS_SHIPPED = "SHIPPED"
    const val ORDER_ITEM_STATUS_ACTIVATED = "ACTIVATED"
    const val ORDER_ITEM_STATUS_ASSIGNED = "ASSIGNED"
    const val ORDER_ITEM_STATUS_CANCELLED = "CANCELLED"
    const val ORDER_ITEM_STATUS_ACTIVATION_FAILED = "ACTIVATION_FAILED"
    const val ORDER_ITEM_STATUS_SUBMITTED = "SUBMITTED"
    const val ORDER_ITEM_STATUS_SUBMIT_FAILED = "SUBMIT_FAILED"
    const val ORDER_ITEM_STATUS_ASSIGNMENT_FAILED = "ASSIGNMENT_FAILED"
    const val ORDER_ITEM_STATUS_CANCEL_INITIATED = "CANCEL_INITIATED"
    const val ORDER_ITEM_STATUS_PICKED_BY_CUST = "PICKED_BY_CUST"

    const val PCORE_OUT_OF_STOCK = "PCORE_OUT_OF_STOCK"

    const val ANDROID_PLATFORM = "android"

    /* :->Order Fulfilment type<-: */
    const val ORDER_FULFILLMENT_SHIP = "SHIP"
    const val ORDER_FULFILLMENT_PICK = "PICK"
    /**
     * "BOSS" has no counterpart among the CART_ values, unlike PICK, SHIP and ELECTRONIC.
     */
    const val ORDER_FULFILLMENT_BOSS = "BOSS"
    const val ORDER_FULFILLMENT_ELECTRONIC = "ELECTRONIC"

    const val HAS_BOSS_PRODUCT = "HAS_BOSS_PRODUCT"

    /**
     * "GIFTCARD" and "GCARD" are different strings, so code matching one does not match the other.
     */
    const val PAYMENT_METHOD_GIFTCARD = "GIFTCARD"
    const val G_CARD = "GCARD"
    const val PAYMENT_METHOD_APPLE_PAY = "APPLEPAY"
    const val E_CARD = "ECARD"


    /**
     * Shares the value 2 with SELECT_SIZE_REQUEST.
     */
    const val REQUEST_CODE_GOOGLE_PAY = 2

    /**
     * A compile-time constant, unlike the mutable MAXIMUM_PAYMENT above, so it cannot change at
     * run time.
     */
    const val MAXIMUM_ADDRESS_BOOK = 10

    /**
     * The QR size is square, 240 by 240, while the bar code sizes below are wide: 320 by 120, 320
     * by 180 and 328 by 55. No unit is attached to any of them here.
     */
    const val QR_CODE_WIDTH = 240
    const val QR_CODE_HEIGHT = 240

    const val BAR_CODE_WIDTH = 320
    const val BAR_CODE_HEIGHT = 120

    /** :-> Bar Code Specific<-: */
    const val PDP_BAR_CODE_WIDTH = 320
    const val PDP_BAR_CODE_HEIGHT = 180

    /** :-> FLX Specific<-: */
    const val FLX_BAR_CODE_WIDTH = 328
    const val FLX_BAR_CODE_HEIGHT = 55

    /** :->Account Verification Screen<-: */
    const val MY_ACCOUNT_PHONE_NUMBER = "MY_ACCOUNT_PHONE_NUMBER"
    const val MY_ACCOUNT_ZIP_CODE = "MY_ACCOUNT_POSTAL_CODE"

    /** :->Rewards Offers Screen<-: */
    const val REWARDS_OFFERS_BAR_CODE_PREFIX = "0"

    /** :->Email Confirmation Screen<-: */
    const val RESET_EMAIL = "RESET_EMAIL"
    const val FORGOT_PASSWORD_ERROR = "FORGOT_PASSWORD_ERROR"

    /** :->SSO Screen<-: */
    const val SSO_EMAIL = "SSO_EMAIL"
    const val SSO_PHONE_NUMBER = "SSO_PHONE_NUMBER"
    const val SSO_POSTAL_CODE = "SSO_POSTAL_CODE"
    const val SSO_DATE_OF_BIRTH = "SSO_DATE_OF_BIRTH"
    const val SSO_FIRST_NAME = "SSO_FIRST_NAME"
    const val SSO_LAST_NAME = "SSO_LAST_NAME"
    const val SSO_VERIFY_ACCOUNT_LINK = "SSO_VERIFY_ACCOUNT_LINK"
    const val SSO_ACTIVATION = "SSO_ACTIVATION"
    const val SSO_VALIDATION_TOKEN = "SSO_VALIDATION_TOKEN"

    const val IS_FROM_CATEGORY = "IS_FROM_CATEGORY"

    const val COLON_SEPARATOR_SPACE = " : "
    const val HYPHEN_SEPARATOR_SPACE = " - "
    /**
     * A Char, not a String, because of the single quotes. It fits APIs that take a Char, such as
     * split(Char), but equals against a String is always false without converting.
     */
    const val SEPARATOR_SPACE = ' '
    /**
     * These values are camel-case field names, matched exactly.
     */
    const val CREDIT_CARD_ERROR = "creditCard"
    const val CREDIT_CARD_ERROR_EXP_MONTH = "expirationMonth"

    const val USER_ID = "userId"
    const val TOKEN = "token"

    /**
     * Distinct from the other request codes here: 1, 2, 991 and 0.
     */
    const val CREDIT_CARD_SCAN_REQUEST_CODE = 2222

    /** :->Order Summary Screen Constants<-: */
    const val ORDER_SUMMARY_FIRST_NAME = "ORDER_SUMMARY_FIRST_NAME"
    const val ORDER_SUMMARY_LAST_NAME = "ORDER_SUMMARY_LAST_NAME"
    const val ORDER_SUMMARY_ZIP_CODE = "ORDER_SUMMARY_POSTAL_CODE"
    const val ORDER_SUMMARY_PHONE_NUMBER = "ORDER_SUMMARY_PHONE_NUMBER"
    const val ORDER_SUMMARY_EMAIL = "ORDER_SUMMARY_EMAIL"

    const val EVENT_RESERVATION_INFO = "event_reservation_info"
    const val EVENT_RESERVATION_INFO_LABEL = "eventReservationInfo"

    /*PDP screen to Product Search Page*/
    const val REFERER_KEY = "refering_activity"
    const val REFERER_DEEPLINK = "deeplink_activity"
    const val REFERER_ORDER_SUMMARY = "order_summary_activity"
    const val PRODUCT_SEARCH_CATEGORY = "PRODUCT_SEARCH_CATEGORY"
    const val PRODUCT_SEARCH_QUERY = "PRODUCT_SEARCH_QUERY"
    const val PRODUCT_SEARCH_RESULT_LABEL = "product_search_text_label"

    /*Color Animation timing*/
    const val ANIMATION_COLOR_DURATION = 1500

    /**
     * The two algorithm codes are 1 and 0. 0 also appears as EVENT_STATUS_CLOSED and
     * REQUEST_CODE_CHECK_LOYALTY_STATUS, but only the meaning of the field read decides which one
     * applies.
     */
    const val DETEREMINISTIC_ALGO = 1
    const val RANDOM_ALGO = 0

    const val REQUEST_CODE_CHECK_LOYALTY_STATUS = 0

    const val PDP_PRODUCT_DETAIL_LABEL = "ProductDetailLabel"
    const val PDP_PRODUCT_QTY = "ProductQty"

    /*Address Constants - Start*/
    const val ARGUMENT_ADD_UPDATE_ADDRESS_ID = "ARGUMENT_ADD_UPDATE_ADDRESS_ID"
    const val ARGUMENT_NUMBER_ADDRESS_BOOK_TOTAL = "ARGUMENT_NUMBER_ADDRESS_BOOK_TOTAL"
    /**
     * Two distinct Int codes, 12 and 11. Code telling the two cases apart relies on them
     * differing.
     */
    const val ADDRESS_SUGGESTION = 12
    const val ADDRESS_VERIFICATION = 11

    const val IMAGE_BASE_URL = "https://images.example"
    const val DEEPLINK_MESSAGE_ID = "deeplink_msg_id"
    /**
     * The short and long forms are separate strings. A check against one form does not match the
     * other, so both must be tested where either may arrive.
     */
    const val DEEPLINK_ACTION_DEFAULT_REGISTRY_MESSAGE_CENTER_SHORT =
        "^mc"
    const val DEEPLINK_ACTION_DEFAULT_REGISTRY_MESSAGE_CENTER =
        "open_mc_action"
    const val DEEPLINK_LAUNCHED_ITEM = "deeplink_launched_item"
    const val DEEPLINK_UPCOMING_ITEM = "deeplink_upcoming_item"

    const val DEFAULT_SELECTION_SORT = "default_selection_sort"
    const val SELECTED_SORT_LABEL = "selected_sort"
    const val SELECTED_FILTER_LABEL = "selected_filter"

    /**
     * A Long literal because of the L suffix, so it passes to Long parameters without conversion.
     */
    const val DELAY_MILLIS = 1000L
    const val PRODUCT_SEARCH_QUERY_PARAMS_KEY = "product_search_query_param_key"
    const val SELECTED_ITEM = "arg_selected_item"
    const val SELECTED_RELEASES_TAB = "arg_myreleases_tab"
    const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

    const val STORE_LOCATOR_IS_ISA_VERSION_KEY = "STORE_LOCATOR_IS_ISA_VERSION_KEY"

    const val WHERE_TO_BUY_STORE_POSITION = "WHERE_TO_BUY_STORE_POSITION"

    const val STORE_LOCATOR_PREFERRED_STORE = "STORE_LOCATOR_PREFERRED_STORE"

    const val STORE_LOCATOR_SINGLE_STORE_INVENTORY = "STORE_LOCATOR_SINGLE_STORE_INVENTORY"

    /**
     * Store and size selection use 1 and 2. The 2 is the same value as REQUEST_CODE_GOOGLE_PAY.
     */
    const val SELECT_STORE_REQUEST = 1
    const val SELECT_SIZE_REQUEST = 2
    const val SELECTED_STORE_LIST_KEY = "SelectedStoreListKey"
    const val STORE_LOCATOR_SCREEN = "STORE_LOCATOR_SCREEN"
    const val STORE_LOCATOR_FROM_PREFERENCES = "STORE_LOCATOR_FROM_PREFERENCES"
    const val WHERE_TO_BUY_STORE = "WHERE_TO_BUY_STORE"
    const val STORE_LOCATOR_FROM_PDP = "STORE_LOCATOR_FROM_PDP"
    const val STORE_LOCATOR_FROM_CART = "STORE_LOCATOR_FROM_CART"
    const val STORE_LOCATOR_LIST_FRAGMENT = "StoreListFragment"

    /**
     * Full country names, distinct from the short country code strings above. Code comparing a
     * name against a code never matches.
     */
    const val COUNTRY_NAME_US = "United States"
    const val COUNTRY_NAME_CA = "Canada"

    /* Store banner names */
    val dba_CH = "CHAMPS CANADA"
    /**
     * This banner name group uses plain val rather than const, so each value is read through the
     * object at run time. Every value is upper case, so comparisons must match that casing.
     */
    val dba_FLCA = "FOOT LOCKER CANADA"
    val dba_FA = "FOOTACTION CANADA"
    val dba_KFL = "KIDS FOOT LOCKER CANADA"
    val dba_LFL = "LADY FOOT LOCKER"

    /**
     * The keys in this group use mixed naming styles. The stored key is always the value string,
     * not the constant's name.
     */
    const val IS_APP_RESERVATION_FLOW = "IsAppReservationFlow"
    const val IS_RESERVATION_ENTRY_SUCCESS_HEAD_STARTS_FLOW =
        "isReservationEntrySuccessHeadStartsFlow"
    const val IS_LAUNCH_RESERVATION_FLOW = "IS_LAUNCH_RESERVATION_FLOW"
    const val RESERVED_PRODUCT_FOR_LAUNCH_RESERVATION_RESULT =
        "reserved_product_for_launch_reservation_result"
    const val SHOULD_NAVIGATE_TO_APP_RESERVATION =
        "shouldNavigateToAppReservation"

    /* Reservation user statuses */
    const val USER_STATUS_SUBMITTED = 2
    /**
     * The status numbers skip 1 and 4. The results range built from LOST to MISSED is an IntRange
     * with both ends inclusive, so it holds 3 through 11. That means 4 would count as a result
     * too, while SUBMITTED (2) and SUBMISSIONS_LOCKED (12) fall outside.
     */
    const val USER_STATUS_LOST = 3
    const val USER_STATUS_WAIT_LISTED = 5
    const val USER_STATUS_AWARDED = 6
    const val USER_STATUS_EXPIRED = 7
    const val USER_STATUS_DECLINED = 8
    const val USER_STATUS_CONFIRMED = 9
    const val USER_STATUS_PURCHASED = 10
    const val USER_STATUS_MISSED = 11
    const val USER_STATUS_SUBMISSIONS_LOCKED = 12

    // Statuses from LOST to MISSED count as a reservation result
    val USER_STATUS_RESULTS_RANGE = IntRange(USER_STATUS_LOST, USER_STATUS_MISSED)

    /* Firebase Constants */
    const val FIREBASE_REMOTE_CONFIG_MINVERSION_RECOMMENDED = "minversion_recommended"
    /**
     * Each remote config key must match the parameter name exactly, casing included. A mismatch
     * reads no value for that parameter.
     */
    const val FIREBASE_REMOTE_CONFIG_MINVERSION_REQUIRED = "minversion_required"
    const val FIREBASE_REMOTE_CONFIG_MOBILE_BUILD_TYPE = "mobile_build_type"
    const val FIREBASE_REMOTE_CONFIG_SERVER_ENV = "mobile_server_env"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_SSO = "feature_sso"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_SSO_NATIVE = "feature_sso_native"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_TTL = "feature_ttl"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_ACCOUNT_CREATION = "feature_account_creation"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_SATORI = "feature_satori"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_HOME = "feature_home"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_BOPIS = "feature_bopis"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_BOPIS_PDP = "feature_bopis_pdp"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_PAYPAL = "feature_paypal"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_GOOGLEPAY = "feature_google_pay"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_KLARNA = "feature_klarna"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_ORDER_TRACKING = "feature_order_tracking"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_ORDER_HISTORY = "feature_order_history"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_DOB_EDITABLE = "feature_edit_birthday"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_MY_STORE = "feature_my_store"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_SHOP_STORE_INVENTORY = "feature_shop_store_inventory"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_STORES_CORE = "feature_stores_core"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_STORE_LOCATOR_REFACTOR = "feature_store_locator_refactor"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_DCT_NATIVE_PDP_COUNTRIES =  "feature_dct_native_pdp_countries"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_DCT_NATIVE_SEARCH_COUNTRIES = "feature_dct_native_search_countries"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_RECOMMENDATIONS = "feature_recommendations"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_SCAN_LEARN = "feature_scan_learn"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_SCAN_LEARN_COUNTRIES = "feature_scan_learn_countries"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_CART_CORE = "feature_cart_core"
    const val FIREBASE_REMOTE_TWILIO = "feature_twilio"
    const val FIREBASE_REMOTE_ONLINE_RESERVATION = "feature_online_reservation"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_CATEGORY_COUNTRIES = "feature_category_countries"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_PRODUCT_CORE_PDP = "feature_product_core_pdp"
    const val FIREBASE_REMOTE_PRIVACY_UPDATES =  "feature_privacy_updates"
    const val FIREBASE_REMOTE_RELEASE_CALENDAR_REDUCTION = "feature_release_calendar_reduction"
    /**
     * 10 * 60L evaluates at compile time to the Long 600.
     */
    const val FIREBASE_REMOTE_CONFIG_FETCH_INTERVAL = 10 * 60L //in seconds (10mins)

    const val FIREBASE_REMOTE_CONFIG_FEATURE_FLX = "feature_flx"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_FLX_NATIVE = "feature_flx_native"
    /**
     * The name ends in COUNTRIES but the stored key does not, so lookups use "feature_loqate" as
     * written.
     */
    const val FIREBASE_REMOTE_CONFIG_FEATURE_LOQATE_COUNTRIES = "feature_loqate"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_FLX_COUNTRIES = "feature_flx_countries"
    const val FIREBASE_REMOTE_CONFIG_FEATURE_DCT_COUNTRIES = "feature_dct_countries"
    const val FIREBASE_REMOTE_IDENTITY_CORE_SESSION = "feature_identity_core_session"



    /*CLEAR PAY CONSTANTS*/
    const val CLEAR_PAY_ENV_SANDBOX = "https://portal.sandbox.clearpay.co.uk/uk/checkout/?token="
    /**
     * Both values end with an open query parameter, so the token is appended by plain
     * concatenation. The two differ only in their host part.
     */
    const val CLEAR_PAY_ENV_PROD = "https://portal.clearpay.co.uk/uk/checkout/?token="

    //MISC
    const val MAP_MARKER_TEXT_SIZE = 20
    /**
     * The marker scale runs from 0.7f up to 1.0f, both Floats.
     */
    const val INITIAL_MAP_MARKER_SCALE = 0.7f
    const val FINAL_MAP_MARKER_SCALE = 1.0f

    /**
     * A relative path with no leading slash, so it is joined to whatever base the caller supplies.
     */
    const val SSO_STATE_TRANSFER_ENDPOINT = "sso/process"

    /**
     * A key string, distinct from IS_FROM_CATEGORY above.
     */
    const val IS_FROM_PLP = "IS_FROM_PLP"
    // Notification
    const val PUSH_NOTIFICATION_LINK = "^u"
}
