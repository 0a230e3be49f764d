// Stand-in for Realm Java (io.realm:realm-android-library), which cannot run on this JVM: the list
// type of the models' list fields.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
