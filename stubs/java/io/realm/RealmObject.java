// Stand-in for Realm Java (io.realm:realm-android-library), which cannot run on this JVM: the base
// class of the stored models.
package io.realm;

public abstract class RealmObject {

  /** Set once the object is deleted from the store. */
  transient boolean removed;

  public RealmObject() {
  }

  public final boolean isValid() {
    return !removed;
  }

  public final void deleteFromRealm() {
    Realm.remove(this);
  }
}
