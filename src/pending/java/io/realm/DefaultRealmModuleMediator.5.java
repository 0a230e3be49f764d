/*
 * Maps each of sixteen storage model classes to its Realm proxy type and answers per-class
 * questions through the RealmProxyMediator contract. All three methods test the given class
 * against the same sixteen classes in the same order, using exact equality. A subclass or an
 * unlisted class therefore never matches and ends at getMissingProxyClassException. newInstance
 * loads the shared object context, constructs the proxy and clears the context again.
 * updateEmbeddedObject and isEmbedded both report that none of the sixteen classes is embedded,
 * the first by throwing and the second by returning false.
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// Proxy mediator for the default RealmModule.
@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds a new proxy for clazz while the realm, row, column info, default-value flag and
     * excluded fields sit in the object context, and hands it back typed as E. Example:
     * UserDB.class yields a new UserDB proxy, while an unlisted model class throws instead of
     * returning.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The proxy constructors below take no arguments, so the realm, row, column info, flag and
        // excluded fields given to this method are passed on only through this context object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. Any other type fails with
            // ClassCastException before a class test is reached, and the finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The null check sits inside the try, after the context is set. A null clazz throws
            // NullPointerException with this message, and finally still clears the context.
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

            // Exact Class equality means the order of these sixteen tests does not change the
            // result. A model class without a branch here, in updateEmbeddedObject and in
            // isEmbedded reaches the missing-proxy exception in each.
            if (clazz.equals(VIPPriceDB.class)) {
                // clazz.cast checks at runtime that the new proxy is an instance of clazz and
                // returns it typed as E without an unchecked cast.
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_vip_VIPPriceDBRealmProxy());
            }
            if (clazz.equals(RecentProductSearchDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_recent_product_search_RecentProductSearchDBRealmProxy());
            }
            if (clazz.equals(BrowsedProductDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_browsed_product_BrowsedProductDBRealmProxy());
            }
            if (clazz.equals(PreferredStoreDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_mystore_PreferredStoreDBRealmProxy());
            }
            if (clazz.equals(UserCountryDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_user_UserCountryDBRealmProxy());
            }
            if (clazz.equals(UserDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_user_UserDBRealmProxy());
            }
            if (clazz.equals(LoyaltyUserTierDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserTierDBRealmProxy());
            }
            if (clazz.equals(LoyaltyUserNextTierDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserNextTierDBRealmProxy());
            }
            if (clazz.equals(LoyaltyUserCurrentTierDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyUserCurrentTierDBRealmProxy());
            }
            if (clazz.equals(LoyaltyInfoDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_loyalty_LoyaltyInfoDBRealmProxy());
            }
            if (clazz.equals(PaymentMethodDetailsItemsDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsItemsDBRealmProxy());
            }
            if (clazz.equals(PaymentMethodDetailsDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDetailsDBRealmProxy());
            }
            if (clazz.equals(PaymentMethodDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_payment_method_PaymentMethodDBRealmProxy());
            }
            if (clazz.equals(AddressDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_address_AddressDBRealmProxy());
            }
            if (clazz.equals(RecentSearchDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_RecentSearchDBRealmProxy());
            }
            if (clazz.equals(MostRecentLocationDB.class)) {
                return clazz.cast(new com_pelvarel_mobileapp_universalapplication_storage_models_recent_store_search_MostRecentLocationDBRealmProxy());
            }
            // Reached when clazz is non-null but none of the sixteen classes. finally clears the
            // context before this exception leaves the method.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit, whether a proxy is returned or an exception is thrown, so the
            // values set above never stay in the context for a later call.
            objectContext.clear();
        }
    }

    /**
     * Every path through this method throws. A listed class gets a not-embedded exception naming
     * its fully qualified class, and anything else gets the missing-proxy exception. managedObject
     * must be non-null, since getClass is called on it.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed objects are proxies, so the model class is the proxy's superclass
        Class clazz = managedObject.getClass().getSuperclass();
 
        // The class names are passed as literal strings rather than read from clazz, so each
        // string must stay in step with its imported package path.
        if (clazz.equals(VIPPriceDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.vip.VIPPriceDB");
        } 
        if (clazz.equals(RecentProductSearchDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.recent_product_search.RecentProductSearchDB");
        } 
        if (clazz.equals(BrowsedProductDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB");
        } 
        if (clazz.equals(PreferredStoreDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB");
        } 
        if (clazz.equals(UserCountryDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.user.UserCountryDB");
        } 
        if (clazz.equals(UserDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB");
        } 
        if (clazz.equals(LoyaltyUserTierDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyUserTierDB");
        } 
        if (clazz.equals(LoyaltyUserNextTierDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyUserNextTierDB");
        } 
        if (clazz.equals(LoyaltyUserCurrentTierDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyUserCurrentTierDB");
        } 
        if (clazz.equals(LoyaltyInfoDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB");
        } 
        if (clazz.equals(PaymentMethodDetailsItemsDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodDetailsItemsDB");
        } 
        if (clazz.equals(PaymentMethodDetailsDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodDetailsDB");
        } 
        if (clazz.equals(PaymentMethodDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodDB");
        } 
        // Example: a managed AddressDB proxy has AddressDB as its superclass, so this branch
        // matches and throws with the AddressDB name below.
        if (clazz.equals(AddressDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.address.AddressDB");
        } 
        if (clazz.equals(RecentSearchDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search.RecentSearchDB");
        } 
        if (clazz.equals(MostRecentLocationDB.class)) {
            throw getNotEmbeddedClassException("com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search.MostRecentLocationDB");
        } 
        // Reached when the superclass of managedObject's class is none of the sixteen models.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns false for every listed model. An unlisted class throws rather than defaulting to
     * false. There is no null check, so a null clazz throws NullPointerException at the first
     * equals call.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(VIPPriceDB.class)) {
            return false;
        }
        if (clazz.equals(RecentProductSearchDB.class)) {
            return false;
        }
        if (clazz.equals(BrowsedProductDB.class)) {
            return false;
        }
        if (clazz.equals(PreferredStoreDB.class)) {
            return false;
        }
        if (clazz.equals(UserCountryDB.class)) {
            return false;
        }
        if (clazz.equals(UserDB.class)) {
            return false;
        }
        if (clazz.equals(LoyaltyUserTierDB.class)) {
            return false;
        }
        if (clazz.equals(LoyaltyUserNextTierDB.class)) {
            return false;
        }
        if (clazz.equals(LoyaltyUserCurrentTierDB.class)) {
            return false;
        }
        if (clazz.equals(LoyaltyInfoDB.class)) {
            return false;
        }
        if (clazz.equals(PaymentMethodDetailsItemsDB.class)) {
            return false;
        }
        if (clazz.equals(PaymentMethodDetailsDB.class)) {
            return false;
        }
        if (clazz.equals(PaymentMethodDB.class)) {
            return false;
        }
        if (clazz.equals(AddressDB.class)) {
            return false;
        }
        if (clazz.equals(RecentSearchDB.class)) {
            return false;
        }
        if (clazz.equals(MostRecentLocationDB.class)) {
            return false;
        }
        // Unlike updateEmbeddedObject, this tests clazz itself rather than a superclass. Passing a
        // proxy class instead of its model class matches no branch and ends here.
        throw getMissingProxyClassException(clazz);
    }

}
