/*
 * An exception built only through its Builder, which joins parts with "|\n" and writes pairs as
 * "key: value", so append("a").append("k", "v") yields "a|\nk: v".
 */
package com.pelvarel.mobileapp.core.utils

class PelvaRelException private constructor(message: String) :
    Exception(message) {
    class Builder {
        private var builder = ""
        fun append(value: String): Builder {
            if (builder.isNotEmpty()) {
                builder += "|\n"
            }
            builder += value
            return this
        }

        fun append(key: String, value: String): Builder {
            return append("$key: $value")
        }

        fun build(): PelvaRelException {
            return PelvaRelException(builder)
        }
    }
}
