// Stand-in for Realm Java (io.realm:realm-android-library), which cannot run on this JVM: the
// one schema class. It records which fields are required, the one thing a migration reads back.
package io.realm;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class RealmObjectSchema {

  private final Set<String> required = new HashSet<>();

  RealmObjectSchema() {
  }

  /** Primitive types (boolean.class, int.class...) are required, as in Realm. */
  public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
    if (fieldType.isPrimitive() || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED)) {
      required.add(fieldName);
    }
    return this;
  }

  public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
    return this;
  }

  public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
    return this;
  }

  public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
    return this;
  }

  public RealmObjectSchema addPrimaryKey(String fieldName) {
    return this;
  }

  public boolean isRequired(String fieldName) {
    return required.contains(fieldName);
  }

  public RealmObjectSchema setRequired(String fieldName, boolean isRequired) {
    if (isRequired) {
      required.add(fieldName);
    } else {
      required.remove(fieldName);
    }
    return this;
  }

  public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
    return setRequired(fieldName, !nullable);
  }
}
