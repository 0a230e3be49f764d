/*
 * Copies model objects into a Realm database and returns the key of the row each one ends up in,
 * choosing the insert logic from the object's exact model class. For some classes the work goes
 * straight to the generated proxy's static insert. For the others it is done inline: resolve the
 * table and column keys, create the row (finding or rejecting by primary key where the class has
 * one), record the row in the shared cache, then write columns, links and lists. The same cache
 * map is passed to every nested insert, so an object reached more than once during one call is
 * written once and linked by its key everywhere else. All writes go through native table calls, so
 * the caller must already be inside a write transaction on the given Realm.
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
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import java.util.Map;

/**
 * Holds no fields of its own: each call works only on the Realm and cache map it is given. One
 * mediator instance can therefore serve any number of inserts without carrying anything between
 * them.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Inserts a {@link RealmObject} into the Realm. A managed object that already belongs to the same Realm is
     * not inserted again; its existing object key is returned instead.
     *
     * @param realm the Realm instance.
     * @param object RealmObject to insert.
     * @param cache the map of every {@link RealmObject} and its object key in the Realm.
     */
    @SuppressWarnings("cast")
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a generated proxy subclass, so its model class is the
        // superclass. For example, a UserDB read back from a Realm reports the proxy type from
        // getClass(), while getSuperclass() yields UserDB, which is the class the branches below
        // compare against.
        Class<?> clazz;
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            clazz = object.getClass().getSuperclass();
        } else {
            // An unmanaged object is a plain instance of the model class, so its own class is
            // already the one to match.
            clazz = object.getClass();
        }
        // Branches test exact class equality, so only the listed model classes match and each call
        // takes exactly one branch; anything else reaches the exception at the end. VIPPriceDB is
        // written entirely by its proxy's static insert, which receives the same cache so rows it
        // creates can be found by later link lookups in this call.
        if (clazz.equals(com.pelvarel.mobileapp.universalapplication.storage.models.vip.VIPPriceDB.class)) {
            return io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy.insert(realm, (com.pelvarel.mobileapp.universalapplication.storage.models.vip.VIPPriceDB) object, cache);
        } else if (clazz.equals(com.pelvarel.mobileapp.universalapplication.storage.models.recent_product_search.RecentProductSearchDB.class)) {
            // Inline branch for a class with no primary key: every row it writes is new. The same
            // object inserted in two separate calls, each with a fresh cache, therefore yields two
            // rows.
            com.pelvarel.mobileapp.universalapplication.storage.models.recent_product_search.RecentProductSearchDB object1 = (com.pelvarel.mobileapp.universalapplication.storage.models.recent_product_search.RecentProductSearchDB) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_recent_product_search_RecentProductSearchDBRealmProxy.expectedObjectSchemaInfo;
            // A live proxy already stored in this Realm, matched by file path, is not copied; its
            // existing row key is returned and nothing is written. A frozen object, a proxy with
            // no Realm, or one from a different file fails this test and is copied as a new row.
            // Another instance opened on the same file counts as this Realm.
            if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object) && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            // The table and its native pointer are resolved once and reused for every column write
            // in this branch.
            Table table = realm.getTable(com.pelvarel.mobileapp.universalapplication.storage.models.recent_product_search.RecentProductSearchDB.class);
            long tableNativePtr = table.getNativePtr();
            RealmSchema schema = realm.schema;
            // The schema's column keys are checked before columnIndices is read, and every ColKey
            // used below comes from the column info fetched right after this call.
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_recent_product_search_RecentProductSearchDBRealmProxy.RecentProductSearchDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_recent_product_search_RecentProductSearchDBRealmProxy.RecentProductSearchDBColumnInfo) schema.columnIndices.getColumnInfo(com.pelvarel.mobileapp.universalapplication.storage.models.recent_product_search.RecentProductSearchDB.class);
            // The row is created and recorded in the cache before any column is written, so
            // lookups made later in this call already see this object as inserted.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            // timeStamp is a primitive long and is written every time, zero included. searchTerms
            // is an object and is written only when non-null; otherwise the new row keeps that
            // column's default.
            Table.nativeSetLong(tableNativePtr, columnInfo.timeStampColKey, objKey, object1.realmGet$timeStamp(), false);
            String realmGet$searchTerms = object1.realmGet$searchTerms();
            if (realmGet$searchTerms != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.searchTermsColKey, objKey, realmGet$searchTerms, false);
            }
            return objKey;
        } else if (clazz.equals(com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB.class)) {
            com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB object1 = (com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_browsed_product_BrowsedProductDBRealmProxy.expectedObjectSchemaInfo;
            // The same managed-object test as the other inline branches: a live proxy on this
            // Realm's file returns its current key untouched.
            if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object) && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = realm.getTable(com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB.class);
            long tableNativePtr = table.getNativePtr();
            RealmSchema schema = realm.schema;
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_browsed_product_BrowsedProductDBRealmProxy.BrowsedProductDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_browsed_product_BrowsedProductDBRealmProxy.BrowsedProductDBColumnInfo) schema.columnIndices.getColumnInfo(com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB.class);
            // sku is this class's primary key column. Its value is looked up before anything is
            // created, so an existing row with the same key is detected first.
            long primaryKeyColumnKey = columnInfo.skuColKey;
            String primaryKeyValue = object1.realmGet$sku();
            long objKey;
            // A null key is matched with a null search rather than a string search. Only one row
            // with a null sku can get through; a second null-keyed object takes the duplicate
            // path.
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue);
            }
            // NO_MATCH means the key is free, and the row is created already holding that key. A
            // hit is never reused or overwritten: it is reported as a duplicate, so this insert
            // cannot update an existing object. Example: two objects both keyed "A1" produce one
            // row for the first, and the second raises the duplicate error.
            if (objKey == io.realm.internal.Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The object is cached only once its keyed row exists, so the cache never maps an
            // object to a row that was not created.
            cache.put(object, objKey);
            // Each optional string column is set only when its getter returns non-null. A null is
            // skipped rather than written, so the fresh row keeps its default for that column.
            String realmGet$name = object1.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            }
            String realmGet$category = object1.realmGet$category();
            if (realmGet$category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryColKey, objKey, realmGet$category, false);
            }
            String realmGet$colorway = object1.realmGet$colorway();
            if (realmGet$colorway != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.colorwayColKey, objKey, realmGet$colorway, false);
            }
            String realmGet$gender = object1.realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderColKey, objKey, realmGet$gender, false);
            }
            // timeStamp is written last but unconditionally, as a primitive long; its position
            // among the column writes does not affect the stored row.
            Table.nativeSetLong(tableNativePtr, columnInfo.timeStampColKey, objKey, object1.realmGet$timeStamp(), false);
            return objKey;
        } else if (clazz.equals(com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB.class)) {
            com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB object1 = (com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_mystore_PreferredStoreDBRealmProxy.expectedObjectSchemaInfo;
            // A live proxy from this Realm's file returns its own key here, before any id lookup
            // is made.
            if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object) && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = realm.getTable(com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB.class);
            long tableNativePtr = table.getNativePtr();
            RealmSchema schema = realm.schema;
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_mystore_PreferredStoreDBRealmProxy.PreferredStoreDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_mystore_PreferredStoreDBRealmProxy.PreferredStoreDBColumnInfo) schema.columnIndices.getColumnInfo(com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB.class);
            // Same find-create-or-reject flow as the sku branch, keyed on the id string. storeId
            // below is an ordinary column and plays no part in finding or creating the row.
            long primaryKeyColumnKey = columnInfo.idColKey;
            String primaryKeyValue = object1.realmGet$id();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue);
            }
            if (objKey == io.realm.internal.Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            // Ten optional address and contact strings follow, each written only when non-null.
            // Their order has no effect, since every write targets a separate column of the same
            // row.
            String realmGet$storeId = object1.realmGet$storeId();
            if (realmGet$storeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storeIdColKey, objKey, realmGet$storeId, false);
            }
            String realmGet$name = object1.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            }
            String realmGet$phone = object1.realmGet$phone();
            if (realmGet$phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, objKey, realmGet$phone, false);
            }
            String realmGet$line1 = object1.realmGet$line1();
            if (realmGet$line1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.line1ColKey, objKey, realmGet$line1, false);
            }
            String realmGet$line2 = object1.realmGet$line2();
            if (realmGet$line2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.line2ColKey, objKey, realmGet$line2, false);
            }
            String realmGet$city = object1.realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, objKey, realmGet$city, false);
            }
            String realmGet$state = object1.realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objKey, realmGet$state, false);
            }
            String realmGet$country = object1.realmGet$country();
            if (realmGet$country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, objKey, realmGet$country, false);
            }
            String realmGet$zipcode = object1.realmGet$zipcode();
            if (realmGet$zipcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.zipcodeColKey, objKey, realmGet$zipcode, false);
            }
            String realmGet$isocodeShort = object1.realmGet$isocodeShort();
            if (realmGet$isocodeShort != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isocodeShortColKey, objKey, realmGet$isocodeShort, false);
            }
            return objKey;
        } else if (clazz.equals(UserCountryDB.class)) {
            // UserCountryDB is handled by its proxy's static insert. The same proxy insert is
            // called again from the user branch's country link, sharing this cache.
            return com_pelvarel_mobileapp_universalapplication_storage_models_user_UserCountryDBRealmProxy.insert(realm, (UserCountryDB) object, cache);
        } else if (clazz.equals(com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB.class)) {
            com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB object1 = (com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_user_UserDBRealmProxy.expectedObjectSchemaInfo;
            // An already-managed user from this Realm's file returns its key here, so none of its
            // linked addresses or prices are touched.
            if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object) && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = realm.getTable(com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB.class);
            long tableNativePtr = table.getNativePtr();
            RealmSchema schema = realm.schema;
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_user_UserDBRealmProxy.UserDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_user_UserDBRealmProxy.UserDBColumnInfo) schema.columnIndices.getColumnInfo(com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB.class);
            // Keyed on id like the store branch: a user whose id already exists in the table is
            // rejected as a duplicate rather than merged.
            long primaryKeyColumnKey = columnInfo.idColKey;
            String primaryKeyValue = object1.realmGet$id();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue);
            }
            if (objKey == io.realm.internal.Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The user row is cached before any linked object is inserted. A nested insert that
            // reaches this same user through the cache gets its key instead of inserting it again.
            cache.put(object, objKey);
            // Links are resolved through the cache first. An address already written during this
            // call is linked by its existing key; otherwise it is inserted now through the address
            // proxy and the returned key is linked. If billing and shipping refer to the same
            // object, the first insert caches it and the second lookup finds that key, so both
            // links point to one row.
            AddressDB realmGet$defaultBillingAddress = object1.realmGet$defaultBillingAddress();
            if (realmGet$defaultBillingAddress != null) {
                Long cacheDefaultBillingAddress = cache.get(realmGet$defaultBillingAddress);
                if (cacheDefaultBillingAddress == null) {
                    cacheDefaultBillingAddress = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_address_AddressDBRealmProxy.insert(realm, realmGet$defaultBillingAddress, cache);
                }
                // The link column stores the target row's key, so the target must already exist;
                // the cache lookup or insert just above guarantees that.
                Table.nativeSetLink(tableNativePtr, columnInfo.defaultBillingAddressColKey, objKey, cacheDefaultBillingAddress, false);
            }
            AddressDB realmGet$defaultShippingAddress = object1.realmGet$defaultShippingAddress();
            if (realmGet$defaultShippingAddress != null) {
                Long cacheDefaultShippingAddress = cache.get(realmGet$defaultShippingAddress);
                if (cacheDefaultShippingAddress == null) {
                    cacheDefaultShippingAddress = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_address_AddressDBRealmProxy.insert(realm, realmGet$defaultShippingAddress, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.defaultShippingAddressColKey, objKey, cacheDefaultShippingAddress, false);
            }
            // Boxed numbers are stored through longValue(). A null leaves the column unset, and
            // any Number subtype is narrowed to a long: an Integer 12 is written as 12, and a
            // Double 2.9 would be written as 2.
            Number realmGet$favProductsCount = object1.realmGet$favProductsCount();
            if (realmGet$favProductsCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.favProductsCountColKey, objKey, realmGet$favProductsCount.longValue(), false);
            }
            String realmGet$customerNumber = object1.realmGet$customerNumber();
            if (realmGet$customerNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerNumberColKey, objKey, realmGet$customerNumber, false);
            }
            String realmGet$firstName = object1.realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, objKey, realmGet$firstName, false);
            }
            String realmGet$lastName = object1.realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, objKey, realmGet$lastName, false);
            }
            String realmGet$emailAddress = object1.realmGet$emailAddress();
            if (realmGet$emailAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailAddressColKey, objKey, realmGet$emailAddress, false);
            }
            String realmGet$birthday = object1.realmGet$birthday();
            if (realmGet$birthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.birthdayColKey, objKey, realmGet$birthday, false);
            }
            // Boolean fields are boxed, so null means the column is skipped, not written as false.
            Boolean realmGet$optIn = object1.realmGet$optIn();
            if (realmGet$optIn != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.optInColKey, objKey, realmGet$optIn, false);
            }
            // storesCount follows the same boxed-number path as favProductsCount: null skips the
            // write, and any other value is stored through longValue().
            Number realmGet$storesCount = object1.realmGet$storesCount();
            if (realmGet$storesCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.storesCountColKey, objKey, realmGet$storesCount.longValue(), false);
            }
            Boolean realmGet$vipOptIn = object1.realmGet$vipOptIn();
            if (realmGet$vipOptIn != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.vipOptInColKey, objKey, realmGet$vipOptIn, false);
            }
            String realmGet$loyaltyLevel = object1.realmGet$loyaltyLevel();
            if (realmGet$loyaltyLevel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.loyaltyLevelColKey, objKey, realmGet$loyaltyLevel, false);
            }
            String realmGet$loyaltyExpiryDate = object1.realmGet$loyaltyExpiryDate();
            if (realmGet$loyaltyExpiryDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.loyaltyExpiryDateColKey, objKey, realmGet$loyaltyExpiryDate, false);
            }
            // The four VIPPriceDB links each use the same cache-then-insert pattern. A price
            // object shared by several of these fields is inserted once and linked from each of
            // them.
            VIPPriceDB realmGet$dollarsNeedToSpend = object1.realmGet$dollarsNeedToSpend();
            if (realmGet$dollarsNeedToSpend != null) {
                Long cacheDollarsNeedToSpend = cache.get(realmGet$dollarsNeedToSpend);
                if (cacheDollarsNeedToSpend == null) {
                    // The inserted row key is also placed in the cache by the proxy insert, which
                    // is what lets the next link field holding the same object skip straight to
                    // the link write.
                    cacheDollarsNeedToSpend = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy.insert(realm, realmGet$dollarsNeedToSpend, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.dollarsNeedToSpendColKey, objKey, cacheDollarsNeedToSpend, false);
            }
            VIPPriceDB realmGet$dollarsSpent = object1.realmGet$dollarsSpent();
            if (realmGet$dollarsSpent != null) {
                Long cacheDollarsSpent = cache.get(realmGet$dollarsSpent);
                if (cacheDollarsSpent == null) {
                    cacheDollarsSpent = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy.insert(realm, realmGet$dollarsSpent, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.dollarsSpentColKey, objKey, cacheDollarsSpent, false);
            }
            VIPPriceDB realmGet$loyaltyMinThreshold = object1.realmGet$loyaltyMinThreshold();
            if (realmGet$loyaltyMinThreshold != null) {
                Long cacheLoyaltyMinThreshold = cache.get(realmGet$loyaltyMinThreshold);
                if (cacheLoyaltyMinThreshold == null) {
                    cacheLoyaltyMinThreshold = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy.insert(realm, realmGet$loyaltyMinThreshold, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.loyaltyMinThresholdColKey, objKey, cacheLoyaltyMinThreshold, false);
            }
            VIPPriceDB realmGet$loyaltyTargetThreshold = object1.realmGet$loyaltyTargetThreshold();
            if (realmGet$loyaltyTargetThreshold != null) {
                Long cacheLoyaltyTargetThreshold = cache.get(realmGet$loyaltyTargetThreshold);
                if (cacheLoyaltyTargetThreshold == null) {
                    cacheLoyaltyTargetThreshold = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy.insert(realm, realmGet$loyaltyTargetThreshold, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.loyaltyTargetThresholdColKey, objKey, cacheLoyaltyTargetThreshold, false);
            }
            // The string and Boolean columns from here on follow the same rule as above: a null
            // getter result leaves the column at its default.
            String realmGet$customerID = object1.realmGet$customerID();
            if (realmGet$customerID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerIDColKey, objKey, realmGet$customerID, false);
            }
            String realmGet$vipNumber = object1.realmGet$vipNumber();
            if (realmGet$vipNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vipNumberColKey, objKey, realmGet$vipNumber, false);
            }
            String realmGet$relateCustomerNumber = object1.realmGet$relateCustomerNumber();
            if (realmGet$relateCustomerNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relateCustomerNumberColKey, objKey, realmGet$relateCustomerNumber, false);
            }
            Boolean realmGet$militaryVerified = object1.realmGet$militaryVerified();
            if (realmGet$militaryVerified != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.militaryVerifiedColKey, objKey, realmGet$militaryVerified, false);
            }
            String realmGet$jwt = object1.realmGet$jwt();
            if (realmGet$jwt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jwtColKey, objKey, realmGet$jwt, false);
            }
            String realmGet$userId = object1.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, objKey, realmGet$userId, false);
            }
            String realmGet$gender = object1.realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderColKey, objKey, realmGet$gender, false);
            }
            String realmGet$intershopUid = object1.realmGet$intershopUid();
            if (realmGet$intershopUid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.intershopUidColKey, objKey, realmGet$intershopUid, false);
            }
            String realmGet$phoneNumber = object1.realmGet$phoneNumber();
            if (realmGet$phoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, objKey, realmGet$phoneNumber, false);
            }
            String realmGet$postalCode = object1.realmGet$postalCode();
            if (realmGet$postalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postalCodeColKey, objKey, realmGet$postalCode, false);
            }
            String realmGet$flxTcVersion = object1.realmGet$flxTcVersion();
            if (realmGet$flxTcVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flxTcVersionColKey, objKey, realmGet$flxTcVersion, false);
            }
            Boolean realmGet$loyaltyFlxEmailOptIn = object1.realmGet$loyaltyFlxEmailOptIn();
            if (realmGet$loyaltyFlxEmailOptIn != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.loyaltyFlxEmailOptInColKey, objKey, realmGet$loyaltyFlxEmailOptIn, false);
            }
            Boolean realmGet$loyaltyStatus = object1.realmGet$loyaltyStatus();
            if (realmGet$loyaltyStatus != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.loyaltyStatusColKey, objKey, realmGet$loyaltyStatus, false);
            }
            String realmGet$flxNumber = object1.realmGet$flxNumber();
            if (realmGet$flxNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.flxNumberColKey, objKey, realmGet$flxNumber, false);
            }
            String realmGet$points = object1.realmGet$points();
            if (realmGet$points != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pointsColKey, objKey, realmGet$points, false);
            }
            String realmGet$tier = object1.realmGet$tier();
            if (realmGet$tier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tierColKey, objKey, realmGet$tier, false);
            }
            Boolean realmGet$bannerEmailOptIn = object1.realmGet$bannerEmailOptIn();
            if (realmGet$bannerEmailOptIn != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.bannerEmailOptInColKey, objKey, realmGet$bannerEmailOptIn, false);
            }
            Boolean realmGet$isVipUser = object1.realmGet$isVipUser();
            if (realmGet$isVipUser != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVipUserColKey, objKey, realmGet$isVipUser, false);
            }
            String realmGet$crowdTwistId = object1.realmGet$crowdTwistId();
            if (realmGet$crowdTwistId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.crowdTwistIdColKey, objKey, realmGet$crowdTwistId, false);
            }
            // The country link is written after the string columns. Because the user row already
            // exists and is cached, the order of these writes does not change the stored result.
            UserCountryDB realmGet$country = object1.realmGet$country();
            if (realmGet$country != null) {
                Long cacheCountry = cache.get(realmGet$country);
                if (cacheCountry == null) {
                    cacheCountry = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_user_UserCountryDBRealmProxy.insert(realm, realmGet$country, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.countryColKey, objKey, cacheCountry, false);
            }
            String realmGet$cCoreCustomerId = object1.realmGet$cCoreCustomerId();
            if (realmGet$cCoreCustomerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cCoreCustomerIdColKey, objKey, realmGet$cCoreCustomerId, false);
            }
            // The key returned is the user row's, not that of any linked row created along the
            // way.
            return objKey;
        } else if (clazz.equals(LoyaltyUserTierDB.class)) {
            // The three loyalty tier classes are written wholly by their proxies' static inserts,
            // each with the shared cache. A tier inserted here becomes visible to later link
            // lookups in the same call.
            return com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserTierDBRealmProxy.insert(realm, (LoyaltyUserTierDB) object, cache);
        } else if (clazz.equals(LoyaltyUserNextTierDB.class)) {
            return com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserNextTierDBRealmProxy.insert(realm, (LoyaltyUserNextTierDB) object, cache);
        } else if (clazz.equals(LoyaltyUserCurrentTierDB.class)) {
            return com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserCurrentTierDBRealmProxy.insert(realm, (LoyaltyUserCurrentTierDB) object, cache);
        } else if (clazz.equals(LoyaltyInfoDB.class)) {
            LoyaltyInfoDB object1 = (LoyaltyInfoDB) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyInfoDBRealmProxy.expectedObjectSchemaInfo;
            // A live proxy from this Realm's file short-circuits here, so its linked tier is not
            // inserted again.
            if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object) && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = realm.getTable(LoyaltyInfoDB.class);
            long tableNativePtr = table.getNativePtr();
            RealmSchema schema = realm.schema;
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyInfoDBRealmProxy.LoyaltyInfoDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyInfoDBRealmProxy.LoyaltyInfoDBColumnInfo) schema.columnIndices.getColumnInfo(LoyaltyInfoDB.class);
            // Keyed on an id string, with the same find, create or reject flow as the other keyed
            // branches.
            long primaryKeyColumnKey = columnInfo.idColKey;
            String primaryKeyValue = object1.realmGet$id();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue);
            }
            if (objKey == io.realm.internal.Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$points = object1.realmGet$points();
            if (realmGet$points != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pointsColKey, objKey, realmGet$points, false);
            }
            String realmGet$tier = object1.realmGet$tier();
            if (realmGet$tier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tierColKey, objKey, realmGet$tier, false);
            }
            // cTUserProfileTier is a single link. The tier object is taken from the cache or
            // inserted through its proxy, and the link column then holds that row's key.
            LoyaltyUserTierDB realmGet$cTUserProfileTier = object1.realmGet$cTUserProfileTier();
            if (realmGet$cTUserProfileTier != null) {
                Long cacheCTUserProfileTier = cache.get(realmGet$cTUserProfileTier);
                if (cacheCTUserProfileTier == null) {
                    cacheCTUserProfileTier = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserTierDBRealmProxy.insert(realm, realmGet$cTUserProfileTier, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.cTUserProfileTierColKey, objKey, cacheCTUserProfileTier, false);
            }
            // The remaining loyalty values are stored as plain optional strings and are written
            // only when present.
            String realmGet$lastUpdatedDate = object1.realmGet$lastUpdatedDate();
            if (realmGet$lastUpdatedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastUpdatedDateColKey, objKey, realmGet$lastUpdatedDate, false);
            }
            String realmGet$loyaltyLifetime = object1.realmGet$loyaltyLifetime();
            if (realmGet$loyaltyLifetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.loyaltyLifetimeColKey, objKey, realmGet$loyaltyLifetime, false);
            }
            String realmGet$membershipAge = object1.realmGet$membershipAge();
            if (realmGet$membershipAge != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.membershipAgeColKey, objKey, realmGet$membershipAge, false);
            }
            return objKey;
        } else if (clazz.equals(PaymentMethodDetailsItemsDB.class)) {
            // Both payment detail classes are written by their proxies. The details list in the
            // payment method branch below calls the same PaymentMethodDetailsDB proxy insert for
            // each item.
            return com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsItemsDBRealmProxy.insert(realm, (PaymentMethodDetailsItemsDB) object, cache);
        } else if (clazz.equals(PaymentMethodDetailsDB.class)) {
            return com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsDBRealmProxy.insert(realm, (PaymentMethodDetailsDB) object, cache);
        } else if (clazz.equals(PaymentMethodDB.class)) {
            PaymentMethodDB object1 = (PaymentMethodDB) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDBRealmProxy.expectedObjectSchemaInfo;
            // An already-managed payment method from this Realm's file returns its key, and its
            // lists are left as they are.
            if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object) && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = realm.getTable(PaymentMethodDB.class);
            long tableNativePtr = table.getNativePtr();
            RealmSchema schema = realm.schema;
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDBRealmProxy.PaymentMethodDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDBRealmProxy.PaymentMethodDBColumnInfo) schema.columnIndices.getColumnInfo(PaymentMethodDB.class);
            // No primary key here, so a fresh row is always created once the managed-object test
            // fails.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$channel = object1.realmGet$channel();
            if (realmGet$channel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.channelColKey, objKey, realmGet$channel, false);
            }
            String realmGet$type = object1.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
            }
            String realmGet$key = object1.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, objKey, realmGet$key, false);
            }
            String realmGet$gatewayMerchantId = object1.realmGet$gatewayMerchantId();
            if (realmGet$gatewayMerchantId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.gatewayMerchantIdColKey, objKey, realmGet$gatewayMerchantId, false);
            }
            // List columns are filled through an OsList bound to the new row and column. Because
            // the row was just created, the list starts empty and each add appends, keeping the
            // source order. A null RealmList leaves the column empty, while null items are kept as
            // null entries: ["x", null] becomes two entries.
            io.realm.RealmList<String> realmGet$brands = object1.realmGet$brands();
            if (realmGet$brands != null) {
                OsList brandsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.brandsColKey);
                for (String brandsItem : realmGet$brands) {
                    if (brandsItem == null) {
                        brandsOsList.addNull();
                    } else {
                        brandsOsList.addString(brandsItem);
                    }
                }
            }
            // merchantCapabilities is filled the same way as brands, on its own list column, with
            // null items kept as null entries.
            io.realm.RealmList<String> realmGet$merchantCapabilities = object1.realmGet$merchantCapabilities();
            if (realmGet$merchantCapabilities != null) {
                OsList merchantCapabilitiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.merchantCapabilitiesColKey);
                for (String merchantCapabilitiesItem : realmGet$merchantCapabilities) {
                    if (merchantCapabilitiesItem == null) {
                        merchantCapabilitiesOsList.addNull();
                    } else {
                        merchantCapabilitiesOsList.addString(merchantCapabilitiesItem);
                    }
                }
            }
            String realmGet$displayName = object1.realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, objKey, realmGet$displayName, false);
            }
            // minAmount and maxAmount are primitive floats and are always written, so a zero on
            // the source object is stored as 0.0 rather than skipped.
            Table.nativeSetFloat(tableNativePtr, columnInfo.minAmountColKey, objKey, object1.realmGet$minAmount(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.maxAmountColKey, objKey, object1.realmGet$maxAmount(), false);
            // Each details item is linked by row key: reused from the cache when already written
            // in this call, otherwise inserted through its proxy first. addRow then appends that
            // key, so the same details object listed twice gives two list entries pointing at one
            // row.
            io.realm.RealmList<PaymentMethodDetailsDB> realmGet$details = object1.realmGet$details();
            if (realmGet$details != null) {
                OsList detailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.detailsColKey);
                for (PaymentMethodDetailsDB detailsItem : realmGet$details) {
                    Long cacheItemIndexDetails = cache.get(detailsItem);
                    if (cacheItemIndexDetails == null) {
                        cacheItemIndexDetails = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsDBRealmProxy.insert(realm, detailsItem, cache);
                    }
                    detailsOsList.addRow(cacheItemIndexDetails);
                }
            }
            // currency is written after the lists; since every write targets its own column of the
            // same row, moving it would not change the stored result.
            String realmGet$currency = object1.realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, realmGet$currency, false);
            }
            return objKey;
        } else if (clazz.equals(AddressDB.class)) {
            // AddressDB goes to the same proxy insert that the user branch calls for its billing
            // and shipping links.
            return com_pelvarel_mobileapp_universalapplication_storage_models_address_AddressDBRealmProxy.insert(realm, (AddressDB) object, cache);
        } else if (clazz.equals(RecentSearchDB.class)) {
            RecentSearchDB object1 = (RecentSearchDB) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_RecentSearchDBRealmProxy.expectedObjectSchemaInfo;
            if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object) && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = realm.getTable(RecentSearchDB.class);
            long tableNativePtr = table.getNativePtr();
            RealmSchema schema = realm.schema;
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_RecentSearchDBRealmProxy.RecentSearchDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_RecentSearchDBRealmProxy.RecentSearchDBColumnInfo) schema.columnIndices.getColumnInfo(RecentSearchDB.class);
            // Same shape as the recent product search branch: no primary key, a new row every
            // time, timeStamp always written and searchTerms only when non-null.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeStampColKey, objKey, object1.realmGet$timeStamp(), false);
            String realmGet$searchTerms = object1.realmGet$searchTerms();
            if (realmGet$searchTerms != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.searchTermsColKey, objKey, realmGet$searchTerms, false);
            }
            return objKey;
        } else if (clazz.equals(MostRecentLocationDB.class)) {
            MostRecentLocationDB object1 = (MostRecentLocationDB) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = io.realm.com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_MostRecentLocationDBRealmProxy.expectedObjectSchemaInfo;
            // A live proxy from this Realm's file returns its existing key and no new location row
            // is added.
            if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object) && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = realm.getTable(MostRecentLocationDB.class);
            long tableNativePtr = table.getNativePtr();
            RealmSchema schema = realm.schema;
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_MostRecentLocationDBRealmProxy.MostRecentLocationDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_MostRecentLocationDBRealmProxy.MostRecentLocationDBColumnInfo) schema.columnIndices.getColumnInfo(MostRecentLocationDB.class);
            // Only primitive columns in this branch, so all three are written unconditionally. A
            // location at latitude 0.0 and longitude 0.0 is stored with exactly those values.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeStampColKey, objKey, object1.realmGet$timeStamp(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColKey, objKey, object1.realmGet$latitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColKey, objKey, object1.realmGet$longitude(), false);
            return objKey;
        } else {
            // Any class not matched above is rejected with the exception built by the base
            // mediator, so nothing is written for it.
            throw getMissingProxyClassException(clazz);
        }
    }
}
