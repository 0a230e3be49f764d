/*
 * Holds the outcome of a launch-product reservation as a data object that can travel between
 * Android components inside a Parcel. The nested builder starts from a required product id,
 * collects the other fields through chained setters and produces the model in build(), where that
 * id becomes currentProductId. writeToParcel and CREATOR.createFromParcel form a matched pair:
 * they must write and read every field in exactly the same order. Nullable Booleans and the
 * nullable Int are stored as a presence flag followed by the value.
 */
package com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult.models

import android.os.Parcel
import android.os.Parcelable
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS

/**
 * All sixteen properties are nullable and take part in the generated equals, hashCode and copy.
 * Only eventReservationInfo is a var, so it can be replaced on an existing instance.
 */
data class LaunchReservationResultModel(
    val currentProductSku: String?,
    val currentProductGender: String?,
    val currentProductStyle: String?,
    val currentProductName: String?,
    val currentUpcomingReleaseDate: String?,
    val currentUpcomingReleaseDateContentDescription: String?,
    val isProductLaunched: Boolean?,
    val isProductOnlyInStore: Boolean?,
    val isProductReserved: Boolean?,
    val pdpLink: String?,
    val skuLaunchDate: String?,
    val currentProductId: String?,
    var eventReservationInfo: EventReservationInfoWS?,
    val releaseTabPosition: Int?,
    val currentProductImage: String?,
    val currentBrandImage: String?
): Parcelable {

    /**
     * The product id is fixed when the builder is created and has no setter. Unset fields fall
     * back to these defaults: launched false, in-store-only false, reserved true, tab position 0,
     * and null for the rest. Passing null to a setter replaces a default with null.
     */
    class LaunchReservationResultModelBuilder (private val productId: String) {
        private var currentProductSku: String? = null
        private var productGender: String? = null
        private var productStyle: String? = null
        private var productName: String? = null
        private var upcomingReleaseDate: String? = null
        private var upcomingReleaseDateContentDescription: String? = null
        private var isProductLaunched: Boolean? = false
        private var isProductOnlyInStore: Boolean? = false
        /**
         * A builder that never calls setProductReserved therefore produces a model with
         * isProductReserved = true.
         */
        private var isProductReserved: Boolean? = true
        private var pdpLink: String? = null
        private var skuLaunchDate: String? = null
        private var eventReservationInfo: EventReservationInfoWS? = null
        private var releaseTabPosition: Int? = 0
        private var currentProductImage: String? = null
        private var currentBrandImage: String? = null



        /**
         * Each setter stores its value and returns the same builder so calls can be chained.
         * Setting a field twice keeps the last value.
         */
        fun setProductSku(value: String?): LaunchReservationResultModelBuilder {
            currentProductSku = value
            return this
        }
        fun setProductGender(value: String?): LaunchReservationResultModelBuilder {
            productGender = value
            return this
        }
        fun setProductStyle(value: String?): LaunchReservationResultModelBuilder {
            productStyle = value
            return this
        }
        fun setProductName(value: String?): LaunchReservationResultModelBuilder {
            productName = value
            return this
        }
        fun setProductUpcomingReleaseDate(value: String?): LaunchReservationResultModelBuilder {
            upcomingReleaseDate = value
            return this
        }
        fun setProductUpcomingReleaseDateContentDescription(value: String?): LaunchReservationResultModelBuilder {
            upcomingReleaseDateContentDescription = value
            return this
        }
        fun setProductLaunched(value: Boolean?): LaunchReservationResultModelBuilder {
            isProductLaunched = value
            return this
        }
        fun setProductInStoreOnly(value: Boolean?): LaunchReservationResultModelBuilder {
            isProductOnlyInStore = value
            return this
        }
        fun setProductReserved(value: Boolean?): LaunchReservationResultModelBuilder {
            isProductReserved = value
            return this
        }
        fun setProductPDPLink(value: String?): LaunchReservationResultModelBuilder {
            pdpLink = value
            return this
        }
        fun setProductSkuLaunchDate(value: String?): LaunchReservationResultModelBuilder {
            skuLaunchDate = value
            return this
        }
        fun setEventReservationInfo(value: EventReservationInfoWS?): LaunchReservationResultModelBuilder {
            eventReservationInfo = value
            return this
        }
        fun setReleaseTabPosition(value: Int?): LaunchReservationResultModelBuilder {
            releaseTabPosition = value
            return this
        }
        fun setCurrentProductImage(value: String?): LaunchReservationResultModelBuilder {
            currentProductImage = value
            return this
        }
        fun setCurrentBrandImage(value: String?): LaunchReservationResultModelBuilder {
            currentBrandImage = value
            return this
        }


        /**
         * Arguments are positional, so their order must follow the constructor. productId goes
         * into the twelfth slot, currentProductId. Each call creates a new model from the
         * builder's current values, so one builder can produce several models.
         */
        fun build(): LaunchReservationResultModel {
            return LaunchReservationResultModel(
                currentProductSku,
                productGender,
                productStyle,
                productName,
                upcomingReleaseDate,
                upcomingReleaseDateContentDescription,
                isProductLaunched,
                isProductOnlyInStore,
                isProductReserved,
                pdpLink,
                skuLaunchDate,
                productId,
                eventReservationInfo,
                releaseTabPosition,
                currentProductImage,
                currentBrandImage
            )
        }
    }

    override fun describeContents() = 0

    /**
     * Fields are written in constructor order. Any new field must be added at the same position
     * here and in createFromParcel, or every later read will shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(currentProductSku)
        writeString(currentProductGender)
        writeString(currentProductStyle)
        writeString(currentProductName)
        writeString(currentUpcomingReleaseDate)
        writeString(currentUpcomingReleaseDateContentDescription)
        // Nullable values are written as a presence flag followed by the value
        if (isProductLaunched == null ) writeInt(0) else { writeInt(1); writeInt(if(isProductLaunched) 1 else 0) }
        // Worked example: null writes a single 0, true writes 1 then 1, and false writes 1 then 0.
        if (isProductOnlyInStore == null ) writeInt(0) else { writeInt(1); writeInt(if(isProductOnlyInStore) 1 else 0) }
        if (isProductReserved == null ) writeInt(0) else { writeInt(1); writeInt(if(isProductReserved) 1 else 0) }
        writeString(pdpLink)
        writeString(skuLaunchDate)
        writeString(currentProductId)
        // A null value is also written through writeParcelable. The reader resolves the stored
        // type with this class's class loader.
        writeParcelable(eventReservationInfo, flags)
        // With the flag, a null position (one 0) stays distinct from position 0 (1 then 0). A
        // position of 2 is written as 1 then 2.
        if (releaseTabPosition == null) writeInt(0) else { writeInt(1); writeInt(releaseTabPosition) }
        writeString(currentProductImage)
        writeString(currentBrandImage)
    }


    companion object  {
        @JvmField final val CREATOR: Parcelable.Creator<LaunchReservationResultModel> = object: Parcelable.Creator<LaunchReservationResultModel> {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. Each
            // flagged field reads one int when null and two otherwise, matching what the writer
            // produced.
            override fun createFromParcel(source: Parcel): LaunchReservationResultModel = LaunchReservationResultModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readParcelable(LaunchReservationResultModel::class.java.classLoader),
                if(source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString()
            )

            // Returns an array of the requested size filled with nulls, for Parcel code that reads
            // arrays of this type.
            override fun newArray(size: Int): Array<LaunchReservationResultModel?> = arrayOfNulls(size)

        }
    }
}
