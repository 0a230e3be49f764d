// Stand-in for Realm Java (io.realm:realm-android-library), which cannot run on this JVM: a query
// over one stored class, matching and sorting on the objects' field values.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

  private final Class<E> clazz;
  private final List<Predicate<E>> conditions = new ArrayList<>();
  private Comparator<E> order;

  RealmQuery(Class<E> clazz) {
    this.clazz = clazz;
  }

  public RealmQuery<E> equalTo(String fieldName, String value) {
    conditions.add(object -> Objects.equals(Realm.read(object, fieldName), value));
    return this;
  }

  /** Nulls come first in ascending order. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
    Comparator<E> ascending = Comparator.comparing(
        object -> (Comparable) Realm.read(object, fieldName),
        Comparator.nullsFirst(Comparator.naturalOrder()));
    order = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
    return this;
  }

  public RealmResults<E> findAll() {
    List<E> found = new ArrayList<>();
    for (E object : Realm.rows(clazz)) {
      if (conditions.stream().allMatch(condition -> condition.test(object))) {
        found.add(object);
      }
    }
    if (order != null) {
      found.sort(order);
    }
    return new RealmResults<>(found);
  }

  public E findFirst() {
    RealmResults<E> results = findAll();
    return results.isEmpty() ? null : results.get(0);
  }
}
