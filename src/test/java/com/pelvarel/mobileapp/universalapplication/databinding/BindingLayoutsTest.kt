/*
 * Inflates several screens' generated view bindings under the app theme and checks that each
 * binding's included-layout property resolves to a root view, so a layout whose include id or
 * nesting breaks fails here.
 */
package com.pelvarel.mobileapp.universalapplication.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.pelvarel.mobileapp.universalapplication.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each binding's own inflate finds every view it requires, in its included layouts too. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * Wrapping the application in AppTheme lets layouts that resolve theme attributes inflate, and
     * one inflater serves every binding below.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun bindingsFromSeveralScreensInflateWithTheirIncludes() {
        assertNotNull(FragmentUpcomingProductPdpBinding.inflate(inflater).entryOptionsInclude.root)
        assertNotNull(FragmentHeadStartBinding.inflate(inflater).includeHeadStartStatus.root)
        // This include sits one level deeper, inside the call-out's own include, so both nested
        // bindings must resolve.
        assertNotNull(LayoutPdpFindInStoreBinding.inflate(inflater).clBopisChoiceCallOut.includePdpBopisNearbyStores.root)
        assertNotNull(RecyclerViewItemShoeReleaseReservationStatusBinding.inflate(inflater).reservationInfo.root)
        assertNotNull(FragmentReservationResultsBinding.inflate(inflater).includeAwarded.root)
    }
}
