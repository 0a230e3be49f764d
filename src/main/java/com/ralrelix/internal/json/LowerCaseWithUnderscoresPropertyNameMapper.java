package com.ralrelix.internal.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * Names JSON properties in lower case with underscores: arrivalTime becomes arrival_time.
 */
public class LowerCaseWithUnderscoresPropertyNameMapper implements FieldNamingStrategy {
    @Override
    public String translateName(Field field) {
        return FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES.translateName(field);
    }
}
