// Stand-in for Realm Java (io.realm:realm-android-library), which cannot run on this JVM: the
// classes of a schema by name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

  private final Map<String, RealmObjectSchema> classes = new HashMap<>();

  RealmSchema() {
  }

  /** Null when no class has that name. */
  public RealmObjectSchema get(String className) {
    return classes.get(className);
  }

  public RealmObjectSchema create(String className) {
    RealmObjectSchema objectSchema = new RealmObjectSchema();
    classes.put(className, objectSchema);
    return objectSchema;
  }
}
