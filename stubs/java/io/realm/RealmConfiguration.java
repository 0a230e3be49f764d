// Stand-in for Realm Java (io.realm:realm-android-library), which cannot run on this JVM.
package io.realm;

public class RealmConfiguration {

  private final long schemaVersion;
  private final RealmMigration migration;

  private RealmConfiguration(long schemaVersion, RealmMigration migration) {
    this.schemaVersion = schemaVersion;
    this.migration = migration;
  }

  public static class Builder {
    private long schemaVersion;
    private RealmMigration migration;

    public Builder() {
      if (Realm.applicationContext == null) {
        throw new IllegalStateException(
            "Call `Realm.init(Context)` before creating a RealmConfiguration");
      }
    }

    /**
     * A negative version is kept here, unlike Realm, which throws IllegalArgumentException.
     */
    public Builder schemaVersion(long schemaVersion) {
      this.schemaVersion = schemaVersion;
      return this;
    }

    public Builder migration(RealmMigration migration) {
      this.migration = migration;
      return this;
    }

    public RealmConfiguration build() {
      return new RealmConfiguration(schemaVersion, migration);
    }
  }
}
