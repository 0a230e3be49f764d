// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the platform's key-value storage.
package com.adobe.marketing.mobile;

interface LocalStorageService {

    interface DataStore {
        String getString(String key, String defaultValue);

        void remove(String key);
    }
}
