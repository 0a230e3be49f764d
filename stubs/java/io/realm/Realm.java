// Stand-in for Realm Java (io.realm:realm-android-library), whose native engine and Gradle-only
// class rewriting cannot run on this JVM: keeps the objects in this process, one table per class.
package io.realm;

import android.content.Context;
import io.realm.annotations.PrimaryKey;
import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

  public interface Transaction {
    void execute(Realm realm);
  }

  static Context applicationContext;
  private static RealmConfiguration defaultConfiguration;
  /**
   * Every configuration shares these tables, unlike Realm, where each configuration opens its own
   * file.
   */
  private static final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
  private static final ReentrantLock writeLock = new ReentrantLock();
  /** Like Realm, one instance per thread, counted: it closes when every opener has closed it. */
  private static final ThreadLocal<Realm> threadInstance = new ThreadLocal<>();

  private final RealmConfiguration configuration;
  private int openCount;
  private boolean closed;

  private Realm(RealmConfiguration configuration) {
    this.configuration = configuration;
  }

  public static synchronized void init(Context context) {
    if (context == null) {
      throw new IllegalArgumentException("Non-null context required.");
    }
    applicationContext = context.getApplicationContext();
    defaultConfiguration = new RealmConfiguration.Builder().build();
  }

  /**
   * A null configuration is accepted here, unlike Realm, which throws IllegalArgumentException.
   */
  public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
    defaultConfiguration = configuration;
  }

  public static Realm getDefaultInstance() {
    RealmConfiguration configuration;
    synchronized (Realm.class) {
      configuration = defaultConfiguration;
    }
    if (configuration == null) {
      throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
    }
    Realm realm = threadInstance.get();
    if (realm == null) {
      realm = new Realm(configuration);
      threadInstance.set(realm);
    }
    realm.openCount++;
    return realm;
  }

  /** Drops every stored object; the store lives only in this process, so no file is kept. */
  public static boolean deleteRealm(RealmConfiguration configuration) {
    // The configuration is ignored and open instances do not stop the drop, unlike Realm, which
    // throws IllegalStateException while any instance is open.
    synchronized (tables) {
      for (List<RealmObject> table : tables.values()) {
        for (RealmObject object : table) {
          object.removed = true;
        }
      }
      tables.clear();
    }
    return true;
  }

  public RealmConfiguration getConfiguration() {
    return configuration;
  }

  /**
   * Only the closed flag is checked, unlike Realm, which also throws when an instance is used from
   * another thread.
   */
  public void checkIfValid() {
    if (closed) {
      throw new IllegalStateException(
          "This Realm instance has already been closed, making it unusable.");
    }
  }

  @Override
  public void close() {
    if (!closed && --openCount == 0) {
      closed = true;
      threadInstance.remove();
    }
  }

  public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
    checkIfValid();
    return new RealmQuery<>(clazz);
  }

  public void beginTransaction() {
    checkIfValid();
    // The lock is reentrant, so a nested begin on one thread succeeds here, unlike Realm, which
    // throws IllegalStateException.
    writeLock.lock();
  }

  public void commitTransaction() {
    writeLock.unlock();
  }

  /** The store keeps no undo log: a transaction that throws keeps what it wrote before. */
  public void executeTransaction(Transaction transaction) {
    beginTransaction();
    try {
      transaction.execute(this);
    } finally {
      commitTransaction();
    }
  }

  /** Runs the transaction at once on the calling thread, so it is done when this returns. */
  public void executeTransactionAsync(Transaction transaction) {
    executeTransaction(transaction);
  }

  /**
   * The argument itself is stored and returned, and no write transaction is needed, unlike Realm,
   * which requires one and returns a managed copy.
   */
  public <E extends RealmObject> E copyToRealm(E object) {
    insert(object);
    return object;
  }

  public void insert(RealmObject object) {
    synchronized (tables) {
      if (!isStored(object)) {
        tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
      }
    }
  }

  /** With a @PrimaryKey field, an object of the same key takes the new values in place. */
  public void insertOrUpdate(RealmObject object) {
    synchronized (tables) {
      Field key = null;
      for (Field field : fields(object.getClass())) {
        if (field.isAnnotationPresent(PrimaryKey.class)) {
          key = field;
        }
      }
      if (key != null) {
        Object value = read(object, key);
        for (RealmObject stored : tables.getOrDefault(object.getClass(), new ArrayList<>())) {
          if (java.util.Objects.equals(value, read(stored, key))) {
            for (Field field : fields(object.getClass())) {
              try {
                field.set(stored, field.get(object));
              } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
              }
            }
            return;
          }
        }
      }
      insert(object);
    }
  }

  private static boolean isStored(RealmObject object) {
    for (RealmObject stored : tables.getOrDefault(object.getClass(), new ArrayList<>())) {
      if (stored == object) {
        return true;
      }
    }
    return false;
  }

  static void remove(RealmObject object) {
    synchronized (tables) {
      List<RealmObject> table = tables.get(object.getClass());
      if (table != null) {
        table.removeIf(stored -> stored == object);
      }
      object.removed = true;
    }
  }

  @SuppressWarnings("unchecked")
  static <E extends RealmObject> List<E> rows(Class<E> clazz) {
    synchronized (tables) {
      return new ArrayList<>((List<E>) tables.getOrDefault(clazz, new ArrayList<>()));
    }
  }

  /** The model's own fields, the ones Realm keeps as columns. */
  static List<Field> fields(Class<?> clazz) {
    List<Field> result = new ArrayList<>();
    for (Class<?> c = clazz; c != RealmObject.class && c != null; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
          field.setAccessible(true);
          result.add(field);
        }
      }
    }
    return result;
  }

  static Object read(Object object, String fieldName) {
    for (Field field : fields(object.getClass())) {
      if (field.getName().equals(fieldName)) {
        return read(object, field);
      }
    }
    throw new IllegalArgumentException(
        "Invalid field name: '" + fieldName + "' in " + object.getClass().getSimpleName());
  }

  private static Object read(Object object, Field field) {
    try {
      return field.get(object);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
