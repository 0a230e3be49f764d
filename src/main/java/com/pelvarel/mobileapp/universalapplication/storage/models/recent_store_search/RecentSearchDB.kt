/*
 * Realm record of one search string and the millisecond time it was last used, which orders the
 * recent-search history.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search

import io.realm.RealmObject

open class RecentSearchDB : RealmObject {

    var timeStamp: Long = 0
    var searchTerms: String? = null


    constructor() {
    }

    constructor(timeStamp: Long, searchTerms: String?) {
        this.timeStamp = timeStamp
        this.searchTerms = searchTerms
    }

}
