/*
 * Wraps a JSON mapper set up so CacheEntry objects serialize and deserialize with their value
 * field typed as the given class.
 */
package com.ralrelix.sdk.cache;

import com.ralrelix.internal.cache.CacheEntry;
import com.ralrelix.internal.json.FieldTypeHandler;
import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.sdk.logging.Logger2;

public class CacheJsonMapper<T> {

    public static final Logger2 LOGGER = new Logger2(CacheJsonMapper.class.getName());

    public JsonMapper jsonMapper = new JsonMapper();

    public CacheJsonMapper(Class<T> cls) {
        // Tells the mapper which type the generic "value" field of a CacheEntry holds.
        FieldTypeHandler handler = new FieldTypeHandler();
        handler.fieldTypes.put("value", cls);
        JsonMapper mapper = jsonMapper;
        Class[] classes = {CacheEntry.class};
        // The same handler goes on both reader and writer so written and read entries are typed
        // alike; PreferencesCache uses this mapper for its put and get.
        mapper.reader.addClassHandler(handler, classes);
        mapper.writer.addClassHandler(handler, classes);
    }
}
