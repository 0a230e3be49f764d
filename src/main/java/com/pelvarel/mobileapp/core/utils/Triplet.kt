package com.pelvarel.mobileapp.core.utils

/**
 * Creates a Tuple of three selected objects.
 * It is useful when we want to return multiple values from a function.
 */
class Triplet<out F, out S, out T>(val first: F, val second: S, val third: T) {

    /**
     * Two triplets are equal when all three members are equal by their own equals, so this stays
     * consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Triplet<*, *, *>) {
            return false
        }
        return first == other.first && second == other.second && third == other.third
    }

    override fun hashCode(): Int {
        val firstHash = first?.hashCode() ?: 0
        val secondHash = second?.hashCode() ?: 0
        val thirdHash = third?.hashCode() ?: 0
        // Null members hash as 0. Swapping members keeps the hash, e.g. (1, 2, 3) and (3, 2, 1)
        // both give 0.
        return firstHash xor secondHash xor thirdHash
    }

    companion object {
        private fun <A, B> equals(a: A?, b: B?): Boolean {
            return a == null && b == null || a != null && a == b
        }

        fun <F, S, T> create(first: F, second: S, third: T): Triplet<F, S, T> {
            return Triplet(first, second, third)
        }
    }
}
