/*
 * Reads a JSON string into the given class through JsonMapper's reader, logging the exception
 * message and returning null on any failure.
 */
package com.ralrelix.sdk.listeners;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.sdk.logging.Logger2;

public class JsonDeserializer {
    public static final Logger2 log = new Logger2(JsonDeserializer.class.getName());

    public final JsonMapper jsonMapper;

    public JsonDeserializer(JsonMapper mapper) {
        this.jsonMapper = mapper;
    }

    public <T> T fromJson(String jsonData, Class<T> typeRef) {
        T obj = null;
        try {
            obj = (T) jsonMapper.reader.readValue(typeRef, jsonData);
        } catch (Exception e) {
            log.logger.error(e.getMessage(), new Object[0]);
        }
        return obj;
    }
}
