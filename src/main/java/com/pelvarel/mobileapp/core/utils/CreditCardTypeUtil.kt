/*
 * Turns payment-method codes into accessibility strings and icons, and guesses a card brand from a
 * card number. The two lookup functions match codes exactly and case-sensitively, send both
 * spellings used for Mastercard and Diners to the same resources, and fall back to Visa for any
 * code they do not list. Brand detection runs the number through each enum constant's compiled
 * regular expression. So getCreditCardTypeCode yields codes such as "visa" that feed straight back
 * into the lookups, while UNKNOWN's code "Unknown" lands on the Visa fallback.
 */
package com.pelvarel.mobileapp.core.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.pelvarel.mobileapp.core.R
import java.util.regex.Pattern

object CreditCardTypeUtil {

    private const val KLARNA_CODE = "klarna_account"
    private const val VISA_CARD_CODE = "visa"
    private const val MASTER_CARD_CODE = "master"
    private const val MASTER_CARD_ORDER_DETAILS_CODE = "mastercard"
    private const val AMEX_CARD_CODE = "amex"
    private const val DINNER_CARD_CODE = "diners"
    private const val DINNER_CARD_ORDER_DETAILS_CODE = "diners_club_international"
    private const val DISCOVER_CARD_CODE = "discover"
    private const val JCB_CARD_CODE = "jcb"
    private const val MAESTRO_CARD_CODE = "maestro"
    private const val PAYPAL_CODE = "paypal"
    private const val SOFORT = "directEbanking"
    private const val IDEAL_PAY = "ideal"
    private const val CLEAR_PAY = "clearpay"
    private const val APPLE_PAY = "applepay"
    private const val GPAY_CODE = "paywithgoogle"

    fun getCardContentDescription(context: Context, cardCode: String): String =
        when (cardCode) {
            VISA_CARD_CODE -> context.getString(R.string.cart_visa_icon_a11y)
            MASTER_CARD_CODE -> context.getString(R.string.cart_mastercard_icon_a11y)
            AMEX_CARD_CODE -> context.getString(R.string.cart_amex_icon_a11y)
            DINNER_CARD_CODE -> context.getString(R.string.cart_diners_icon_a11y)
            DISCOVER_CARD_CODE -> context.getString(R.string.cart_discover_icon_a11y)
            JCB_CARD_CODE -> context.getString(R.string.cart_jcb_icon_a11y)
            MAESTRO_CARD_CODE -> context.getString(R.string.cart_maestro_icon_a11y)
            GPAY_CODE -> context.getString(R.string.cart_gpay_icon_a11y)
            APPLE_PAY -> context.getString(R.string.cart_apple_pay_icon_a11y)
            KLARNA_CODE -> context.getString(R.string.cart_klarna_icon_a11y)
            PAYPAL_CODE -> context.getString(R.string.cart_paypal_icon_a11y)
            DINNER_CARD_ORDER_DETAILS_CODE -> context.getString(R.string.cart_diners_icon_a11y)
            MASTER_CARD_ORDER_DETAILS_CODE -> context.getString(R.string.cart_mastercard_icon_a11y)
            SOFORT -> context.getString(R.string.cart_sofort_icon_a11y)
            CLEAR_PAY -> context.getString(R.string.cart_clearpay_icon_a11y)
            IDEAL_PAY -> context.getString(R.string.cart_idealpay_icon_a11y)
            else -> {
                context.getString(R.string.cart_visa_icon_a11y)
            }
        }

    /**
     * The code comes from detectCardType, so the number must contain digits only: a space or dash
     * makes every pattern fail and the result is "Unknown".
     */
    fun getCreditCardTypeCode(text: String): String {
        val creditCardTypeEnum = CreditCardTypeEnum.detectCardType(text)
        return creditCardTypeEnum.creditCardTypeCode
    }

    fun getCreditCardTypeName(text: String): String {
        val creditCardTypeEnum = CreditCardTypeEnum.detectCardType(text)
        return creditCardTypeEnum.creditCardTypeName
    }

    /**
     * The result is nullable because Context.getDrawable is declared to return a nullable
     * Drawable.
     */
    fun getCardDrawable(context: Context, cardCode: String): Drawable? =
        when (cardCode) {
            VISA_CARD_CODE -> context.getDrawable(R.drawable.ic_visa_24dp)
            MASTER_CARD_ORDER_DETAILS_CODE -> context.getDrawable(R.drawable.ic_mastercard_24_dp)
            MASTER_CARD_CODE -> context.getDrawable(R.drawable.ic_mastercard_24_dp)
            DINNER_CARD_CODE -> context.getDrawable(R.drawable.ic_diners_club_24dp)
            DINNER_CARD_ORDER_DETAILS_CODE -> context.getDrawable(R.drawable.ic_diners_club_24dp)
            AMEX_CARD_CODE -> context.getDrawable(R.drawable.ic_amex_24dp)
            DISCOVER_CARD_CODE -> context.getDrawable(R.drawable.ic_discover_24dp)
            JCB_CARD_CODE -> context.getDrawable(R.drawable.ic_jcb_24dp)
            MAESTRO_CARD_CODE -> context.getDrawable(R.drawable.ic_maestro_24)
            KLARNA_CODE -> context.getDrawable(R.drawable.ic_klarna)
            PAYPAL_CODE -> context.getDrawable(R.drawable.ic_paypal)
            GPAY_CODE -> context.getDrawable(R.drawable.ic_gpay_mark)
            APPLE_PAY -> context.getDrawable(R.drawable.ic_apple_pay)
            IDEAL_PAY -> context.getDrawable(R.drawable.ic_ideal)
            SOFORT -> context.getDrawable(R.drawable.ic_sofort)
            CLEAR_PAY -> context.getDrawable(R.drawable.ic_clearpay)
            else -> context.getDrawable(R.drawable.ic_visa_24dp)
        }

    /**
     * Each constant carries a display name, the payment code used by the lookups above, and a
     * regular expression compiled once when the enum class is initialised. Patterns are applied
     * with matches(), so the whole string must fit, and the ^ and $ anchors, placed only at the
     * two ends of DISCOVER's alternation, change nothing.
     */
    enum class CreditCardTypeEnum constructor(cardName: String, cardCode: String, regex: String) {
        UNKNOWN("Unknown", "Unknown", "Unknown"),
        /**
         * VISA is a 4, then 12 digits, then up to 6 more, giving lengths 13 to 19;
         * 4111111111111111 has 16 digits and matches.
         */
        VISA("Visa", "visa", "^4[0-9]{12}(?:[0-9]{1,6})?$"),
        MASTERCARD("Mastercard", "master", "^5[1-5][0-9]{14}(?:[0-9]{1,3})?$"),
        AMERICAN_EXPRESS("Amex", "amex", "^3[47][0-9]{13}(?:[0-9]{1,4})?$"),
        /**
         * DINERS_CLUB has no length limit after its prefix, so even the two digits 36 match it.
         */
        DINERS_CLUB("MC Dinner", "diners", "^3(?:0[0-59]{1}|[689])[0-9]{0,}$"),
        DISCOVER("Discover", "discover", "^65[4-9][0-9]{13,16}|64[4-9][0-9]{13,16}|6011[0-9]{12,15}|(622(?:12[6-9]|1[3-9][0-9]|[2-8][0-9][0-9]|9[01][0-9]|92[0-5])[0-9]{10,13})$"),
        JCB("JCB", "jcb", "^(?:2131|1800|35[0-9]{3})[0-9]{11,14}$"),
        MAESTRO("Maestro", "maestro", "^(((50|5[6-9]|6[0-9])[0-9]{6,18}))$");

        val creditCardTypeName: String
        val creditCardTypeCode: String
        var pattern: Pattern

        init {
            creditCardTypeName = cardName
            creditCardTypeCode = cardCode
            pattern = Pattern.compile(regex)
        }

        companion object {

            /**
             * Tries the constants in declaration order and returns the first match, so the order
             * settles overlaps. For example, 6011 followed by 12 digits fits both DISCOVER and
             * MAESTRO (60 plus 14 digits), and DISCOVER wins because it is declared first. UNKNOWN
             * is tested too, but its pattern only fits the literal text Unknown, which gives the
             * same result as the fallback.
             */
            fun detectCardType(cardNumber: String): CreditCardTypeEnum {
                for (ccte in values()) {
                    if (ccte.pattern.matcher(cardNumber).matches()) {
                        return ccte
                    }
                }
                return UNKNOWN
            }

            /**
             * Checks only VISA, then MASTERCARD; a number that detectCardType would label Amex,
             * Maestro or any other brand comes back UNKNOWN here.
             */
            fun detectFLEUCardType(cardNumber: String): CreditCardTypeEnum {
                if (VISA.pattern.matcher(cardNumber).matches()) {
                    return VISA
                }
                if (MASTERCARD.pattern.matcher(cardNumber).matches()) {
                    return MASTERCARD
                }
                return UNKNOWN
            }
        }
    }
}
