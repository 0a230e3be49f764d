package com.pelvarel.mobileapp.webservice.models

import android.os.Parcel
import android.os.Parcelable
import com.adyen.checkout.base.model.payments.response.RedirectAction

/**
 * Parcel layout is positional: writeToParcel and CREATOR must list fields in the same order, or
 * every later field is read from the wrong slot.
 */
class PaymentWS(
    var id: String? = "",
    var cardType: CardTypeWS? = null,
    var cardNumber: String? = null,
    var expiryMonth: String? = null,
    var expiryYear: String? = null,
    var defaultPayment: Boolean = false,
    var modifiedDate: String? = null,
    val billingAddress: BillingAddressIdWS? = null,
    val encryptedCardNumber: String? = null,
    val encryptedExpiryMonth: String? = null,
    val encryptedExpiryYear: String? = null,
    val encryptedSecurityCode: String? = null,
    val saved: Boolean? = null,
    val accountHolderName: String? = null,
    val md: String? = null,
    val paReq: String? = null,
    val paymentData: String? = null,
    val redirectUrl: String? = null,
    val resultCode: String? = null,
    var returnUrl: String? = null,
    val termUrl: String? = null,
    val action: RedirectAction? = null,
    var browserInfo: BrowserInfoWS? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Nullable nested objects get a 0/1 presence flag before their body; CREATOR reads the
        // flag first and skips the body on 0.
        if (cardType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cardType!!.writeToParcel(out, flags)
        }
        out.writeString(cardNumber)
        out.writeString(expiryMonth)
        out.writeString(expiryYear)
        out.writeInt(if (defaultPayment) 1 else 0)
        out.writeString(modifiedDate)
        if (billingAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            billingAddress!!.writeToParcel(out, flags)
        }
        out.writeString(encryptedCardNumber)
        out.writeString(encryptedExpiryMonth)
        out.writeString(encryptedExpiryYear)
        out.writeString(encryptedSecurityCode)
        // Nullable Boolean takes two ints when present (flag 1, then 1 or 0) and one int (0) when
        // null, keeping the three states apart.
        if (saved == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (saved) 1 else 0)
        }
        out.writeString(accountHolderName)
        out.writeString(md)
        out.writeString(paReq)
        out.writeString(paymentData)
        out.writeString(redirectUrl)
        out.writeString(resultCode)
        out.writeString(returnUrl)
        out.writeString(termUrl)
        // Unlike the other nested objects, action is written with writeParcelable, so the read
        // side must use readParcelable with a class loader, not a 0/1 flag.
        out.writeParcelable(action, flags)
        if (browserInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            browserInfo!!.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentWS> {
            // Reads must mirror writeToParcel exactly: each readInt() == 0 check consumes the
            // presence flag written for that field.
            override fun createFromParcel(source: Parcel): PaymentWS {
                return PaymentWS(
                    id = source.readString(),
                    cardType = if (source.readInt() == 0) null else CardTypeWS.CREATOR.createFromParcel(
                        source
                    ),
                    cardNumber = source.readString(),
                    expiryMonth = source.readString(),
                    expiryYear = source.readString(),
                    defaultPayment = source.readInt() != 0,
                    modifiedDate = source.readString(),
                    billingAddress = if (source.readInt() == 0) null else BillingAddressIdWS.CREATOR.createFromParcel(
                        source
                    ),
                    encryptedCardNumber = source.readString(),
                    encryptedExpiryMonth = source.readString(),
                    encryptedExpiryYear = source.readString(),
                    encryptedSecurityCode = source.readString(),
                    saved = if (source.readInt() == 0) null else source.readInt() != 0,
                    accountHolderName = source.readString(),
                    md = source.readString(),
                    paReq = source.readString(),
                    paymentData = source.readString(),
                    redirectUrl = source.readString(),
                    resultCode = source.readString(),
                    returnUrl = source.readString(),
                    termUrl = source.readString(),
                    action = source.readParcelable(PaymentWS::class.java.classLoader),
                    browserInfo = if (source.readInt() == 0) null else BrowserInfoWS.CREATOR.createFromParcel(
                        source
                    )
                )
            }

            // Returns an array of nulls; the platform fills the slots.
            override fun newArray(size: Int): Array<PaymentWS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
