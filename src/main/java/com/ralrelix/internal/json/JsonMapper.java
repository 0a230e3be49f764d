/*
 * Wraps Gson with two sides, a reader and a writer, that are configured independently. Each side
 * builds a fresh Gson from its current naming settings on every call, so mappers added later still
 * take effect. On the reader side, readValue handles a class that has a FieldTypeHandler in three
 * steps: it pulls the listed fields out of the parsed JSON, lets Gson read the rest, then reads
 * each pulled field with its registered generic Type and sets it by reflection. The static
 * toString uses a new mapper, so it ignores the settings of any existing instance.
 */
package com.ralrelix.internal.json;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes the SDK's objects as JSON, field by field. The reader and the writer each take
 * property name mappers and generic field types.
 */
public class JsonMapper {
    public final Side reader = new Side();
    public final Side writer = new Side();

    public String writeValueAsString(Object value) throws JsonWriteException {
        try {
            // Gson reports write failures as unchecked exceptions; this turns them into the
            // checked JsonWriteException.
            return writer.gson(false).toJson(value);
        } catch (RuntimeException e) {
            throw new JsonWriteException(e);
        }
    }

    /**
     * For logs: the JSON of the value, indented when indent is positive, or its toString when it
     * cannot be written.
     */
    public static String toString(Object value, int indent) {
        try {
            // A new mapper has no name mappers, so fields appear under their Java names.
            return new JsonMapper().writer.gson(indent > 0).toJson(value);
        } catch (RuntimeException e) {
            return String.valueOf(value);
        }
    }

    /**
     * One direction of the mapper. An empty class list applies a mapper to every class.
     */
    public static class Side {
        private final Map<Class<?>, FieldTypeHandler> handlers = new HashMap<Class<?>, FieldTypeHandler>();
        private FieldNamingStrategy naming;
        private final Map<Class<?>, FieldNamingStrategy> namings = new HashMap<Class<?>, FieldNamingStrategy>();

        /**
         * A later handler for the same class replaces the earlier one. Unlike
         * addPropertyNameMapper, an empty array here registers nothing.
         */
        public void addClassHandler(FieldTypeHandler handler, Class[] classes) {
            for (Class<?> c : classes) {
                handlers.put(c, handler);
            }
        }

        public void addPropertyNameMapper(FieldNamingStrategy mapper, Class[] classes) {
            // With no classes, the mapper becomes the default for every class without its own
            // mapper; a second call without classes replaces that default.
            if (classes == null || classes.length == 0) {
                naming = mapper;
                return;
            }
            for (Class<?> c : classes) {
                namings.put(c, mapper);
            }
        }

        private String translate(Field f) {
            // The lookup uses the declaring class, so an inherited field follows its superclass.
            // For example, if Sub extends Base and only Sub has a mapper, Base's fields use the
            // default.
            FieldNamingStrategy m = namings.get(f.getDeclaringClass());
            if (m == null) {
                m = naming;
            }
            return m != null ? m.translateName(f) : f.getName();
        }

        private String jsonName(Class<?> type, String name) {
            try {
                return translate(type.getDeclaredField(name));
            } catch (NoSuchFieldException e) {
                return name;
            }
        }

        Gson gson(boolean pretty) {
            // NaN and infinite doubles are written out instead of making Gson throw.
            GsonBuilder builder = new GsonBuilder().serializeSpecialFloatingPointValues();
            // When no mapper is registered at all, Gson keeps its own default naming.
            if (naming != null || !namings.isEmpty()) {
                builder.setFieldNamingStrategy(new FieldNamingStrategy() {
                    @Override
                    public String translateName(Field f) {
                        return translate(f);
                    }
                });
            }
            if (pretty) {
                builder.setPrettyPrinting();
            }
            return builder.create();
        }

        public <T> T readValue(Class<T> type, String json) throws Exception {
            Gson gson = gson(false);
            FieldTypeHandler handler = handlers.get(type);
            if (handler == null) {
                return gson.fromJson(json, type);
            }
            // The JSON must be an object; a top-level array or primitive throws here.
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            Map<String, JsonElement> typed = new HashMap<String, JsonElement>();
            for (String name : handler.fieldTypes.keySet()) {
                // The lookup is keyed by the Java field name and removes the translated name. For
                // example, the field arrivalTimes under the lower-case-underscore mapper is
                // removed as arrival_times. Because jsonName uses getDeclaredField, an inherited
                // field is looked up untranslated.
                typed.put(name, object.remove(jsonName(type, name)));
            }
            // The pulled properties are gone from the object, so Gson leaves those fields at their
            // defaults for the typed pass below to fill.
            T value = gson.fromJson(object, type);
            for (Map.Entry<String, JsonElement> entry : typed.entrySet()) {
                // A property absent from the JSON is skipped. An explicit JSON null is a JsonNull
                // element, not Java null, so it passes and sets the field to null.
                if (entry.getValue() != null) {
                    // The field must be declared by the class itself; otherwise
                    // NoSuchFieldException leaves readValue.
                    Field field = type.getDeclaredField(entry.getKey());
                    field.setAccessible(true);
                    field.set(value, gson.fromJson(entry.getValue(), handler.fieldTypes.get(entry.getKey())));
                }
            }
            return value;
        }
    }
}
