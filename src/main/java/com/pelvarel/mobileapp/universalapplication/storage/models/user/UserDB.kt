/*
 * Realm record of the signed-in user, filled from UserWS: profile and contact data, two default
 * addresses, VIP spend amounts as VIPPriceDB, and loyalty fields such as loyaltyStatus. Every
 * field is nullable and defaults to null, so a record built with no arguments is valid. The fixed
 * primary key keeps a single user row, which the companion reads from the default Realm.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.user

import com.pelvarel.mobileapp.universalapplication.storage.models.address.AddressDB
import com.pelvarel.mobileapp.universalapplication.storage.models.vip.VIPPriceDB
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Database representation of UserWS
 */
open class UserDB(
        var defaultBillingAddress: AddressDB? = null,
        var defaultShippingAddress: AddressDB? = null,
        var favProductsCount: Int? = null,
        var customerNumber: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var emailAddress: String? = null,
        var birthday: String? = null,
        var optIn: Boolean? = null,
        var storesCount: Int? = null,
        var vipOptIn: Boolean? = null,
        var loyaltyLevel: String? = null,
        var loyaltyExpiryDate: String? = null,
        var dollarsNeedToSpend: VIPPriceDB? = null,
        var dollarsSpent: VIPPriceDB? = null,
        var loyaltyMinThreshold: VIPPriceDB? = null,
        var loyaltyTargetThreshold: VIPPriceDB? = null,
        var customerID: String? = null,
        var vipNumber: String? = null,
        var relateCustomerNumber: String? = null,
        var militaryVerified: Boolean? = null,
        var jwt: String? = null,
        var userId: String? = null,
        var gender: String? = null,
        var intershopUid: String? = null,
        var phoneNumber: String? = null,
        var postalCode: String? = null,
        var flxTcVersion: String? = null,
        var loyaltyFlxEmailOptIn: Boolean? = null,
        var loyaltyStatus: Boolean? = null,
        var flxNumber: String? = null,
        var points: String? = null,
        var tier: String? = null,
        var bannerEmailOptIn: Boolean? = null,
        var isVipUser: Boolean? = null,
        var crowdTwistId: String? = null,
        var country: UserCountryDB? = null,
        var cCoreCustomerId: String? = null
) : RealmObject() {

    companion object {
        /**
         * The loyalty records use the same key string, but Realm primary keys are unique only
         * within a class, so the rows don't clash.
         */
        private const val USER_ID = "SINGLE_USER"

        /**
         * The stored user of the default Realm, or null when nobody is signed in.
         */
        @JvmStatic
        fun getDefaultInstance(): UserDB? = UserTransactions.getUserDB(Realm.getDefaultInstance())
    }

    /**
     * Every instance shares this fixed id, so saving a user replaces the stored one.
     */
    @PrimaryKey
    var id = USER_ID
}
