/*
 * Maps each of sixteen storage model classes to the Realm proxy classes that back them, so Realm
 * can build column metadata, resolve schema names and check for primary keys. Name lookups go both
 * ways: getClazzImpl turns a stored class name into a class, and getSimpleClassNameImpl turns a
 * class back into the same name, so the string literals in both must stay identical.
 * createColumnInfo and getExpectedObjectSchemaInfoMap both reach into the same generated proxy
 * classes, one per model, for column info and the expected schema. The same sixteen classes appear
 * in every lookup, and a model added to one must be added to all of them. hasPrimaryKeyImpl lists
 * only the nine models that have a primary key.
 */
package io.realm;

import com.pelvarel.mobileapp.universalapplication.storage.models.address.AddressDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyUserCurrentTierDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyUserNextTierDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyUserTierDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodDetailsDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodDetailsItemsDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.recent_product_search.RecentProductSearchDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search.MostRecentLocationDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search.RecentSearchDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserCountryDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB;
import com.pelvarel.mobileapp.universalapplication.storage.models.vip.VIPPriceDB;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Mediator that maps Realm model classes to their proxies, schema information and names.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Builds the column-index metadata for one model by matching the class exactly with equals and
     * constructing the nested ColumnInfo type of that model's proxy from the supplied schemaInfo.
     * A subclass of a model matches no branch. For example, UserDB.class yields a new
     * UserDBColumnInfo bound to schemaInfo.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // A null class fails here with a NullPointerException carrying this message, before any
        // equals call is made.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
        // Each branch returns at once and each class appears only once, so the order of the checks
        // changes how many comparisons run but never the result.
        if (clazz.equals(VIPPriceDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy.VIPPriceDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(RecentProductSearchDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_recent_product_search_RecentProductSearchDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_recent_product_search_RecentProductSearchDBRealmProxy.RecentProductSearchDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(BrowsedProductDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_browsed_product_BrowsedProductDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_browsed_product_BrowsedProductDBRealmProxy.BrowsedProductDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(PreferredStoreDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_mystore_PreferredStoreDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_mystore_PreferredStoreDBRealmProxy.PreferredStoreDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(UserCountryDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_user_UserCountryDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_user_UserCountryDBRealmProxy.UserCountryDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(UserDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_user_UserDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_user_UserDBRealmProxy.UserDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(LoyaltyUserTierDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserTierDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserTierDBRealmProxy.LoyaltyUserTierDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(LoyaltyUserNextTierDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserNextTierDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserNextTierDBRealmProxy.LoyaltyUserNextTierDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(LoyaltyUserCurrentTierDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserCurrentTierDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserCurrentTierDBRealmProxy.LoyaltyUserCurrentTierDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(LoyaltyInfoDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyInfoDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyInfoDBRealmProxy.LoyaltyInfoDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(PaymentMethodDetailsItemsDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsItemsDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsItemsDBRealmProxy.PaymentMethodDetailsItemsDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(PaymentMethodDetailsDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsDBRealmProxy.PaymentMethodDetailsDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(PaymentMethodDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDBRealmProxy.PaymentMethodDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(AddressDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_address_AddressDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_address_AddressDBRealmProxy.AddressDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(RecentSearchDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_RecentSearchDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_RecentSearchDBRealmProxy.RecentSearchDBColumnInfo(schemaInfo);
        }
        if (clazz.equals(MostRecentLocationDB.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_MostRecentLocationDBRealmProxy.expectedObjectSchemaInfo;
            return new com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_MostRecentLocationDBRealmProxy.MostRecentLocationDBColumnInfo(schemaInfo);
        }
        // Reached for any non-null class outside the sixteen models. The exception built by the
        // inherited helper is thrown rather than null being returned, so callers never receive a
        // missing ColumnInfo.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Resolves the class name stored in a Realm schema to its model class. Matching is exact and
     * case-sensitive, so "UserDB" returns UserDB.class while "userdb" falls through to the
     * RealmException at the end.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // An empty name is rejected with the same NullPointerException as null, so callers see one
        // exception type for both cases.
        if (className == null || className.isEmpty()) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        // These literals must match the names returned by getSimpleClassNameImpl, because a name
        // produced there is later fed back here. Changing one side alone would leave a stored
        // class that can no longer be resolved.
        if (className.equals("VIPPriceDB")) {
            return VIPPriceDB.class;
        }
        if (className.equals("RecentProductSearchDB")) {
            return RecentProductSearchDB.class;
        }
        if (className.equals("BrowsedProductDB")) {
            return BrowsedProductDB.class;
        }
        if (className.equals("PreferredStoreDB")) {
            return PreferredStoreDB.class;
        }
        if (className.equals("UserCountryDB")) {
            return UserCountryDB.class;
        }
        if (className.equals("UserDB")) {
            return UserDB.class;
        }
        if (className.equals("LoyaltyUserTierDB")) {
            return LoyaltyUserTierDB.class;
        }
        if (className.equals("LoyaltyUserNextTierDB")) {
            return LoyaltyUserNextTierDB.class;
        }
        if (className.equals("LoyaltyUserCurrentTierDB")) {
            return LoyaltyUserCurrentTierDB.class;
        }
        if (className.equals("LoyaltyInfoDB")) {
            return LoyaltyInfoDB.class;
        }
        if (className.equals("PaymentMethodDetailsItemsDB")) {
            return PaymentMethodDetailsItemsDB.class;
        }
        if (className.equals("PaymentMethodDetailsDB")) {
            return PaymentMethodDetailsDB.class;
        }
        if (className.equals("PaymentMethodDB")) {
            return PaymentMethodDB.class;
        }
        if (className.equals("AddressDB")) {
            return AddressDB.class;
        }
        if (className.equals("RecentSearchDB")) {
            return RecentSearchDB.class;
        }
        if (className.equals("MostRecentLocationDB")) {
            return MostRecentLocationDB.class;
        }
        // The message includes the rejected name, e.g. 'FooDB' is not part of the schema for this
        // Realm.
        throw new RealmException(String.format("'%s' is not part of the schema for this Realm.", className));
    }

    /**
     * Returns the expected schema of every model, keyed by its class and taken from each proxy's
     * static expectedObjectSchemaInfo field.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, so a caller that changes the returned map does not
        // affect later calls. The 16 is only an initial capacity hint, matching the sixteen
        // entries put below.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(16);
        infoMap.put(VIPPriceDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(RecentProductSearchDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_recent_product_search_RecentProductSearchDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(BrowsedProductDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_browsed_product_BrowsedProductDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(PreferredStoreDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_mystore_PreferredStoreDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(UserCountryDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_user_UserCountryDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(UserDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_user_UserDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(LoyaltyUserTierDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserTierDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(LoyaltyUserNextTierDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserNextTierDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(LoyaltyUserCurrentTierDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserCurrentTierDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(LoyaltyInfoDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyInfoDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(PaymentMethodDetailsItemsDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsItemsDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(PaymentMethodDetailsDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(PaymentMethodDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(AddressDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_address_AddressDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(RecentSearchDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_RecentSearchDBRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(MostRecentLocationDB.class, com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_MostRecentLocationDBRealmProxy.expectedObjectSchemaInfo);
        // Every model accepted by createColumnInfo and getClazzImpl has an entry here. A model
        // left out of this map would have no expected schema even though the other lookups accept
        // it.
        return infoMap;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Inverse of getClazzImpl: gives the simple name under which the model is stored in the
     * schema, so PaymentMethodDB.class gives "PaymentMethodDB". There is no explicit null check,
     * so a null class fails at the first equals call with a NullPointerException that has no
     * message, unlike createColumnInfo.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Compared with equals, so only the exact model class matches and a subclass falls through
        // to the exception at the end.
        if (clazz.equals(VIPPriceDB.class)) {
            return "VIPPriceDB";
        }
        if (clazz.equals(RecentProductSearchDB.class)) {
            return "RecentProductSearchDB";
        }
        if (clazz.equals(BrowsedProductDB.class)) {
            return "BrowsedProductDB";
        }
        if (clazz.equals(PreferredStoreDB.class)) {
            return "PreferredStoreDB";
        }
        if (clazz.equals(UserCountryDB.class)) {
            return "UserCountryDB";
        }
        if (clazz.equals(UserDB.class)) {
            return "UserDB";
        }
        if (clazz.equals(LoyaltyUserTierDB.class)) {
            return "LoyaltyUserTierDB";
        }
        if (clazz.equals(LoyaltyUserNextTierDB.class)) {
            return "LoyaltyUserNextTierDB";
        }
        if (clazz.equals(LoyaltyUserCurrentTierDB.class)) {
            return "LoyaltyUserCurrentTierDB";
        }
        if (clazz.equals(LoyaltyInfoDB.class)) {
            return "LoyaltyInfoDB";
        }
        if (clazz.equals(PaymentMethodDetailsItemsDB.class)) {
            return "PaymentMethodDetailsItemsDB";
        }
        if (clazz.equals(PaymentMethodDetailsDB.class)) {
            return "PaymentMethodDetailsDB";
        }
        if (clazz.equals(PaymentMethodDB.class)) {
            return "PaymentMethodDB";
        }
        if (clazz.equals(AddressDB.class)) {
            return "AddressDB";
        }
        if (clazz.equals(RecentSearchDB.class)) {
            return "RecentSearchDB";
        }
        if (clazz.equals(MostRecentLocationDB.class)) {
            return "MostRecentLocationDB";
        }
        // Any class outside the sixteen models ends here with the same inherited exception that
        // createColumnInfo throws.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports whether a model has a primary key. It is true for nine of the sixteen models and
     * false for the other seven: VIPPriceDB, RecentProductSearchDB, the three payment method
     * models and both recent store search models. Unlike the other lookups it uses
     * isAssignableFrom, so a subclass of a listed model also answers true, and an unknown class
     * returns false instead of throwing. A null class makes isAssignableFrom throw a
     * NullPointerException.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // The checks short-circuit, so evaluation stops at the first match. For example,
        // BrowsedProductDB.class returns true after one test, AddressDB.class runs all nine tests
        // before returning true, and VIPPriceDB.class runs all nine and returns false.
        return BrowsedProductDB.class.isAssignableFrom(clazz)
                || PreferredStoreDB.class.isAssignableFrom(clazz)
                || UserCountryDB.class.isAssignableFrom(clazz)
                || UserDB.class.isAssignableFrom(clazz)
                || LoyaltyUserTierDB.class.isAssignableFrom(clazz)
                || LoyaltyUserNextTierDB.class.isAssignableFrom(clazz)
                || LoyaltyUserCurrentTierDB.class.isAssignableFrom(clazz)
                || LoyaltyInfoDB.class.isAssignableFrom(clazz)
                || AddressDB.class.isAssignableFrom(clazz);
    }
}
