package com.ralrelix.android;

import com.ralrelix.proguard.Keep;

/**
 * A communication as the app sees it.
 */
public class Communication implements Keep {
}
