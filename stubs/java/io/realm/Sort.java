// Stand-in for Realm Java (io.realm:realm-android-library), which cannot run on this JVM.
package io.realm;

public enum Sort {
  ASCENDING,
  DESCENDING
}
