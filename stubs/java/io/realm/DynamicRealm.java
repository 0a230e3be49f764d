// Stand-in for Realm Java (io.realm:realm-android-library), which cannot run on this JVM: the
// untyped view of a Realm that a migration is given.
package io.realm;

public class DynamicRealm {

  private final RealmSchema schema = new RealmSchema();

  DynamicRealm() {
  }

  public RealmSchema getSchema() {
    return schema;
  }
}
