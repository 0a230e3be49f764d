/*
 * Attributes implementation that keeps string key-value pairs in a public, mutable HashMap.
 */
package com.ralrelix.sdk.attributes;

import com.ralrelix.android.Attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap implements Attributes {

    public Map<String, String> values = new HashMap<String, String>();

}
