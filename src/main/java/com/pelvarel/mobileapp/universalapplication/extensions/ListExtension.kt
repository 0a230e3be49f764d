/*
 * Runs a callback only for a non-null, non-empty collection, keeping its type.
 */
package com.pelvarel.mobileapp.universalapplication.extensions

fun <E, T: Collection<E>> T?.ifNotEmpty(func: (T) -> Unit) {
    if (this != null && !this.isEmpty()) {
        func(this)
    }
}
