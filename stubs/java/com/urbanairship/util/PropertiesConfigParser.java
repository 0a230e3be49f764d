// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: reads a .properties config from the app's assets.
package com.urbanairship.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PropertiesConfigParser {

    private final Map<String, String> values = new HashMap<>();

    private PropertiesConfigParser(Properties properties) {
        for (String name : properties.stringPropertyNames()) {
            values.put(name, properties.getProperty(name).trim());
        }
    }

    public static PropertiesConfigParser fromAssets(Context context, String fileName) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = context.getResources().getAssets().open(fileName)) {
            properties.load(in);
        }
        return new PropertiesConfigParser(properties);
    }

    public Map<String, String> getValues() {
        return values;
    }
}
