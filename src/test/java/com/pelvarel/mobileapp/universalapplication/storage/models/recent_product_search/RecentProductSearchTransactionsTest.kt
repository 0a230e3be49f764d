/*
 * Checks the recent product search store against a Realm set up for the test. Terms saved one
 * after another come back newest first. A repeated term moves to the top instead of being stored
 * twice, and no more than five terms are kept.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.recent_product_search

import com.pelvarel.mobileapp.universalapplication.storage.RealmUtils
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecentProductSearchTransactionsTest {

    private lateinit var realm: Realm

    @Before
    fun setUp() {
        RealmUtils.setup(RuntimeEnvironment.getApplication())
        // The default instance is opened only after RealmUtils.setup has been given the test
        // application.
        realm = Realm.getDefaultInstance()
    }

    @After
    fun tearDown() {
        Realm.deleteRealm(realm.configuration)
        realm.close()
    }

    @Test
    fun searchesComeBackNewestFirstAndTheOldestGoesPastFive() {
        // "boots" again only moves to the top; "hoodie" is the sixth term and evicts "runners".
        for (term in listOf("boots", "runners", "slides", "boots", "socks", "caps", "hoodie")) {
            RecentProductSearchTransactions.saveRecentProductSearchToDB(realm, term)
            // The 2 ms pause keeps two saves from sharing one millisecond, so their order can be
            // told apart by time.
            Thread.sleep(2)
        }
        assertEquals(
            listOf("hoodie", "caps", "socks", "boots", "slides"),
            RecentProductSearchTransactions.getRecentProductSearchesFromDB(realm).map { it.searchTerms }
        )
    }
}
