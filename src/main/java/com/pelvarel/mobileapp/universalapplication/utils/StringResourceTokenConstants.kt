/*
 * Holds fixed string keys, grouped by screen or feature, that name placeholders in text resources,
 * plus two version strings at the end. The object has no behavior and no mutable state. Several
 * constants in different groups hold the same string, so changing one value means weighing its
 * twin as well.
 */
package com.pelvarel.mobileapp.universalapplication.utils

/**
 * Every member is a plain val, not a const val. So each is read through the object instance at run
 * time, and none can be used where Kotlin needs a compile-time constant, such as an annotation
 * argument.
 */
object StringResourceTokenConstants{
    //Replacement Tokens
    val TOWN = "town"
    val REGION = "region"
    val POSTAL_CODE = "postalCode"
    val CURRENT_VERSION = "currentVersion"
    val RECOMMENDED_VERSION = "recommendedVersion"
    val REQUIRED_VERSION = "requiredVersion"

    //Cart Replacement Tokens
    val CART_ITEM_PRICE = "cartItemPrice"
    val CART_TOTAL = "cartTotal"
    val CART_EXPECTED_TO_SHIP_IN = "expectedToShipIn"
    val CART_EXPECTED_TO_ARRIVE_IN = "expectedToArriveIn"
    /**
     * Holds "productName", the same value as PRODUCT_NAME in the product group, so the two are one
     * key wherever tokens are compared by string.
     */
    val CART_PRODUCT_NAME = "productName"
    val CART_ITEM_SIZE = "cartItemSize"
    val CART_ITEM_QUANTITY = "cartItemQuantity"
    /**
     * The value is "cartItemCount", not "cartItems", so search for this key by its value rather
     * than by the constant's name.
     */
    val CART_ITEMS = "cartItemCount"
    val CART_QUANTITY = "quantity"
    val CART_GIFT_CARD_RECIPIENT_EMAIL = "recipientEmail"

    //Account & Authentication Rules
    val VIP_MEMBER_RULES = "vipMemberRules"
    val TERMS_OF_USE = "termsOfUse"
    val PRIVACY_STATEMENT = "privacyStatement"
    /**
     * The Klarna values drop the Klarna prefix; for example KLARNA_PRIVACY below is just
     * "privacyPolicy".
     */
    val KLARNA_SERVICE_TERMS = "klarnaServicesTerms"
    val KLARNA_PRIVACY = "privacyPolicy"
    val KLARNA_PAY_LATER = "payLaterIn4Terms"
    val KLARNA_THRESHOLD_AMOUNT = "klarnaThresholdAmount"
    /**
     * Holds only the generic value "amount", which is far shorter than the constant's name
     * suggests.
     */
    val KLARNA_INSTALLMENT_AMOUNT = "amount"
    val FLX_MEMBER_RULES = "generalMemberRules"
    val FLX_FAQ = "faq"
    val STREET = "street"
    val CITY = "city"
    val STATE = "state"
    val ZIP_CODE = "zipCode"
    val ADDRESS_TYPE = "addressType"
    val DEFAULT_COUNTRY_CODE = "defaultCountryCode"
    val EMAIL_ADDRESS = "emailAddress"
    val TERMS_CONDITION = "termsCondition"
    /**
     * The only value here that begins with capital letters; Kotlin string equality is
     * case-sensitive by default, so "FLPrivacyPolicy" and "flPrivacyPolicy" count as different
     * keys.
     */
    val FL_PRIVACY_POLICY = "FLPrivacyPolicy"
    val EXPIRED_MONTH = "expiredMonth"
    val EXPIRED_YEAR = "expiredYear"
    val CARD_NUMBER = "cardNumber"

    //Home
    val PROMO_CODE = "promoCode"

    //Product Tokens
    val PRODUCT_SEARCH_QUERY = "productSearchQuery"
    val PRODUCT_SKU = "productSKU"
    /**
     * Same value as CART_PRODUCT_NAME in the cart group.
     */
    val PRODUCT_NAME = "productName"
    val BANNER_NAME = "bannerName"
    val PRODUCT_GIFT_CARD_VALUE = "giftCardValue"
    val PRODUCT_APP_RESERVE_DUE_DATE = "dueDateSubmitEntry"
    val PRODUCT_APP_RESERVE_DUE_TIME = "dueHourSubmitEntry"
    val PRODUCT_FCFS_STORE_NUMBER_ORDER = "numberOrderOfStore"
    val PRODUCT_FCFS_STORE_DISPLAY_NAME = "storeDisplayName"
    val PRODUCT_FCFS_STORE_ZIPCODE = "storeZipCode"
    val PRODUCT_FCFS_STORE_TOWN = "storeTown"
    val PRODUCT_FCFS_STORE_DISTANCE = "storeDistance"
    val PRODUCT_RESERVED_GENDER = "productGender"
    val PRODUCT_RESERVED_SELECTED_SIZE = "selectedSize"
    val CALLOUT_EXPECTED_SHIP_DATE= "expectedShipDate"

    val ORIGINAL_PRICE = "originalPrice"
    val ITEM_NUMBER = "itemNumber"
    val ITEM_SIZE = "itemSize"
    val SALE_PRICE = "salePrice"
    val PRODUCT_SIZE = "size"
    val PRODUCT_COLOR = "color"
    /**
     * PRODUCT_WIDTTH keeps its spelling as is; its value is the plain "width".
     */
    val PRODUCT_WIDTTH = "width"
    val PRODUCT_PDP_GENDER = "gender"
    val PRODUCT_IMAGE_LIST_POSITION = "imageListPosition"
    val PRODUCT_IMAGE_LIST_SIZE = "imageListSize"
    val HOME_LIST_TITLE = "title"

    //FLXPointTracker
    val LOYALTY_POTENTIAL_POINTS = "potentialLoyaltyPoints"
    /**
     * This group uses snake_case values such as "flx_number" and "current_tier", while most other
     * groups use camelCase. The value's spelling, not the constant's name, is what a placeholder
     * has to match.
     */
    val FLX_NUMBER_ID = "flx_number"
    val CURRENT_TIER = "current_tier"
    val NUMBER_OF_HEAD_STARTS = "number_of_head_starts"
    val CURRENT_XPOINTS = "current_xpoints"
    val NEEDED_XPOINTS = "needed_xpoints"
    val NEXT_TIER = "next_tier"
    val ACTIVITY_POINT = "activityPoint"
    val CUSTOMER_SERVICE_NUMBER = "customer_service_number"
    val WELCOME_POINTS = "welcome_points"

    //Store Locator
    val STORE_NUMBER = "storeNumber"
    val SELECTED_STORES_COUNT = "selectedStoresCount"
    val STORE_NAME = "storeName"
    val APP_VERSION = "appVersion"

    //Checkout Order Details
    val ORDERED_CREATION_DATE = "orderedCreationDate"
    val ORDER_NUMBER = "orderNumber"
    val ORDER_PRODUCT_SIZE = "orderProductSize"
    val ORDER_PRODUCT_QTY = "orderProductQty"
    val FIRST_NAME = "firstName"
    val LAST_NAME = "lastName"
    val ADDRESS_LINE_ONE = "addressLineOne"
    val ADDRESS_LINE_TWO = "addressLineTwo"
    val ISO_CODE_SHORT = "isocodeShort"
    val ORDER_SUMMARY_FLX_POINTS_EARNED = "orderSummaryXPointsEarned"

    //My Orders
    val MYORDER_NUMBER = "myorderNumber"
    val MYORDER_TOTAL = "myorderTotal"
    val MYORDER_PRODUCT_NUMBER = "productNumber"
    /**
     * The value is just "items", although the constant is named as an item number.
     */
    val  MYORDER_ITEM_NUMBER = "items"
    val MYORDER_DETAILS_CARDLAST4 = "cardLastFourDigits"
    val GIFT_CARD_CODE = "giftCardCode"
    val DELIVERY_MODE_NAME = "deliveryModeName"
    val DELIVERY_MODE_COST = "deliveryModeCost"
    val CARD_EXPIRY_MONTH = "expiryMonth"
    val CARD_EXPIRY_YEAR = "expiryYear"

    //EMARSYS
    val NUM_ITEMS = "numItems"
    val TOTAL_ITEMS = "totalItems"
    val LOYALTY_EXPIRY_DATE = "loyaltyExpiryDate"

    //Terms Listing Token
    val VIP_CONFIG = "vipConfig"

    //Terms Listing Token
    val AMOUNT_NEED_TO_SPEND = "amountNeedToSpend"
    val OFFER_START_DATE = "offerStartDate"
    val OFFER_EXPIRE_DATE = "offerExpireDate"
    val APP_NAME = "appName"

    //Wait list
    val WAIT_LIST_PRODUCT_TIME = "waitListProductTime"

    //Pick up In Store
    val CONFIRMED_PICK_UP_DATE = "datePickUp"
    val CONFIRMED_PICK_UP_TIME = "timePickUp"
    /**
     * Holds "productGender", the same value as PRODUCT_RESERVED_GENDER, so the reserved-product
     * key and the pick-up key are one key.
     */
    val PRODUCT_GENDER = "productGender"
    val PRODUCT_STYLE = "productStyle"
    val PRODUCT_PRICE = "productPrice"

    //Rules for awardingStartsAtDate and assignmentStartsAtDate
    val PRODUCT_SELECTED_SIZE = "productSelectedSize"
    val PHONE_NUMBER = "phoneNumber"
    val AWARDING_STARTS_DATE = "awardingStartsAtDate"
    val AWARDING_STARTS_TIME = "awardingStartsAtTime"
    val ASSIGNMENT_AT_DATE = "assignmentStartsAtDate"
    val ASSIGNMENT_AT_TIME = "assignmentStartsAtTime"
    val RELEASE_DATE = "releaseDate"
    val RELEASE_TIME = "releaseTime"

    //HeadStart tokens
    val HEAD_START_SELECTED_STORE_NAME = "storeName"
    val HEAD_START_APPLIED = "appliedHeadStart"
    val HEAD_START_MAX_TOTAL = "maxTotalHeadStarts"
    val NUMBER_OF_POINTS_SPENT ="numberOfPointsSpent"
    val NUMBER_REDEEMED_HEAD_START ="numberOfRedeemedHeadStart"
    val COST_PER_HEAD_START = "costPerHeadStart"

    val MAX_HEAD_START ="maxHeadStart"
    val XPOINTS_LEFT ="xPointsLeft"
    val PURCHASE_HEAD_START = "purchaseHeadStart"

    //Message Center
    val MESSAGE_CENTER_FILTER_ALL_KEY = "all"
    val MESSAGE_CENTER_FILTER_CATEGORY_KEY = "category"
    val MESSAGE_CENTER_FILTER_PROMOTIONS_KEY = "promotions"
    val MESSAGE_CENTER_FILTER_SAVINGS_KEY= "savings"
    val MESSAGE_CENTER_FILTER_OFFERS__KEY= "offers"
    val MESSAGE_CENTER_IMAGE_KEY = "image"
    val MESSAGE_CENTER_MESSAGE_DESCRIPTION= "description"


    /**
     * The value "empty_cart" is snake_case, while "httpCode" and "errorCode" below it are
     * camelCase.
     */
    val EMPTY_CART= "empty_cart"
    val ENV= "env"
    val COUNTRY= "country"
    val LANG= "lang"
    val HTTP_CODE= "httpCode"
    val ERROR_CODE= "errorCode"

    /**
     * The value "searchResultCount" differs from the constant's name, so search for it by value.
     */
    val PRODUCT_SEARCH_COUNT = "searchResultCount"
    val PRODUCT_ID = "productId"

    //string resource token constants for us and eu
    val FLX_TC_VERSION_US = "2.0"
    val FLX_TC_VERSION_EU = "1.0"
}
