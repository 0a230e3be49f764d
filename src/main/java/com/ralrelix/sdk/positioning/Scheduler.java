package com.ralrelix.sdk.positioning;

/**
 * What runs the location checks, as the strategies see it.
 */
public interface Scheduler {
    void delayNextCheck(long delay);
}
