/*
 * Keeps one process-wide JsonMapper, built lazily, whose reader and writer share the same
 * lower-case, underscore-separated property name mapper.
 */
package com.ralrelix.sdk.util;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.json.LowerCaseWithUnderscoresPropertyNameMapper;

public class JsonMapperHolder {

    public static JsonMapper mapper;

    /**
     * Returns the shared JsonMapper, creating it on first use with lower-case,
     * underscore-separated property names.
     *
     * @return JsonMapper instance
     */
    public static synchronized JsonMapper getMapper() {
        // Because the method is synchronized, concurrent first calls create and configure only one
        // mapper.
        if (JsonMapperHolder.mapper == null) {
            JsonMapperHolder.mapper = new JsonMapper();
            LowerCaseWithUnderscoresPropertyNameMapper nameMapper = new LowerCaseWithUnderscoresPropertyNameMapper();
            Class[] classes = new Class[0];
            JsonMapperHolder.mapper.writer.addPropertyNameMapper(nameMapper, classes);
            // Registering the same name mapper on both sides keeps the names read back matching
            // the names written.
            JsonMapperHolder.mapper.reader.addPropertyNameMapper(nameMapper, classes);
        }
        return JsonMapperHolder.mapper;
    }
}
