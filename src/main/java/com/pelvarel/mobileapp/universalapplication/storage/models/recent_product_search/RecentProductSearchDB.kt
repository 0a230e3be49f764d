/*
 * Realm row for one recent product search, holding the search text and when it was last used.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.recent_product_search

import io.realm.RealmObject

open class RecentProductSearchDB(timeStamp: Long = 0L, searchTerms: String? = null) : RealmObject() {
    var searchTerms: String? = null
    var timeStamp: Long = 0L

    init {
        this.timeStamp = timeStamp
        this.searchTerms = searchTerms
    }
}
