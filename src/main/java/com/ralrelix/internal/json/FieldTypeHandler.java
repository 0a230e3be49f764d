package com.ralrelix.internal.json;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Gives the JSON reader the type of generic fields, by field name.
 */
public class FieldTypeHandler {
    public final Map<String, Type> fieldTypes = new HashMap<String, Type>();
}
