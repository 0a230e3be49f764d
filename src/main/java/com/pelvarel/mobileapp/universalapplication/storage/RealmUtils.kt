/*
 * Builds the Realm configuration that the app uses as its default, and carries the schema
 * migration that brings a stored database from any older version up to SCHEMA_VERSION. setup must
 * run before anything opens a default Realm. It initialises Realm with the context, attaches
 * Migration to the configuration and installs it as the default, and clear later reads that
 * default back through getDefaultInstance. Migration edits the dynamic schema one version step at
 * a time, so a database several versions behind replays every later step in order.
 */
package com.pelvarel.mobileapp.universalapplication.storage

import android.content.Context
import com.pelvarel.mobileapp.core.extensions.nullSafe
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration

object RealmUtils {

    /**
     * Version stamped on the configuration. When a stored database carries a lower number, Realm
     * runs Migration before opening it, so each schema change needs both a new step in migrate and
     * a raise of this value.
     */
    private const val SCHEMA_VERSION: Long = 15

    class Migration : RealmMigration {
        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

            // Local counter moved forward by each step. The checks are separate ifs, not else-ifs,
            // so one step's increment lets the next step match. For example, a database stored at
            // version 3 runs the steps for 3, 4, 5 and onward through 14 in one call.
            var oldVer = oldVersion

            var schema = realm.schema

            if (oldVer == 0L) {
                // schema[...] gives null when the class is absent. In that case the run block is
                // skipped, but the counter still advances.
                schema["UserDB"]?.run {
                    addField("jwt", String::class.java)
                }
                oldVer++
            }

            if (oldVer == 1L) {
                schema["UserDB"]?.run {
                    addField("userId", String::class.java)
                    addField("gender", String::class.java)
                    addField("intershopUid", String::class.java)
                }
                oldVer++
            }

            if (oldVer == 2L) {
                schema["UserDB"]?.run {
                    addField("loyaltyExpiryDate", String::class.java)
                }
                oldVer++
            }

            if (oldVer == 3L) {
                schema["UserDB"]?.run {
                    addField("phoneNumber", String::class.java)
                    addField("postalCode", String::class.java)
                    addField("flxTcVersion", String::class.java)
                    // In Kotlin, Boolean::class.java is the primitive boolean, which Realm stores
                    // as a required field. setNullable(..., true) turns each of these flags into
                    // one that can hold null.
                    addField("loyaltyFlxEmailOptIn", Boolean::class.java).setNullable("loyaltyFlxEmailOptIn", true)
                    addField("loyaltyStatus", Boolean::class.java).setNullable("loyaltyStatus", true)
                    addField("flxNumber", String::class.java)
                    addField("points", String::class.java)
                    addField("tier", String::class.java)
                    addField("bannerEmailOptIn", Boolean::class.java).setNullable("bannerEmailOptIn", true)
                }
                oldVer++
            }

            if (oldVer == 4L) {
                // Classes are created leaf first because addRealmObjectField looks up its target
                // with schema.get. LoyaltyUserCurrentTierDB and LoyaltyUserNextTierDB must exist
                // before LoyaltyUserTierDB links to them, and LoyaltyUserTierDB must exist before
                // LoyaltyInfoDB links to it.
                schema.create("LoyaltyUserCurrentTierDB")
                    .addField("max_value", String::class.java)
                    .addField("title", String::class.java)
                    .addField("id", String::class.java).addPrimaryKey("id")

                schema.create("LoyaltyUserNextTierDB")
                    .addField("min_value", String::class.java)
                    .addField("max_value", String::class.java)
                    .addField("title", String::class.java)
                    .addField("id", String::class.java).addPrimaryKey("id")

                schema.create("LoyaltyUserTierDB")
                    .addRealmObjectField("current_level", schema.get("LoyaltyUserCurrentTierDB"))
                    .addRealmObjectField("next_level", schema.get("LoyaltyUserNextTierDB"))
                    .addField("score_needed_to_reach", Int::class.java).setNullable("score_needed_to_reach", true)
                    .addField("score_needed_to_maintain", Int::class.java).setNullable("score_needed_to_maintain", true)
                    .addField("days_until_expiration_date", Int::class.java).setNullable("days_until_expiration_date", true)
                    .addField("id", String::class.java).addPrimaryKey("id")

                // Realm String fields are nullable by default. setNullable("points", false) makes
                // points a required field here, while the other strings stay nullable.
                schema.create("LoyaltyInfoDB")
                    .addField("points", String::class.java).setNullable("points", false)
                    .addField("tier", String::class.java)
                    .addRealmObjectField("cTUserProfileTier", schema.get("LoyaltyUserTierDB"))
                    .addField("lastUpdatedDate", String::class.java)
                    .addField("loyaltyLifetime", String::class.java)
                    .addField("membershipAge", String::class.java)
                    .addField("id", String::class.java).addPrimaryKey("id")
                oldVer++
            }

            if (oldVer == 5L) {
                schema["UserDB"]?.run {
                    addField("isVipUser", Boolean::class.java).setNullable("isVipUser", true)
                }
                oldVer++
            }

            if (oldVer == 6L) {
                schema["UserDB"]?.run {
                    addField("crowdTwistId", String::class.java)
                }
                oldVer++
            }

            if (oldVer == 7L) {
                schema.create("PreferredStoreDB")
                    .addField("storeId", String::class.java)
                    .addField("name", String::class.java)
                    .addField("phone", String::class.java)
                    .addField("line1", String::class.java)
                    .addField("line2", String::class.java)
                    .addField("city", String::class.java)
                    .addField("state", String::class.java)
                    .addField("country", String::class.java)
                    .addField("zipcode", String::class.java)
                    .addField("isocodeShort", String::class.java)
                    .addField("id", String::class.java)
                    .addPrimaryKey("id")
                oldVer++
            }

            if (oldVer == 8L) {
                // Fields added with FieldAttribute.REQUIRED can't hold null.
                // PaymentMethodDetailsDB is created first because the details list on
                // PaymentMethodDB takes its element class from schema.get.
                schema.create("PaymentMethodDetailsDB")
                    .addField("key", String::class.java, FieldAttribute.REQUIRED)
                    .addField("type", String::class.java, FieldAttribute.REQUIRED)
                    .addField("optional", Boolean::class.java, FieldAttribute.REQUIRED)
                schema.create("PaymentMethodDB")
                    .addField("channel", String::class.java, FieldAttribute.REQUIRED)
                    .addField("type", String::class.java, FieldAttribute.REQUIRED)
                    .addField("key", String::class.java, FieldAttribute.REQUIRED)
                    .addField("gatewayMerchantId", String::class.java, FieldAttribute.REQUIRED)
                    .addRealmListField("brands", String::class.java)
                    .addRealmListField("merchantCapabilities", String::class.java)
                    .addField("displayName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("minAmount", Float::class.java)
                    .addField("maxAmount", Float::class.java)
                    .addRealmListField("details", schema.get("PaymentMethodDetailsDB"))
                oldVer++
            }

            if (oldVer == 9L) {
                schema.create("UserCountryDB")
                    .addField("isocode", String::class.java)
                    .addField("name", String::class.java)
                    .addField("id", String::class.java)
                    .addPrimaryKey("id")
                schema["UserDB"]?.run {
                    // The linked class UserCountryDB is created just above in this same step, so
                    // schema.get finds it.
                    addRealmObjectField("country", schema.get("UserCountryDB"))
                }
                oldVer++
            }

            if (oldVer == 10L) {
                schema["UserDB"]?.run {
                    addField("cCoreCustomerId", String::class.java)
                }
                oldVer++
            }

            if (oldVer == 11L) {
                // sku is the primary key, so at most one BrowsedProductDB row exists per sku.
                schema.create("BrowsedProductDB")
                    .addField("sku", String::class.java)
                    .addField("name", String::class.java)
                    .addField("category", String::class.java)
                    .addField("colorway", String::class.java)
                    .addField("gender", String::class.java)
                    .addField("timeStamp", Long::class.java)
                    .addPrimaryKey("sku")
                oldVer++
            }

            if (oldVer == 12L) {
                // The lookup result is nullable because BrowsedProductDB may be missing, and
                // nullSafe turns it into the Boolean that the negation needs. setRequired is then
                // called only when timeStamp isn't already marked required.
                val timeStampFieldIsRequired = schema["BrowsedProductDB"]?.isRequired("timeStamp")
                if (!timeStampFieldIsRequired.nullSafe()) {
                    schema["BrowsedProductDB"]?.setRequired("timeStamp", true)
                }
                oldVer++
            }

            if (oldVer == 13L) {
                schema["PaymentMethodDB"]?.run {
                    addField("currency", String::class.java)
                }
                oldVer++
            }

            if (oldVer == 14L) {
                // PaymentMethodDetailsItemsDB is created before the items list is added, since
                // addRealmListField takes its target schema from schema.get.
                schema.create("PaymentMethodDetailsItemsDB")
                    .addField("id", String::class.java, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
                schema["PaymentMethodDetailsDB"]?.run {
                    addRealmListField("items", schema.get("PaymentMethodDetailsItemsDB"))
                }
            }

        }
    }

    /**
     * Realm.init has to run before the builder is used. The built configuration is installed as
     * the default so that getDefaultInstance, and with it clear, open this database with this
     * migration. It is also returned for callers that open Realm with it directly.
     */
    fun setup(context: Context): RealmConfiguration {

        Realm.init(context)

        val config = RealmConfiguration.Builder()
            .schemaVersion(SCHEMA_VERSION)
            .migration(Migration())
            .build()

        Realm.setDefaultConfiguration(config)

        return config
    }

    /**
     * Helper tool used to clear out entire database inside of the [Realm] instance.
     */
    fun clear() {
        Realm.getDefaultInstance().run {
            // The instance opened here is closed first, as the files of an open Realm can't be
            // deleted. Deletes the database files named by the default configuration, removing
            // every stored class together.
            close()
            Realm.deleteRealm(configuration)
        }
    }
}
