/*
 * When invoked, stores the entry's value in the shared sweepStakesInfo holder for whoever holds
 * that reference.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage

import kotlin.jvm.internal.Ref

class SweepstakesInfoSetter(
        private val sweepStakesInfo: Ref.ObjectRef<String>,
        private val entry: Map.Entry<String, String>) : () -> Unit {

    override fun invoke() {
        sweepStakesInfo.element = entry.value.toString()
    }
}
