package com.pelvarel.mobileapp.webservice.storage.queueit

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Database representation of QueueIt: the waiting-room token kept for one event.
 */
open class QueueItDB(
        @PrimaryKey var event: String? = null,
        var token: String? = null,
        var target: String? = null
) : RealmObject()
