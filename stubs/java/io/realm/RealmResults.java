// Stand-in for Realm Java (io.realm:realm-android-library), which cannot run on this JVM: the
// objects a query found, in its order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

  private final List<E> objects;

  RealmResults(List<E> objects) {
    this.objects = objects;
  }

  @Override
  public E get(int index) {
    return objects.get(index);
  }

  @Override
  public int size() {
    return objects.size();
  }

  public E first() {
    if (objects.isEmpty()) {
      throw new IndexOutOfBoundsException("No results were found.");
    }
    return objects.get(0);
  }

  public boolean deleteAllFromRealm() {
    boolean deleted = !objects.isEmpty();
    for (E object : objects) {
      Realm.remove(object);
    }
    objects.clear();
    return deleted;
  }
}
