/*
 * Returns byte masks by key, checking an in-memory map before a persistent string store. A store
 * hit is converted to bytes and cached in memory, so later calls skip the store.
 */
package com.ralrelix.sdk.storage;


import com.ralrelix.sdk.cache2.LimitedPreferenceStore;
import com.ralrelix.sdk.cache2.Store;

import java.util.LinkedHashMap;
import java.util.Map;
import com.ralrelix.sdk.util.SdkUtils;

public class DataMaskCache {

    public static DataMaskCache instance;

    /**
     * The persistent store is created with the name "proximity.datamasks" and the value 2500.
     */
    public Store<String> maskStore = new LimitedPreferenceStore<>("proximity.datamasks", 2500);
    public Map<String, byte[]> cache = new LinkedHashMap<String, byte[]>();

    public byte[] getMask(String mask) {
        // The map is keyed by the key as passed in, while the persistent store is looked up with
        // the SdkUtils.d result of that key.
        byte[] result = cache.get(mask);
        if (result == null) {
            String skey = SdkUtils.d(mask);
            String sdata = maskStore.get(skey, java.lang.String.class);
            // A missing value or the literal text "null" counts as a miss; misses are not cached,
            // so the store is read again on the next call.
            if (sdata != null && !sdata.contentEquals("null")) {
                result = SdkUtils.b(sdata);
                cache.put(mask, result);

            }
        }
        return result;
    }
}
