/*
 * Builds a Moshi adapter factory that makes parsing of one given class lenient. It claims only
 * that class and leaves every other type to the rest of the factory chain.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class LenientAdapter {
    companion object {
        @JvmStatic
        fun <T> newFactory(type: Class<T>): JsonAdapter.Factory {
            return object : JsonAdapter.Factory {
                override fun create(requestedType: Type,
                                    annotations: Set<Annotation>,
                                    moshi: Moshi): JsonAdapter<*>? {
                    // Matching is by exact Type equality, so subtypes and parameterized types are
                    // not handled. Returning null tells Moshi to try later factories.
                    if (type != requestedType) return null

                    // Uses the next factory able to handle the type and wraps its adapter as lenient
                    return moshi.nextAdapter<Any>(this, type, annotations).lenient()
                }
            }
        }
    }
}
