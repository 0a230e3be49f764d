/*
 * Holds the string and number values the app sends to Adobe Analytics and Adobe Target, grouped as
 * nested objects by role: Target request settings, action names, page names, context-data keys and
 * the values put under those keys. Entries are reached as AnalyticsConstants.Event.X and similar,
 * with no instance needed. The object a constant sits in matters, because several objects reuse a
 * name for different values. AppAnalytics writes many of these values as inline literals instead
 * of reading them from here. Changing a constant therefore does not change what those AppAnalytics
 * methods send.
 */
package com.pelvarel.mobileapp.analytics

class AnalyticsConstants {

    /**
     * Accessed as AnalyticsConstants.ADOBE_USER_SP_DATA through the companion.
     */
    companion object {
        /**
         * This is declared var rather than const val, so any code can reassign it at runtime. It
         * is also not a compile-time constant, so it cannot be used where Kotlin requires one.
         */
        var ADOBE_USER_SP_DATA = "adobeUserSharedPreference"
    }

    // Constants used with Adobe Target

    object TargetConstants {
        /**
         * AppAnalytics builds its mbox name as this text, a hyphen and the site id, written
         * inline. For a site id of "fleu" the request goes to "pdpRecsMobileApp-fleu".
         */
        const val MBOX_NAME = "pdpRecsMobileApp"
        /**
         * AppAnalytics.updateTargetParameters puts this key, spelled inline, into every Target
         * parameter map, with the value that AT_PROPERTY_VALUE holds here.
         */
        const val AT_PROPERTY_KEY = "at_property"
        const val AT_PROPERTY_VALUE = "AT_PROPERTY_TOKEN_PLACEHOLDER"
        /**
         * AppAnalytics.init passes this configuration key, written inline, to
         * MobileCore.updateConfiguration, paired with the client code.
         */
        const val TARGET_CLIENT_CODE_KEY = "target.clientCode"
        const val TARGET_CLIENT_CODE_VALUE = "CLIENT_CODE_PLACEHOLDER"
        /**
         * Target parameter key for the current product. AppAnalytics adds it only when it is given
         * a non-null SKU.
         */
        const val PRODUCT_SKU = "entity.id"

    }

    /**
     * Names passed to trackEvent, which reaches MobileCore.trackAction with no site prefix. The
     * values mix readable action names such as "start-shopping" with Adobe event identifiers such
     * as "event36" and the commerce events "scCheckout" and "scAdd". Code that reads the value
     * must handle both forms.
     */
    object Event {
        const val PRODUCT_EVENT_NAME = "prodView"
        const val RELEASE_CALENDAR_TOGGLE_EVENT = "Release_Toggle_Event"
        const val RELEASE_CALENDAR_FILTER_APPLIED = "event36"
        const val NULL_SEARCH = "null_search"
        /**
         * Uses the Adobe events syntax that sets an explicit numeric value, here zero. It is the
         * fixed-count form of the event43 entry in AttributeValues.PRODUCT_SEARCH_EVENTS.
         */
        const val NULL_SEARCH_EVENT43 = "event43=0"
        const val NULL_SEARCH_EVENT160 = "event160"
        const val NULL_SEARCH_EVENT41 = "event41"
        /**
         * Holds the same text as AttributeValues.ATTR_POLICY_UPDATE_VALUE.
         */
        const val POLICY_UPDATE_ACCEPTED = "tou-accept-policy-update"
        const val HOME_NAV_TRACKING_ID = "home-nav-tracking-id"
        const val HOME_NAV_TILE = "home-tile"
        const val BEACON_NOTIFICATION = "event-beacon-notification-service"
        const val PUSH_NOTIFICATION = "event-push-notification-service"
        const val USER_SEARCH_PRODUCT = "event40"
        const val PRODUCT_RECOMMENDATION_IMPRESSION = "Adobe Recommendations Impression"
        const val PRODUCT_RECOMMENDATION_CLICKS = "Adobe Recommendations Clicks"
        const val CLICK_TO_CALL_STORE_PRESSED_EVENT = "Click_To_Call_Store_Pressed_Event"
        const val CART_START_SHOPPING = "start-shopping"
        /**
         * Holds the same value as CHECK_OUT_REVIEW_PROMO_CODE_APPLIED and
         * AttributeValues.CART_CHECKOUT. These reports cannot tell the three apart by this value
         * alone.
         */
        const val CART_CHECKOUT = "scCheckout"
        const val CART_CHANGE_QTY = "event2"
        const val CART_REMOVE_ITEM = "scRemove"
        const val PRODUCT_FILTER_SORT = "event181"
        const val PRODUCT_DETAIL_SIZE_PRESSED_EVENT = "Shoe Size Selected"
        const val SIGN_IN_ATTEMPT = "attempt-sign-in"
        const val TWILIO_CHALLENGE_REQUESTED = "twilio-requested"
        const val TWILIO_CHALLENGE_RESULT_EVENT = "event243"
        const val TWILIO_CHALLENGE_RESULT = "twilio-result"
        /**
         * Differs from AttributeValues.CONTINUE_AS_GUEST, which holds "event211". Qualify the name
         * with its object.
         */
        const val CONTINUE_AS_GUEST = "continue-as-guest"
        const val SIGN_IN = "event-sign-in"
        const val SEND_PASSWORD_RESET_LINK = "event-send-reset-link"
        const val CREATE_ACCOUNT = "button-create-account"
        const val CONTINUE_CREATE_ACCOUNT = "button-continue-create-account"
        const val LINK_MY_VIP_NUMBER = "event179"
        const val USER_PRESSED_NOT_KNOW_VIP_NUMBER = "event178"
        const val SUBMIT = "event180"
        const val VIP_CARD_VIEWED = "event175"
        const val ADDRESS_BOOK_SET_DEFAULT = "button-set-default-address-book"
        const val ADDRESS_BOOK_DELETE = "button-delete-address-book"
        const val EDIT_PROFILE_CHANGE_CANCELED = "event177"
        const val EDIT_PROFILE_CHANGE = "event176"
        const val PAYMENT_METHOD = "payment-method"
        const val PAYMENT_METHOD_DELETE = "event-delete-payment-method"
        const val PAYMENT_METHOD_SET_DEFAULT = "event-set-default-payment-method"
        const val PAYMENT_METHOD_SAVE_NEW = "event-save-new-payment-method"
        const val ADDRESS_VERIFICATION_LOCATION = "address-verification-location"
        const val ADDRESS_VERIFICATION_ACCEPTED = "address-rec-accepted"
        const val CHECK_OUT_REVIEW_PAYMENT_EDIT_CLICKED = "event83"
        const val CHECK_OUT_REVIEW_GIFT_CARD_APPLIED = "event174"
        const val CHECK_OUT_REVIEW_PROMO_CODE_APPLIED = "scCheckout"
        const val CHECK_OUT_REVIEW_SHIPPING_EDIT_CLICKED = "event82"
        /**
         * Holds the same value as AttributeValues.CART_PURCHASE.
         */
        const val CHECK_OUT_REVIEW_SUBMIT_ORDER_CLICKED = "purchase"
        const val SIGN_OUT = "button-sign-out"
        const val MY_STORE_ACTION = "my-store-action"
        const val POLICY_UPDATE_EVENT = "event38"
        const val STORE_LOCATOR_SEARCH_BY_STRING = "button-search"
        const val STORE_LOCATOR_CALL_STORE = "button-call-store"
        const val STORE_LOCATOR_SAVE_STORE = "button-save-store"
        const val STORE_LOCATOR_GET_STORE_DETAILS = "button-get-store-details"
        const val STORE_LOCATOR_GET_STORE_DIRECTIONS = "button-get-store-directions"
        const val STORE_LOCATOR_LOG_IN_ALERT_WAS_SHOWN = "event-log-in-alert-was-shown"
        const val STORE_LOCATOR_LOG_IN_ALERT_LOG_IN = "button-log-in-alert-log-in"
        const val STORE_LOCATOR_LOG_IN_ALERT_CANCEL = "button-log-in-alert-cancel"
        const val STORE_LOCATOR_PENDING_STORE_WAS_SAVED = "event-pending-store-was-saved"
        const val STORE_LOCATOR_SEARCH_BY_CURRENT_LOCATION = "button-current-location"
        const val STORE_LOCATOR_SEARCH_BY_SAVED_STORES = "button-my-saved-stores"
        const val STORE_LOCATOR_SEARCH_BY_RECENT_SEARCH = "button-recent-search"
        const val STORE_LOCATOR_DELETE_CONFIRM = "button-delete-confirm"
        const val STORE_LOCATOR_DELETE_CANCEL = "button-delete-cancel"
        const val STORE_LOCATOR_SAVE_STORE_REACHED_MAX_STORES = "event-reached-max-saved-stores"
        const val STORE_LOCATOR_SHARE_STORE = "button-share-store"
        const val STORE_LOCATOR_SAVE_STORE_REACHED_MAX_CANCEL = "button-reached-max-saved-stores-cancel"
        const val STORE_LOCATOR_SAVE_STORE_REACHED_MAX_UNSAVE = "button-reached-max-saved-stores-unsave"
        const val STORE_LOCATOR_ARE_YOU_SURE_YOU_WANT_TO_DELETE_A_STORE_ALERT_WAS_SHOWN = "event-are-you-sure-you-want-to-delete-a-store-alert-was-shown"
        /**
         * Holds the same value as AttributeValues.CART_ADD.
         */
        const val PRODUCT_DETAIL_ADD_TO_CART = "scAdd"
        const val SIZE_OUT_OF_STOCK = "size-out-of-stock"
        const val CHECK_OUT_APO_FPO_CHECKED = "event-apo-fpo-checked"
        const val LAUNCH_RESERVATION_AWARDED_NO_I_WILL_NOT_PASS_RESERVATION = "launch_reservation_awarded_no_i_will_not_pass_reservation"
        const val LAUNCH_RESERVATION_AWARDED_NO_THANKS_I_WILL_PASS_RESERVATION = "launch_reservation_awarded_no_thanks_i_will_pass_reservation"
        const val PDP_ERROR = "event13"
        const val SCAN_LEARN = "scan-learn"
        const val SCAN_LEARN_TAP_CTA = "event206"
        const val SCAN_LEARN_RESULTS = "event207"
    }

    /**
     * Page names for trackPageView, which prefixes them through getTagWithPrefix.
     * PRODUCT_DETAIL_PAGE on site "fleu" is therefore recorded as "fleu:m:pdp". Event and PageView
     * both declare names such as SIGN_IN, CREATE_ACCOUNT and PAYMENT_METHOD, each with different
     * values.
     */
    object PageView {
        const val LAUNCH_SIGN_IN = "launch-sign-in"
        const val PRODUCT_DETAIL_PAGE = "pdp"
        const val JOIN_VIP = "join_vip"
        const val FAQs = "frequently_asked_questions"
        const val VIP_SUMMARY = "vip_summary"
        const val REGISTER_IN_STORE_VIP_NUMBER = "register_in_store_vip_number"
        const val VIP_MEMBERSHIP_RULES = "vip_membership_rules"
        const val SHOP_LANDING = "home"
        /**
         * Contains the token #{analyticsTag}, whose name is ANALYTICS_TAG_TOKEN below. A
         * tab-specific tag has to be put in its place before this page name is tracked.
         */
        const val SHOP_TAB = "shop-#{analyticsTag}"
        const val HELP_CONTACT = "contact_customer_service"
        const val PRIVACY_POLICY = "privacy_policy"
        const val ADDRESS_BOOK = "address_book"
        const val APP_SETTINGS = "app_settings"
        const val ADDRESS_VERIFICATION = "address-rec"
        const val POLICY_UPDATE_PAGE_NAME = "terms-of-use"
        const val TERMS_OF_SERVICE = "terms_of_use"
        const val STORE_LOCATOR = "store_locator"
        const val STORE_LOCATOR_STORE_DETAIL = "store_locator_details"
        const val MY_ACCOUNT = "my_account"
        const val MY_ORDERS = "my_orders"
        const val PAYMENT_METHOD = "manage_payment_method"
        const val ADDRESS_BOOK_ADD = "address_book_add"
        const val ADDRESS_BOOK_EDIT = "address_book_edit"
        const val PAYMENT_METHOD_ADD = "add_payment_method"
        const val SWEEP_STAKES_DETAILS = "sweepstakes"
        const val REWARDS_OFFERS = "vip_reward_offer"
        const val PLP_SEARCH = "search"
        const val CREATE_ACCOUNT = "create_account"
        const val SIGN_IN = "log_in"
        const val FORGOT_PASSWORD = "forgot_password"
        const val CREATE_ACCOUNT_ALMOST_DONE = "create_account_screen_almost_done"
        const val EMPTY_CART = "empty_cart"
        const val CHECK_OUT_FLOW_SHIPPING = "check_out_flow_shipping"
        const val CHECK_OUT_FLOW_PAYMENT = "check_out_flow_payment"
        const val CHECK_OUT_FLOW_REVIEW = "check_out_flow_review"
        const val SHOP_CATEGORY = "shop_category"
        const val LOAD_CART = "cart"
        const val ORDER_SUMMARY_PAGE = "order_confirmation"
        const val RELEASE_CALENDAR_PAGE = "release_calendar"
        const val RELEASE_CALENDAR_FILTER_PAGE = "release_calendar_filter"
        const val LAUNCH_RESERVATION_AWARDED_CONGRATULATIONS = "launch_reservation_awarded_congratulations"
        const val LAUNCH_RESERVATION_AWARDED_CONFIRM_RESERVATION = "launch_reservation_awarded_confirm_reservation"
        const val LAUNCH_RESERVATION_DECLINED = "launch_reservation_declined"
        /**
         * Must match the name inside the braces of SHOP_TAB. Renaming one without the other leaves
         * the token in the page name.
         */
        const val ANALYTICS_TAG_TOKEN = "analyticsTag"
    }

    /**
     * Context-data keys for the maps passed to trackPageView and trackEvent.
     * AppAnalytics.updateAttributes writes USER_ID, LOGGED_IN, REGISTERED, VIP_FLX, MEMBERGUID and
     * BANNER under inline copies of these same strings.
     */
    object Attributes {
        /**
         * A key starting with && is the Adobe Analytics form for setting a report variable
         * straight from context data. This one sets the events list.
         */
        const val EVENT_ATTRIBUTE_KEY = "&&events"
        /**
         * Sets the products variable. AppAnalytics.productsString and constructProductStrings
         * build values for it.
         */
        const val PRODUCT_ATTRIBUTE_KEY = "&&products"
        const val USER_ID = "userid"
        /**
         * Key for the registration status. Its value is AttributeValues.REGISTERED or GUEST, not
         * this constant.
         */
        const val REGISTERED = "eVar19"
        const val MEMBERGUID = "eVar21"
        const val PRODUCT_SKU = "prop73"
        /**
         * When a signed-in user is both VIP and FLX, updateAttributes writes "vip" here and then
         * overwrites it with "flx".
         */
        const val VIP_FLX = "eVar25"

        const val CATEGORY_PRODUCT_SEARCH_SUBCATEGORY = "eVar5"
        const val CATEGORY_PRODUCT_SEARCH_FULL = "eVar10"
        const val SEARCH_LAST_BREAD_CRUMB = "prop52"
        const val ATTR_PRODUCT_SEARCH_TERM = "search_term"

        const val EVENT_SIZE_PRESSED = "eVar36"
        const val PRODUCT_SIZE = "size"

        const val LOGGED_IN = "logged_in"

        const val ATTR_PRODUCT_SEARCH = "eVar50"
        const val STATUS = "status"
        const val ATTR_PRODUCT_FILTER = "eVar86"
        const val BANNER = "banner"
        const val BANNER_DOMAIN = ".com"
        /**
         * updateAttributes prepends this text, written inline, to the banner string taken from
         * resources.
         */
        const val BANNER_PREFIX = "mobileapp."
        const val CATEGORY_PRODUCT_SEARCH_CODE = 95
        /**
         * Three event ids in one comma-separated value. This matches the last three ids in
         * AttributeValues.PRODUCT_SEARCH_EVENTS.
         */
        const val CATEGORY_PRODUCT_SEARCH_EVENT_VALUE = "event101,event116,event160"
        const val ATTR_PRODUCT_SEARCH_POSITION = 95

        const val ATTR_PAYMENT_ADDRESS_VERIFICATION = "billing"
        const val ATTR_SHIPPING_ADDRESS_VERIFICATION = "shipping"
        const val ATTR_POLICY_UPDATE = "eVar43"
        const val ATTR_RELEASE_CALENDAR_TOGGLE_EVENT = "eVar58"
        const val ATTR_RELEASE_CALENDAR_FILTER = "eVar59"

        //push_campaign
        const val PUSH_CAMPAIGN_TID = "tid"
        const val ANALYTICS_CHANNEL_ID = "ua_channel_id"

        /**
         * Shares the value "eVar15" with PDP_OUT_OF_STOCK_OR_NOT_AVAILABLE, so both constants
         * report into the same variable.
         */
        const val ATTR_PRODUCT_OUT_OF_STOCK = "eVar15"
        const val PDP_OUT_OF_STOCK_OR_NOT_AVAILABLE = "eVar15"
        const val ATTR_ADDRESS_BOOK_ADDRESS_VERIFICATION = "address-book"

        const val ATTR_ADDRESS_VERIFICATION_LOCATION = "evar81"
        const val ATTR_ADDRESS_VERIFICATION_ACCEPTED = "event210"
        const val ATTR_CHECK_OUT_GIFT_CARD_APPLIED = "attr-check-out-gift-card-applied"
        const val WEB_CUSTOMER_ID = "attr-web-customer-id"
        const val STORE_CITY = "attr-store-city"
        const val STORE_ZIPCODE = "attr-store-zipcode"
        const val STORE_STATE = "attr-store-state"
        const val STORE_ID = "attr-store-id"
        const val STORE_SAVE_UNSAVE_ACTION = "attr-save-unsave_action"
        const val ATTR_CHECK_OUT_PROMO_APPLIED = "eVar39"
        const val ATTR_CHECK_OUT_PAYMENT_METHOD = "eVar84"
        const val ATTR_CHECK_OUT_SHIPPING_MODE = "eVar41"
        const val ORDER_ID = "app.purchaseid"

        const val ATTR_HOME_NAV_TILE = "eVar85"
        const val PRODUCT_RECOMMENDATION_IMPRESSION_VALUE = "event131"
        const val PRODUCT_RECOMMENDATION_CLICK_EVENT_VALUE = "event132"

        const val EVENT_SIZE_PRESSED_CODE = 36
        const val ATTR_CLICK_TO_CALL_STORE_PRESSED_EVENT = "eVar66"
        const val PAYMENT_TYPE = "eVar40"

        const val VIP_ATTRIBUTE = "attr-vip-create-account"
        const val RECEIVE_PROMOTIONAL_EMAILS = "attr-receive-promotional-emails"

        const val PREFFERED_STORE_SET = "event185"
        const val PREFFERED_STORE_NOT_SET = "event186"
        const val PREFFERED_STORE_REMOVED = "event197"
        const val PICK_UP_IN_STORE_CHECKED = "event187"

        const val ATTR_PAGE_NUMBER = "eVar77"
        const val LAST_TRACKED_PAGE = "attr-last-tracked-page"

        const val SCAN_LEARN_RESULTS_SUCCESS = "eVar83"
        const val TWILIO_CHALLENGE_RESULT_EVAR = "evar57"
        const val ATTR_PRODUCT_SORT = "attr-product-sort"
        const val ATTR_SORT_OPTION_USED = "eVar78"
        const val ATTR_LAUNCH_RESERVATION_CONFIRM_PRODUCT_SKU = "attr_launch_reservation_confirm_product_sku"
        const val ATTR_LAUNCH_RESERVATION_DECLINE_PRODUCT_SKU = "attr_launch_reservation_decline_product_sku"
        const val GIFT_CARD = "giftcard"
        const val EDIT_PROFILE_MODIFIED_FIELD = "Modified_Field"
    }

    /**
     * Values placed under the Attributes keys, along with further event ids and product-string
     * parts. For a signed-in user, Attributes.REGISTERED ("eVar19") gets REGISTERED ("registered")
     * and Attributes.LOGGED_IN gets USER_LOGGED_IN ("y").
     */
    object AttributeValues {
        const val STATUS_ON = "On"
        const val STATUS_OFF = "Off"
        const val PAY_PAL_CHECKOUT = "event11"
        const val KLARNA_CHECKOUT = "event45"
        const val GOOGLE_PAY_CHECKOUT = "event47"
        const val SOFORT_CHECKOUT = "event49"
        const val IDEALPAY_CHECKOUT = "event52"
        const val CLEARPAY_CHECKOUT = "event53"
        const val PAYPAL = "paypal"
        const val GUEST = "guest"
        const val REGISTERED = "registered"
        const val VIP_VALUE = "vip"
        const val FLX_VALUE = "flx"
        const val CLEARPAY = "clearpay"
        const val CREDIT_CARD = "creditcard"
        const val KLARNA = "klarna_account"
        const val PRODUCT_OUT_OF_STOCK = "product out of stock"
        const val GOOGLEPAY = "paywithgoogle"
        const val SOFORT = "directBanking"
        const val IDEALPAY = "ideal"
        const val PRODUCT_VIEW = "prodView"
        const val PLP_TO_PDP_EVENT = "event117"
        const val SEARCH_TO_PLP_TO_PDP_EVENT = "event113"
        /**
         * Contains the token #{searchResultCount}, which needs the number of results put in its
         * place. With 12 results, the middle entry reads event43=12.
         */
        const val PRODUCT_SEARCH_EVENTS = "event40,event43=#{searchResultCount},event101,event116,event160"
        const val CATEGORY_TO_PLP_TO_PDP_EVENT = "event115"
        const val SEARCH_BREAD_CRUMBS_EVENT = "event169"
        const val PRODUCT_RECOMMENDATION_CLICK_THRU_VALUE = "csrl_clk"
        const val PRODUCT_RECOMMENDATION_IMPRESSION_VALUE = "csrl_imp"
        /**
         * updateAttributes writes "y" and "n" inline, not through these two constants.
         */
        const val USER_LOGGED_IN = "y"
        const val USER_NOT_LOGGED_IN = "n"
        const val PRODUCT_RECOMMENDATION_QTY = 1
        const val PRODUCT_RECOMMENDATION_EVAR_CODE = 79
        const val PRODUCT_RECOMMENDATION_POSITION_PREFIX = "recommendations-"
        const val PRODUCT_RECOMMENDATION_CLICK_THRU_EVENT_CODE = 132
        const val PRODUCT_RECOMMENDATION_IMPRESSION_EVENT_CODE = 131
        const val SEARCH_BREAD_CRUMBS = 86
        /**
         * The sc-prefixed values and "purchase" are standard Adobe Analytics commerce events. They
         * are sent through the events list, not as custom event numbers.
         */
        const val CART_VIEWED = "scView"
        const val CART_OPEN = "scOpen"
        const val CART_ADD = "scAdd"
        const val CART_ADD_EVENT = "event144"
        const val CART_REMOVE = "scRemove"
        const val CART_CHECKOUT = "scCheckout"
        const val SIZE_SELECTED_EVENT = "event147"
        const val CART_PURCHASE = "purchase"
        const val PRODUCT_UNAVAILABLE = "product unavailable"
        const val SAVE = "save"
        const val UNSAVE = "unsave"
        const val USER_FIELD_NAME = "name"
        const val USER_FIELD_DOB = "dob"
        const val USER_FIELD_EMAIL_ADDRESS = "email"
        const val USER_FIELD_PASSWORD = "password"
        const val USER_FIELD_POSTAL_CODE = "postalCode"
        const val USER_FIELD_PHONE_NUMBER = "phoneNumber"
        const val EVENT_PRODUCT_OUT_OF_STOCK = "event118"
        const val TWILIO_CHALLENGE_RESULT_SUCCESS = "success"
        const val TWILIO_CHALLENGE_RESULT_FAIL = "fail"
        /**
         * AppAnalytics.getProductSearchCategoryFromDepth returns these four strings, spelled
         * inline, for depths 1 to 4.
         */
        const val CATEGORY_DEPTH_1 = "category"
        const val CATEGORY_DEPTH_2 = "subcategory"
        const val CATEGORY_DEPTH_3 = "subsubcategory"
        const val CATEGORY_DEPTH_4 = "subsubsubcategory"
        const val EMPTY_CART_EVENT = "event200"
        const val START_SHOPPING_EVENT = "event199"
        const val CONTINUE_AS_GUEST = "event211"
        const val ATTR_POLICY_UPDATE_VALUE = "tou-accept-policy-update"

    }

}
