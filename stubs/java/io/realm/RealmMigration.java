// Stand-in for Realm Java (io.realm:realm-android-library), which cannot run on this JVM. The store
// lives only in this process and always starts at the current schema, so no migration runs.
package io.realm;

public interface RealmMigration {
  void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
