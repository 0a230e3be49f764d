package com.ralrelix.sdk.util2;

import java.util.Random;

public class RandomSource {
    public Random r;
    public long seed;

    /**
     * seed is stored, and r is created from it.
     */
    public RandomSource(long seed) {
        this.seed = seed;
        this.r = new Random(seed);
    }
}
