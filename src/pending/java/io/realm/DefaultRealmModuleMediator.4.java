/*
 * Writes one Realm model object into a Realm as a table row and returns that row's object key,
 * picking the handling from the object's model class. The single insertOrUpdate method finds the
 * model class, stripping a proxy subclass if present, and then either hands the object to that
 * model's proxy class or writes the columns itself through the target Realm's schema, table and
 * column-key info. Each branch written out here first returns the existing key for an object
 * already live in the same Realm file. Each caches the new row key before it follows links, and
 * every link is resolved through the caller's cache map, so a linked instance is written once and
 * the same map threads through all recursive calls.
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
 * Mediator for the default Realm module. The one method shown maps each known model class to the
 * code that writes its row, and raises the mediator's missing-proxy exception for any other class.
 */
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the object key of the row that holds obj in realm. The cache maps model instances
     * already written during this operation to their row keys. Callers pass the same map down
     * through every nested call, so an instance reached twice, through two links or a list,
     * resolves to the row written the first time. Keyed models are found by primary key and
     * overwritten, while keyless models are appended as new rows.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Proxies are generated subclasses of the model class
        Class superclass;
        // A managed object is an instance of a proxy subclass, so its superclass is the model
        // class. An unmanaged instance is already the model class itself. Either way, the
        // exact-class equals checks that follow match the model type.
        if (obj instanceof RealmObjectProxy) {
            superclass = obj.getClass().getSuperclass();
        } else {
            superclass = obj.getClass();
        }
        // VIPPriceDB is written entirely by its own proxy's insertOrUpdate. That call receives the
        // same cache, so rows it records stay visible to later link lookups in this operation, for
        // example the four VIPPriceDB links of UserDB.
        if (superclass.equals(VIPPriceDB.class)) {
            return com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy.insertOrUpdate(realm,
                    (VIPPriceDB) obj, cache);
        }
        // This branch does no primary-key lookup for RecentProductSearchDB. An object not already
        // managed by this Realm gets a fresh row on every call, so writing the same unmanaged
        // search twice in separate calls yields two rows.
        if (superclass.equals(RecentProductSearchDB.class)) {
            RecentProductSearchDB productSearch = (RecentProductSearchDB) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_recent_product_search_RecentProductSearchDBRealmProxy.expectedObjectSchemaInfo;
            // Already managed by this Realm: reuse its row
            if (productSearch instanceof RealmObjectProxy && !RealmObject.isFrozen(productSearch)) {
                // The object counts as already stored only when its proxy is bound to a Realm
                // whose canonical path equals this Realm's. A frozen object, a proxy whose Realm
                // is null, or one from another file falls through and is copied as a new row.
                RealmObjectProxy proxy = (RealmObjectProxy) productSearch;
                if (proxy.realmGet$proxyState().realm != null
                        && proxy.realmGet$proxyState().realm.configuration.canonicalPath
                        .equals(realm.configuration.canonicalPath)) {
                    // Returning the existing key writes nothing. The cache map is also left
                    // without an entry for this object.
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            // The table and column info come from the target Realm's schema, not from the Realm
            // the object may belong to. The column keys used below therefore belong to this file.
            Table table = realm.schema.getTable(RecentProductSearchDB.class);
            long nativeTableRefPtr = table.nativeTableRefPtr;
            RealmSchema schema = realm.schema;
            // checkColumnKeys is called on the schema before columnIndices is consulted. Every
            // inline branch keeps this order, and a new branch should do the same.
            schema.checkColumnKeys();
            // The column info is looked up by the model class rather than the proxy class. The
            // cast gives a named field for each column key of this table.
            com_pelvarel_mobileapp_universalapplication_storage_models_recent_product_search_RecentProductSearchDBRealmProxy.RecentProductSearchDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_recent_product_search_RecentProductSearchDBRealmProxy.RecentProductSearchDBColumnInfo) schema.columnIndices.getColumnInfo(RecentProductSearchDB.class);
            // createRow appends an empty row, and its key is what this branch returns.
            long rowKey = OsObject.createRow(table);
            // The key is cached before any column is set. In branches that have links, caching
            // first lets a later reference to the same instance find this row instead of writing
            // it again.
            cache.put(productSearch, rowKey);
            // timeStamp is a primitive long, so it is written directly with no null case.
            Table.nativeSetLong(nativeTableRefPtr, columnInfo.timeStampColKey, rowKey, productSearch.realmGet$timeStamp(),
                    false);
            // Each nullable String goes to nativeSetString when present and to nativeSetNull
            // otherwise. A null field therefore clears the column rather than leaving an older
            // value behind.
            String searchTerms = productSearch.realmGet$searchTerms();
            if (searchTerms != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.searchTermsColKey, rowKey, searchTerms, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.searchTermsColKey, rowKey, false);
            }
            return rowKey;
        }
        // BrowsedProductDB rows are keyed by sku. An existing row with the same sku is updated in
        // place; otherwise a new row is created. Repeated writes of the same product therefore
        // reuse one row instead of adding rows.
        if (superclass.equals(BrowsedProductDB.class)) {
            BrowsedProductDB product = (BrowsedProductDB) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_browsed_product_BrowsedProductDBRealmProxy.expectedObjectSchemaInfo;
            if (product instanceof RealmObjectProxy && !RealmObject.isFrozen(product)) {
                RealmObjectProxy proxy = (RealmObjectProxy) product;
                if (proxy.realmGet$proxyState().realm != null
                        && proxy.realmGet$proxyState().realm.configuration.canonicalPath
                        .equals(realm.configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            Table table = realm.schema.getTable(BrowsedProductDB.class);
            long nativeTableRefPtr = table.nativeTableRefPtr;
            RealmSchema schema = realm.schema;
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_browsed_product_BrowsedProductDBRealmProxy.BrowsedProductDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_browsed_product_BrowsedProductDBRealmProxy.BrowsedProductDBColumnInfo) schema.columnIndices.getColumnInfo(BrowsedProductDB.class);
            long skuColKey = columnInfo.skuColKey;
            String sku = product.realmGet$sku();
            // Find the row by primary key, or create it
            long rowKey;
            // A null sku is treated as a key value in its own right: the lookup finds the row
            // whose sku column is null, so a null-keyed product also reuses a single row.
            if (sku == null) {
                rowKey = Table.nativeFindFirstNull(nativeTableRefPtr, skuColKey);
            } else {
                rowKey = Table.nativeFindFirstString(nativeTableRefPtr, skuColKey, sku);
            }
            // -1 is the not-found result of both lookups. For example, a first write of sku "A1"
            // finds nothing and creates a row keyed "A1". A second write of "A1" finds that row
            // and overwrites it.
            if (rowKey == -1L) {
                rowKey = OsObject.createRowWithPrimaryKey(table, skuColKey, sku);
            }
            // The product is cached under the found-or-created key, so a later reference to the
            // same instance in this operation reuses the row.
            cache.put(product, rowKey);
            // Every non-key column is then rewritten from the object, so an update replaces the
            // stored values wholesale. A field that is null in the object becomes null in the row,
            // even if the row held a value before.
            String name = product.realmGet$name();
            if (name != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.nameColKey, rowKey, name, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.nameColKey, rowKey, false);
            }
            String category = product.realmGet$category();
            if (category != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.categoryColKey, rowKey, category, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.categoryColKey, rowKey, false);
            }
            String colorway = product.realmGet$colorway();
            if (colorway != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.colorwayColKey, rowKey, colorway, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.colorwayColKey, rowKey, false);
            }
            String gender = product.realmGet$gender();
            if (gender != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.genderColKey, rowKey, gender, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.genderColKey, rowKey, false);
            }
            // timeStamp is written last as a primitive long, and it has no null case.
            Table.nativeSetLong(nativeTableRefPtr, columnInfo.timeStampColKey, rowKey,
                    product.realmGet$timeStamp(), false);
            return rowKey;
        }
        // PreferredStoreDB follows the same find-or-create pattern, keyed by the String id column.
        // storeId is an ordinary column and takes no part in the lookup, so two stores with
        // different ids but the same storeId get separate rows.
        if (superclass.equals(PreferredStoreDB.class)) {
            PreferredStoreDB store = (PreferredStoreDB) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_mystore_PreferredStoreDBRealmProxy.expectedObjectSchemaInfo;
            if (store instanceof RealmObjectProxy && !RealmObject.isFrozen(store)) {
                RealmObjectProxy proxy = (RealmObjectProxy) store;
                if (proxy.realmGet$proxyState().realm != null
                        && proxy.realmGet$proxyState().realm.configuration.canonicalPath
                        .equals(realm.configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            Table table = realm.schema.getTable(PreferredStoreDB.class);
            long nativeTableRefPtr = table.nativeTableRefPtr;
            RealmSchema schema = realm.schema;
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_mystore_PreferredStoreDBRealmProxy.PreferredStoreDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_mystore_PreferredStoreDBRealmProxy.PreferredStoreDBColumnInfo) schema.columnIndices.getColumnInfo(PreferredStoreDB.class);
            long idColKey = columnInfo.idColKey;
            String id = store.realmGet$id();
            long rowKey;
            // With a null id, the lookup targets the row whose id is null, mirroring the non-null
            // search.
            if (id == null) {
                rowKey = Table.nativeFindFirstNull(nativeTableRefPtr, idColKey);
            } else {
                rowKey = Table.nativeFindFirstString(nativeTableRefPtr, idColKey, id);
            }
            if (rowKey == -1L) {
                // A new row is created with the id already set as its primary key, so the columns
                // below are written onto a row that later lookups by this id will find.
                rowKey = OsObject.createRowWithPrimaryKey(table, idColKey, id);
            }
            // The key is cached before the string columns are written, the same order as every
            // other branch.
            cache.put(store, rowKey);
            // The string fields from storeId through isocodeShort are copied one by one, each with
            // its own null case. Adding a model field means adding another present-or-null pair
            // here against the matching column key.
            String storeId = store.realmGet$storeId();
            if (storeId != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.storeIdColKey, rowKey, storeId, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.storeIdColKey, rowKey, false);
            }
            String name = store.realmGet$name();
            if (name != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.nameColKey, rowKey, name, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.nameColKey, rowKey, false);
            }
            String phone = store.realmGet$phone();
            if (phone != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.phoneColKey, rowKey, phone, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.phoneColKey, rowKey, false);
            }
            String line1 = store.realmGet$line1();
            if (line1 != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.line1ColKey, rowKey, line1, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.line1ColKey, rowKey, false);
            }
            String line2 = store.realmGet$line2();
            if (line2 != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.line2ColKey, rowKey, line2, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.line2ColKey, rowKey, false);
            }
            String city = store.realmGet$city();
            if (city != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.cityColKey, rowKey, city, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.cityColKey, rowKey, false);
            }
            String state = store.realmGet$state();
            if (state != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.stateColKey, rowKey, state, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.stateColKey, rowKey, false);
            }
            String country = store.realmGet$country();
            if (country != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.countryColKey, rowKey, country, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.countryColKey, rowKey, false);
            }
            String zipcode = store.realmGet$zipcode();
            if (zipcode != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.zipcodeColKey, rowKey, zipcode, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.zipcodeColKey, rowKey, false);
            }
            String isocodeShort = store.realmGet$isocodeShort();
            if (isocodeShort != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.isocodeShortColKey, rowKey, isocodeShort, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.isocodeShortColKey, rowKey, false);
            }
            return rowKey;
        }
        // UserCountryDB is delegated to its proxy. The UserDB branch below calls the same method
        // for its country link.
        if (superclass.equals(UserCountryDB.class)) {
            return com_pelvarel_mobileapp_universalapplication_storage_models_user_UserCountryDBRealmProxy.insertOrUpdate(realm,
                    (UserCountryDB) obj, cache);
        }
        // UserDB is the largest branch. It finds or creates the row by String id, then writes
        // plain columns plus seven link columns: two AddressDB, four VIPPriceDB and one
        // UserCountryDB. Each link is written by recursing into the linked class's proxy.
        if (superclass.equals(UserDB.class)) {
            UserDB user = (UserDB) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_user_UserDBRealmProxy.expectedObjectSchemaInfo;
            if (user instanceof RealmObjectProxy && !RealmObject.isFrozen(user)) {
                RealmObjectProxy proxy = (RealmObjectProxy) user;
                if (proxy.realmGet$proxyState().realm != null
                        && proxy.realmGet$proxyState().realm.configuration.canonicalPath
                        .equals(realm.configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            Table table = realm.schema.getTable(UserDB.class);
            long nativeTableRefPtr = table.nativeTableRefPtr;
            RealmSchema schema = realm.schema;
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_user_UserDBRealmProxy.UserDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_user_UserDBRealmProxy.UserDBColumnInfo) schema.columnIndices.getColumnInfo(UserDB.class);
            long idColKey = columnInfo.idColKey;
            String id = user.realmGet$id();
            long rowKey;
            // A null id reuses the row whose id is null, just as in the other keyed branches.
            if (id == null) {
                rowKey = Table.nativeFindFirstNull(nativeTableRefPtr, idColKey);
            } else {
                rowKey = Table.nativeFindFirstString(nativeTableRefPtr, idColKey, id);
            }
            if (rowKey == -1L) {
                rowKey = OsObject.createRowWithPrimaryKey(table, idColKey, id);
            }
            // Caching the user row before following any link means a later lookup of this same
            // instance during the recursive calls finds this key instead of writing the user
            // again.
            cache.put(user, rowKey);
            // Each link resolves its target's row first. A cache hit reuses the key; otherwise the
            // AddressDB proxy writes the address and returns its key. nativeSetLink then stores
            // that key in the user's column.
            AddressDB billingAddress = user.realmGet$defaultBillingAddress();
            if (billingAddress != null) {
                Long cachedKey = cache.get(billingAddress);
                // The long returned by the proxy is boxed so both arms of the conditional are
                // Long. When the cached key is present, the address is not written a second time.
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelvarel_mobileapp_universalapplication_storage_models_address_AddressDBRealmProxy.insertOrUpdate(realm,
                        billingAddress, cache)) : cachedKey;
                Table.nativeSetLink(nativeTableRefPtr, columnInfo.defaultBillingAddressColKey, rowKey, linkKey,
                        false);
            } else {
                // A null billing address clears the link column, detaching any previously linked
                // address from this user row. The address row itself is not removed by this code.
                Table.nativeNullifyLink(nativeTableRefPtr, columnInfo.defaultBillingAddressColKey, rowKey);
            }
            // The shipping address follows the same path. If it is the same instance as the
            // billing address, the cache hit from the previous step makes both links point at one
            // row.
            AddressDB shippingAddress = user.realmGet$defaultShippingAddress();
            if (shippingAddress != null) {
                Long cachedKey = cache.get(shippingAddress);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelvarel_mobileapp_universalapplication_storage_models_address_AddressDBRealmProxy.insertOrUpdate(realm,
                        shippingAddress, cache)) : cachedKey;
                Table.nativeSetLink(nativeTableRefPtr, columnInfo.defaultShippingAddressColKey, rowKey, linkKey,
                        false);
            } else {
                Table.nativeNullifyLink(nativeTableRefPtr, columnInfo.defaultShippingAddressColKey, rowKey);
            }
            // Boxed numeric fields are converted with longValue before the long setter. A null
            // value clears the column, so the row keeps the distinction between zero and absent.
            Number favProductsCount = user.realmGet$favProductsCount();
            if (favProductsCount != null) {
                Table.nativeSetLong(nativeTableRefPtr, columnInfo.favProductsCountColKey, rowKey,
                        favProductsCount.longValue(), false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.favProductsCountColKey, rowKey, false);
            }
            String customerNumber = user.realmGet$customerNumber();
            if (customerNumber != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.customerNumberColKey, rowKey, customerNumber,
                        false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.customerNumberColKey, rowKey, false);
            }
            String firstName = user.realmGet$firstName();
            if (firstName != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.firstNameColKey, rowKey, firstName, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.firstNameColKey, rowKey, false);
            }
            String lastName = user.realmGet$lastName();
            if (lastName != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.lastNameColKey, rowKey, lastName, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.lastNameColKey, rowKey, false);
            }
            String emailAddress = user.realmGet$emailAddress();
            if (emailAddress != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.emailAddressColKey, rowKey, emailAddress, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.emailAddressColKey, rowKey, false);
            }
            String birthday = user.realmGet$birthday();
            if (birthday != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.birthdayColKey, rowKey, birthday, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.birthdayColKey, rowKey, false);
            }
            // Boxed Boolean fields have three states in the row: true, false, or null when the
            // object's value is null. The same pattern repeats for the other Boolean flags below.
            Boolean optIn = user.realmGet$optIn();
            if (optIn != null) {
                Table.nativeSetBoolean(nativeTableRefPtr, columnInfo.optInColKey, rowKey, optIn, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.optInColKey, rowKey, false);
            }
            // storesCount uses the same Number-to-long conversion as favProductsCount, with null
            // mapped to a null column.
            Number storesCount = user.realmGet$storesCount();
            if (storesCount != null) {
                Table.nativeSetLong(nativeTableRefPtr, columnInfo.storesCountColKey, rowKey,
                        storesCount.longValue(), false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.storesCountColKey, rowKey, false);
            }
            Boolean vipOptIn = user.realmGet$vipOptIn();
            if (vipOptIn != null) {
                Table.nativeSetBoolean(nativeTableRefPtr, columnInfo.vipOptInColKey, rowKey, vipOptIn, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.vipOptInColKey, rowKey, false);
            }
            String loyaltyLevel = user.realmGet$loyaltyLevel();
            if (loyaltyLevel != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.loyaltyLevelColKey, rowKey, loyaltyLevel, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.loyaltyLevelColKey, rowKey, false);
            }
            String loyaltyExpiryDate = user.realmGet$loyaltyExpiryDate();
            if (loyaltyExpiryDate != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.loyaltyExpiryDateColKey, rowKey, loyaltyExpiryDate,
                        false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.loyaltyExpiryDateColKey, rowKey, false);
            }
            // The four VIPPriceDB links share the cache. For example, if dollarsSpent and
            // dollarsNeedToSpend hold the same instance, the first call writes it and the second
            // gets its key from the cache, leaving both links on one row.
            VIPPriceDB dollarsNeedToSpend = user.realmGet$dollarsNeedToSpend();
            if (dollarsNeedToSpend != null) {
                Long cachedKey = cache.get(dollarsNeedToSpend);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy.insertOrUpdate(realm,
                        dollarsNeedToSpend, cache)) : cachedKey;
                Table.nativeSetLink(nativeTableRefPtr, columnInfo.dollarsNeedToSpendColKey, rowKey, linkKey,
                        false);
            } else {
                // A null price object clears the link, and the previously linked price row stays
                // in its table.
                Table.nativeNullifyLink(nativeTableRefPtr, columnInfo.dollarsNeedToSpendColKey, rowKey);
            }
            VIPPriceDB dollarsSpent = user.realmGet$dollarsSpent();
            if (dollarsSpent != null) {
                Long cachedKey = cache.get(dollarsSpent);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy.insertOrUpdate(realm,
                        dollarsSpent, cache)) : cachedKey;
                Table.nativeSetLink(nativeTableRefPtr, columnInfo.dollarsSpentColKey, rowKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(nativeTableRefPtr, columnInfo.dollarsSpentColKey, rowKey);
            }
            // The two threshold links repeat the same resolve-then-link steps against their own
            // column keys.
            VIPPriceDB loyaltyMinThreshold = user.realmGet$loyaltyMinThreshold();
            if (loyaltyMinThreshold != null) {
                Long cachedKey = cache.get(loyaltyMinThreshold);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy.insertOrUpdate(realm,
                        loyaltyMinThreshold, cache)) : cachedKey;
                Table.nativeSetLink(nativeTableRefPtr, columnInfo.loyaltyMinThresholdColKey, rowKey, linkKey,
                        false);
            } else {
                Table.nativeNullifyLink(nativeTableRefPtr, columnInfo.loyaltyMinThresholdColKey, rowKey);
            }
            VIPPriceDB loyaltyTargetThreshold = user.realmGet$loyaltyTargetThreshold();
            if (loyaltyTargetThreshold != null) {
                Long cachedKey = cache.get(loyaltyTargetThreshold);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy.insertOrUpdate(realm,
                        loyaltyTargetThreshold, cache)) : cachedKey;
                Table.nativeSetLink(nativeTableRefPtr, columnInfo.loyaltyTargetThresholdColKey, rowKey, linkKey,
                        false);
            } else {
                Table.nativeNullifyLink(nativeTableRefPtr, columnInfo.loyaltyTargetThresholdColKey, rowKey);
            }
            // From here down the plain String and Boolean columns follow the same present-or-null
            // pattern. Only the country link further on recurses into another class.
            String customerID = user.realmGet$customerID();
            if (customerID != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.customerIDColKey, rowKey, customerID, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.customerIDColKey, rowKey, false);
            }
            String vipNumber = user.realmGet$vipNumber();
            if (vipNumber != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.vipNumberColKey, rowKey, vipNumber, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.vipNumberColKey, rowKey, false);
            }
            String relateCustomerNumber = user.realmGet$relateCustomerNumber();
            if (relateCustomerNumber != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.relateCustomerNumberColKey, rowKey,
                        relateCustomerNumber, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.relateCustomerNumberColKey, rowKey,
                        false);
            }
            Boolean militaryVerified = user.realmGet$militaryVerified();
            if (militaryVerified != null) {
                Table.nativeSetBoolean(nativeTableRefPtr, columnInfo.militaryVerifiedColKey, rowKey, militaryVerified,
                        false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.militaryVerifiedColKey, rowKey, false);
            }
            String jwt = user.realmGet$jwt();
            if (jwt != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.jwtColKey, rowKey, jwt, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.jwtColKey, rowKey, false);
            }
            String userId = user.realmGet$userId();
            if (userId != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.userIdColKey, rowKey, userId, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.userIdColKey, rowKey, false);
            }
            String gender = user.realmGet$gender();
            if (gender != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.genderColKey, rowKey, gender, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.genderColKey, rowKey, false);
            }
            String intershopUid = user.realmGet$intershopUid();
            if (intershopUid != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.intershopUidColKey, rowKey, intershopUid, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.intershopUidColKey, rowKey, false);
            }
            String phoneNumber = user.realmGet$phoneNumber();
            if (phoneNumber != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.phoneNumberColKey, rowKey, phoneNumber, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.phoneNumberColKey, rowKey, false);
            }
            String postalCode = user.realmGet$postalCode();
            if (postalCode != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.postalCodeColKey, rowKey, postalCode, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.postalCodeColKey, rowKey, false);
            }
            String flxTcVersion = user.realmGet$flxTcVersion();
            if (flxTcVersion != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.flxTcVersionColKey, rowKey, flxTcVersion, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.flxTcVersionColKey, rowKey, false);
            }
            Boolean loyaltyFlxEmailOptIn = user.realmGet$loyaltyFlxEmailOptIn();
            if (loyaltyFlxEmailOptIn != null) {
                Table.nativeSetBoolean(nativeTableRefPtr, columnInfo.loyaltyFlxEmailOptInColKey, rowKey,
                        loyaltyFlxEmailOptIn, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.loyaltyFlxEmailOptInColKey, rowKey,
                        false);
            }
            Boolean loyaltyStatus = user.realmGet$loyaltyStatus();
            if (loyaltyStatus != null) {
                Table.nativeSetBoolean(nativeTableRefPtr, columnInfo.loyaltyStatusColKey, rowKey, loyaltyStatus,
                        false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.loyaltyStatusColKey, rowKey, false);
            }
            String flxNumber = user.realmGet$flxNumber();
            if (flxNumber != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.flxNumberColKey, rowKey, flxNumber, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.flxNumberColKey, rowKey, false);
            }
            String points = user.realmGet$points();
            if (points != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.pointsColKey, rowKey, points, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.pointsColKey, rowKey, false);
            }
            String tier = user.realmGet$tier();
            if (tier != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.tierColKey, rowKey, tier, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.tierColKey, rowKey, false);
            }
            Boolean bannerEmailOptIn = user.realmGet$bannerEmailOptIn();
            if (bannerEmailOptIn != null) {
                Table.nativeSetBoolean(nativeTableRefPtr, columnInfo.bannerEmailOptInColKey, rowKey, bannerEmailOptIn,
                        false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.bannerEmailOptInColKey, rowKey, false);
            }
            Boolean isVipUser = user.realmGet$isVipUser();
            if (isVipUser != null) {
                Table.nativeSetBoolean(nativeTableRefPtr, columnInfo.isVipUserColKey, rowKey, isVipUser, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.isVipUserColKey, rowKey, false);
            }
            String crowdTwistId = user.realmGet$crowdTwistId();
            if (crowdTwistId != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.crowdTwistIdColKey, rowKey, crowdTwistId, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.crowdTwistIdColKey, rowKey, false);
            }
            // The country link recurses into the UserCountryDB proxy with the same cache, like the
            // address and price links above. A null country clears the link.
            UserCountryDB country = user.realmGet$country();
            if (country != null) {
                Long cachedKey = cache.get(country);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelvarel_mobileapp_universalapplication_storage_models_user_UserCountryDBRealmProxy.insertOrUpdate(realm,
                        country, cache)) : cachedKey;
                Table.nativeSetLink(nativeTableRefPtr, columnInfo.countryColKey, rowKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(nativeTableRefPtr, columnInfo.countryColKey, rowKey);
            }
            String cCoreCustomerId = user.realmGet$cCoreCustomerId();
            if (cCoreCustomerId != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.cCoreCustomerIdColKey, rowKey, cCoreCustomerId,
                        false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.cCoreCustomerIdColKey, rowKey, false);
            }
            // The returned key is that of the user row, not of any linked row written along the
            // way.
            return rowKey;
        }
        // The three loyalty tier classes are each delegated to their own proxy's insertOrUpdate
        // with the shared cache. LoyaltyInfoDB below links to LoyaltyUserTierDB through that same
        // proxy.
        if (superclass.equals(LoyaltyUserTierDB.class)) {
            return com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserTierDBRealmProxy.insertOrUpdate(realm,
                    (LoyaltyUserTierDB) obj, cache);
        }
        if (superclass.equals(LoyaltyUserNextTierDB.class)) {
            return com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserNextTierDBRealmProxy.insertOrUpdate(realm,
                    (LoyaltyUserNextTierDB) obj, cache);
        }
        if (superclass.equals(LoyaltyUserCurrentTierDB.class)) {
            return com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserCurrentTierDBRealmProxy.insertOrUpdate(realm,
                    (LoyaltyUserCurrentTierDB) obj, cache);
        }
        // LoyaltyInfoDB is found or created by String id, and then every column is rewritten,
        // including one link to LoyaltyUserTierDB.
        if (superclass.equals(LoyaltyInfoDB.class)) {
            LoyaltyInfoDB loyaltyInfo = (LoyaltyInfoDB) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyInfoDBRealmProxy.expectedObjectSchemaInfo;
            if (loyaltyInfo instanceof RealmObjectProxy && !RealmObject.isFrozen(loyaltyInfo)) {
                RealmObjectProxy proxy = (RealmObjectProxy) loyaltyInfo;
                if (proxy.realmGet$proxyState().realm != null
                        && proxy.realmGet$proxyState().realm.configuration.canonicalPath
                        .equals(realm.configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            Table table = realm.schema.getTable(LoyaltyInfoDB.class);
            long nativeTableRefPtr = table.nativeTableRefPtr;
            RealmSchema schema = realm.schema;
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyInfoDBRealmProxy.LoyaltyInfoDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyInfoDBRealmProxy.LoyaltyInfoDBColumnInfo) schema.columnIndices.getColumnInfo(LoyaltyInfoDB.class);
            long idColKey = columnInfo.idColKey;
            String id = loyaltyInfo.realmGet$id();
            long rowKey;
            // A null id reuses the row whose id is null, as in the other keyed branches.
            if (id == null) {
                rowKey = Table.nativeFindFirstNull(nativeTableRefPtr, idColKey);
            } else {
                rowKey = Table.nativeFindFirstString(nativeTableRefPtr, idColKey, id);
            }
            if (rowKey == -1L) {
                rowKey = OsObject.createRowWithPrimaryKey(table, idColKey, id);
            }
            // Caching happens before the tier link is followed, matching the UserDB order.
            cache.put(loyaltyInfo, rowKey);
            String points = loyaltyInfo.realmGet$points();
            if (points != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.pointsColKey, rowKey, points, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.pointsColKey, rowKey, false);
            }
            String tier = loyaltyInfo.realmGet$tier();
            if (tier != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.tierColKey, rowKey, tier, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.tierColKey, rowKey, false);
            }
            // The profile tier link resolves through the cache first. Only an uncached tier is
            // written by the LoyaltyUserTierDB proxy before its key is linked, and a null tier
            // clears the link column.
            LoyaltyUserTierDB profileTier = loyaltyInfo.realmGet$cTUserProfileTier();
            if (profileTier != null) {
                Long cachedKey = cache.get(profileTier);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserTierDBRealmProxy.insertOrUpdate(realm,
                        profileTier, cache)) : cachedKey;
                Table.nativeSetLink(nativeTableRefPtr, columnInfo.cTUserProfileTierColKey, rowKey, linkKey,
                        false);
            } else {
                Table.nativeNullifyLink(nativeTableRefPtr, columnInfo.cTUserProfileTierColKey, rowKey);
            }
            // The remaining loyalty fields are nullable Strings, each stored or cleared like the
            // earlier columns.
            String lastUpdatedDate = loyaltyInfo.realmGet$lastUpdatedDate();
            if (lastUpdatedDate != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.lastUpdatedDateColKey, rowKey, lastUpdatedDate,
                        false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.lastUpdatedDateColKey, rowKey, false);
            }
            String loyaltyLifetime = loyaltyInfo.realmGet$loyaltyLifetime();
            if (loyaltyLifetime != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.loyaltyLifetimeColKey, rowKey, loyaltyLifetime,
                        false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.loyaltyLifetimeColKey, rowKey, false);
            }
            String membershipAge = loyaltyInfo.realmGet$membershipAge();
            if (membershipAge != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.membershipAgeColKey, rowKey, membershipAge, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.membershipAgeColKey, rowKey, false);
            }
            return rowKey;
        }
        // Both payment detail classes are written by their own proxies. PaymentMethodDB below
        // relies on the PaymentMethodDetailsDB proxy for each element of its details list.
        if (superclass.equals(PaymentMethodDetailsItemsDB.class)) {
            return com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsItemsDBRealmProxy.insertOrUpdate(realm,
                    (PaymentMethodDetailsItemsDB) obj, cache);
        }
        if (superclass.equals(PaymentMethodDetailsDB.class)) {
            return com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsDBRealmProxy.insertOrUpdate(realm,
                    (PaymentMethodDetailsDB) obj, cache);
        }
        // This branch does no key lookup for PaymentMethodDB, so each write of an object not
        // managed by this Realm appends a new row. Besides scalar columns, it fills two String
        // lists and one list of links to PaymentMethodDetailsDB rows.
        if (superclass.equals(PaymentMethodDB.class)) {
            PaymentMethodDB paymentMethod = (PaymentMethodDB) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDBRealmProxy.expectedObjectSchemaInfo;
            if (paymentMethod instanceof RealmObjectProxy && !RealmObject.isFrozen(paymentMethod)) {
                RealmObjectProxy proxy = (RealmObjectProxy) paymentMethod;
                if (proxy.realmGet$proxyState().realm != null
                        && proxy.realmGet$proxyState().realm.configuration.canonicalPath
                        .equals(realm.configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            Table table = realm.schema.getTable(PaymentMethodDB.class);
            long nativeTableRefPtr = table.nativeTableRefPtr;
            RealmSchema schema = realm.schema;
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDBRealmProxy.PaymentMethodDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDBRealmProxy.PaymentMethodDBColumnInfo) schema.columnIndices.getColumnInfo(PaymentMethodDB.class);
            // A fresh row is created, and the lists below are bound to this row's key.
            long rowKey = OsObject.createRow(table);
            cache.put(paymentMethod, rowKey);
            String channel = paymentMethod.realmGet$channel();
            if (channel != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.channelColKey, rowKey, channel, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.channelColKey, rowKey, false);
            }
            String type = paymentMethod.realmGet$type();
            if (type != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.typeColKey, rowKey, type, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.typeColKey, rowKey, false);
            }
            String key = paymentMethod.realmGet$key();
            if (key != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.keyColKey, rowKey, key, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.keyColKey, rowKey, false);
            }
            String gatewayMerchantId = paymentMethod.realmGet$gatewayMerchantId();
            if (gatewayMerchantId != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.gatewayMerchantIdColKey, rowKey, gatewayMerchantId, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.gatewayMerchantIdColKey, rowKey, false);
            }
            // The OsList is bound to the brands column of the new row. It is emptied before
            // refilling, so the stored list ends up equal to the object's list, in the same order.
            OsList brandsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.brandsColKey);
            brandsList.removeAll();
            RealmList<String> brands = paymentMethod.realmGet$brands();
            // A null brands list leaves the column as the empty list just cleared. Null elements
            // are kept as null entries, so ["a", null] stores two entries.
            if (brands != null) {
                for (String brand : brands) {
                    if (brand == null) {
                        brandsList.addNull();
                        continue;
                    }
                    brandsList.addString(brand);
                }
            }
            // merchantCapabilities is stored the same way as brands: cleared, then refilled in
            // order with nulls preserved.
            OsList capabilitiesList = new OsList(table.getUncheckedRow(rowKey), columnInfo.merchantCapabilitiesColKey);
            capabilitiesList.removeAll();
            RealmList<String> merchantCapabilities = paymentMethod.realmGet$merchantCapabilities();
            if (merchantCapabilities != null) {
                for (String capability : merchantCapabilities) {
                    if (capability == null) {
                        capabilitiesList.addNull();
                        continue;
                    }
                    capabilitiesList.addString(capability);
                }
            }
            String displayName = paymentMethod.realmGet$displayName();
            if (displayName != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.displayNameColKey, rowKey, displayName, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.displayNameColKey, rowKey, false);
            }
            // minAmount and maxAmount are primitive floats, written without a null case.
            Table.nativeSetFloat(nativeTableRefPtr, columnInfo.minAmountColKey, rowKey, paymentMethod.realmGet$minAmount(), false);
            Table.nativeSetFloat(nativeTableRefPtr, columnInfo.maxAmountColKey, rowKey, paymentMethod.realmGet$maxAmount(), false);
            // Unlike the String lists, the details list is not cleared up front. Whether it is
            // cleared depends on the size comparison that follows.
            OsList detailsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.detailsColKey);
            RealmList<PaymentMethodDetailsDB> details = paymentMethod.realmGet$details();
            // Same size: overwrite in place; otherwise rebuild the list
            if (details != null && details.size() == detailsList.size()) {
                // Matching sizes overwrite each position with setRow. For example, with three
                // details and three stored entries, positions 0 to 2 are repointed at the resolved
                // rows and the list length stays three.
                int size = details.size();
                for (int i = 0; i < size; i++) {
                    PaymentMethodDetailsDB detail = details.get(i);
                    // Each detail resolves through the cache first. A detail instance repeated in
                    // the list is written once, and every position that references it links to
                    // that one row.
                    Long detailKey = cache.get(detail);
                    if (detailKey == null) {
                        detailKey = com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsDBRealmProxy.insertOrUpdate(realm,
                                detail, cache);
                    }
                    detailsList.setRow(i, detailKey);
                }
            } else {
                // Otherwise the list is cleared and rebuilt by appending. For example, three
                // details against two stored entries clears both and adds three links, and a null
                // details list leaves the column empty.
                detailsList.removeAll();
                if (details != null) {
                    for (PaymentMethodDetailsDB detail : details) {
                        Long detailKey = cache.get(detail);
                        if (detailKey == null) {
                            detailKey = com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsDBRealmProxy.insertOrUpdate(realm,
                                    detail, cache);
                        }
                        detailsList.addRow(detailKey);
                    }
                }
            }
            // currency is written after the lists, with the same present-or-null handling as the
            // other strings.
            String currency = paymentMethod.realmGet$currency();
            if (currency != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.currencyColKey, rowKey, currency, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.currencyColKey, rowKey, false);
            }
            return rowKey;
        }
        // AddressDB is delegated to its proxy, the same call the UserDB branch uses for its two
        // address links.
        if (superclass.equals(AddressDB.class)) {
            return com_pelvarel_mobileapp_universalapplication_storage_models_address_AddressDBRealmProxy.insertOrUpdate(realm,
                    (AddressDB) obj, cache);
        }
        // RecentSearchDB repeats the RecentProductSearchDB shape against its own table: no key
        // lookup, a new row for each write of an object not managed here, a primitive timeStamp
        // and a nullable searchTerms.
        if (superclass.equals(RecentSearchDB.class)) {
            RecentSearchDB recentSearch = (RecentSearchDB) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_RecentSearchDBRealmProxy.expectedObjectSchemaInfo;
            if (recentSearch instanceof RealmObjectProxy && !RealmObject.isFrozen(recentSearch)) {
                RealmObjectProxy proxy = (RealmObjectProxy) recentSearch;
                if (proxy.realmGet$proxyState().realm != null
                        && proxy.realmGet$proxyState().realm.configuration.canonicalPath
                        .equals(realm.configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            Table table = realm.schema.getTable(RecentSearchDB.class);
            long nativeTableRefPtr = table.nativeTableRefPtr;
            RealmSchema schema = realm.schema;
            schema.checkColumnKeys();
            com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_RecentSearchDBRealmProxy.RecentSearchDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_RecentSearchDBRealmProxy.RecentSearchDBColumnInfo) schema.columnIndices.getColumnInfo(RecentSearchDB.class);
            // As with RecentProductSearchDB, two separate calls with the same unmanaged search
            // produce two rows.
            long rowKey = OsObject.createRow(table);
            cache.put(recentSearch, rowKey);
            Table.nativeSetLong(nativeTableRefPtr, columnInfo.timeStampColKey, rowKey, recentSearch.realmGet$timeStamp(),
                    false);
            String searchTerms = recentSearch.realmGet$searchTerms();
            if (searchTerms != null) {
                Table.nativeSetString(nativeTableRefPtr, columnInfo.searchTermsColKey, rowKey, searchTerms, false);
            } else {
                Table.nativeSetNull(nativeTableRefPtr, columnInfo.searchTermsColKey, rowKey, false);
            }
            return rowKey;
        }
        // MostRecentLocationDB is the last class checked, so any class not matched by this point
        // ends here with the mediator's missing-proxy exception, and nothing is written for it.
        if (!superclass.equals(MostRecentLocationDB.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(superclass);
        }
        // From here on the object is a MostRecentLocationDB, handled like the other keyless
        // branches: reuse the row if managed by this Realm, otherwise append one.
        MostRecentLocationDB location = (MostRecentLocationDB) obj;
        OsObjectSchemaInfo expectedObjectSchemaInfo = com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_MostRecentLocationDBRealmProxy.expectedObjectSchemaInfo;
        if (location instanceof RealmObjectProxy && !RealmObject.isFrozen(location)) {
            RealmObjectProxy proxy = (RealmObjectProxy) location;
            if (proxy.realmGet$proxyState().realm != null
                    && proxy.realmGet$proxyState().realm.configuration.canonicalPath
                    .equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(MostRecentLocationDB.class);
        long nativeTableRefPtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        schema.checkColumnKeys();
        com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_MostRecentLocationDBRealmProxy.MostRecentLocationDBColumnInfo columnInfo = (com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_MostRecentLocationDBRealmProxy.MostRecentLocationDBColumnInfo) schema.columnIndices.getColumnInfo(MostRecentLocationDB.class);
        // A new row is appended and cached before its columns are set.
        long rowKey = OsObject.createRow(table);
        cache.put(location, rowKey);
        // All three columns are primitives, a long timeStamp and double latitude and longitude, so
        // there are no null cases and every appended row has all three set.
        Table.nativeSetLong(nativeTableRefPtr, columnInfo.timeStampColKey, rowKey, location.realmGet$timeStamp(), false);
        Table.nativeSetDouble(nativeTableRefPtr, columnInfo.latitudeColKey, rowKey, location.realmGet$latitude(), false);
        Table.nativeSetDouble(nativeTableRefPtr, columnInfo.longitudeColKey, rowKey, location.realmGet$longitude(), false);
        // The key of the newly appended location row is returned, as for the other keyless
        // branches.
        return rowKey;
    }
}
