/*
 * Carries a missing-data message built the same way: Builder.append adds "|\n" only between parts,
 * so a single append("id", "42") gives "id: 42", and an empty builder gives an empty message.
 */
package com.pelvarel.mobileapp.core.utils

class PelvaRelMissingDataException private constructor(message: String) :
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

        fun build(): PelvaRelMissingDataException {
            return PelvaRelMissingDataException(builder)
        }
    }
}
