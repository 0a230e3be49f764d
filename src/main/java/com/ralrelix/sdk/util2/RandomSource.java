package com.ralrelix.sdk.util2;

import java.util.Random;

public class RandomSource {
    public Random r;
    public long seed;

    /**
     * seed is stored, but r is created without it.
     */
    public RandomSource(long seed) {
        this.seed = seed;
        this.r = new Random();
    }
}
