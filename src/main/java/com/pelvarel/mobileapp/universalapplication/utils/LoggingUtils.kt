/*
 * Turns a Bundle or an Intent into readable text for logging. bundleToString writes key=value
 * pairs. It expands primitive and object arrays element by element and recurses into nested
 * bundles. intentToString adds the intent's own text before its extras.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Intent
import android.os.Bundle

import java.util.Arrays

/**
 * A null bundle gives "Bundle[null]" and an empty one gives "Bundle[]". For example, a=1 and
 * b=int[]{2,3} give "Bundle[a=1, b=[2, 3]]", with keys in keySet order.
 */
fun bundleToString(bundle: Bundle?): String {
    val out = StringBuilder("Bundle[")

    if (bundle == null) {
        out.append("null")
    } else {
        var first = true
        for (key in bundle.keySet()) {
            if (!first) {
                out.append(", ")
            }

            out.append(key).append('=')

            val value = bundle.get(key)

            // Arrays are expanded with Arrays.toString because an array's default toString shows
            // only its type and hash.
            when (value) {
                is IntArray -> out.append(Arrays.toString(value))
                is ByteArray -> out.append(Arrays.toString(value))
                is BooleanArray -> out.append(Arrays.toString(value))
                is ShortArray -> out.append(Arrays.toString(value))
                is LongArray -> out.append(Arrays.toString(value))
                is FloatArray -> out.append(Arrays.toString(value))
                is DoubleArray -> out.append(Arrays.toString(value))
                is Array<*> -> out.append(Arrays.toString(value))
                is Bundle -> out.append(bundleToString(value))
                else -> out.append(value)
            }

            first = false
        }
    }

    out.append("]")
    return out.toString()
}

/**
 * Returns null for a null intent. An intent without extras ends in "Bundle: Bundle[null]".
 */
fun intentToString(intent: Intent?): String? {
    return if (intent == null) {
        null
    } else "Intent: $intent Bundle: " + bundleToString(intent.extras)
}
