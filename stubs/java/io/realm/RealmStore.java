// Stand-in for Realm (realm-android-library runs only with its native code on Android devices): the in-memory tables of all Realm instances, and the copying of objects into and out of them.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    // One writer at a time, as in Realm.
    static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    /**
     * All rows live only in this static map for the life of the process; Realm keeps them in a
     * file, so unlike Realm nothing here survives a restart.
     */
    private static final Map<Class<?>, List<RealmObject>> TABLES = new HashMap<>();

    private RealmStore() {
    }

    static synchronized List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> rows = TABLES.get(clazz);
        return rows == null ? new ArrayList<RealmObject>() : new ArrayList<>(rows);
    }

    private static List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = TABLES.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            TABLES.put(clazz, rows);
        }
        return rows;
    }

    static synchronized boolean contains(RealmObject object) {
        List<RealmObject> rows = TABLES.get(object.getClass());
        if (rows == null) return false;
        for (RealmObject row : rows) if (row == object) return true;
        return false;
    }

    static synchronized void remove(RealmObject object) {
        List<RealmObject> rows = TABLES.get(object.getClass());
        if (rows == null) return;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                rows.remove(i);
                return;
            }
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : persistedFields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : persistedFields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments", e);
        }
    }

    // Copies source and everything it links to into the tables; objects with a primary key already stored are updated.
    @SuppressWarnings("unchecked")
    static synchronized <E extends RealmObject> E copyToRealm(E source) {
        return (E) copy(source, true, new IdentityHashMap<Object, Object>());
    }

    // A detached copy of a stored object and everything it links to.
    @SuppressWarnings("unchecked")
    static synchronized <E extends RealmObject> E copyFromRealm(E managed) {
        return (E) copy(managed, false, new IdentityHashMap<Object, Object>());
    }

    private static RealmObject copy(RealmObject source, boolean toRealm, Map<Object, Object> done) {
        if (source == null) return null;
        Object already = done.get(source);
        if (already != null) return (RealmObject) already;
        if (toRealm && source.managed && contains(source)) return source;
        Class<?> clazz = source.getClass();
        RealmObject target = null;
        if (toRealm) {
            Field key = primaryKey(clazz);
            if (key != null) {
                Object keyValue = read(key, source);
                for (RealmObject row : rows(clazz)) {
                    if (sameValue(read(key, row), keyValue)) {
                        target = row;
                        break;
                    }
                }
            }
            if (target == null) {
                target = newInstance(clazz);
                target.managed = true;
                // The new row, like a row found by its key, is the same Java object that every
                // later query returns, from any Realm instance or thread; Realm instead gives each
                // instance its own object.
                rows(clazz).add(target);
            }
        } else {
            target = newInstance(clazz);
        }
        done.put(source, target);
        for (Field f : persistedFields(clazz)) {
            write(f, target, copyValue(read(f, source), toRealm, done));
        }
        return target;
    }

    private static Object copyValue(Object value, boolean toRealm, Map<Object, Object> done) {
        if (value instanceof RealmObject) return copy((RealmObject) value, toRealm, done);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) list.add(copyValue(element, toRealm, done));
            return list;
        }
        if (value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof byte[]) return ((byte[]) value).clone();
        return value;
    }

    // The stored state at the start of a write transaction, so that it can be rolled back.
    static final class Snapshot {
        private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        private final Map<RealmObject, Object[]> values = new IdentityHashMap<>();
    }

    static synchronized Snapshot snapshot() {
        Snapshot s = new Snapshot();
        for (Map.Entry<Class<?>, List<RealmObject>> table : TABLES.entrySet()) {
            s.tables.put(table.getKey(), new ArrayList<>(table.getValue()));
            List<Field> fields = persistedFields(table.getKey());
            for (RealmObject row : table.getValue()) {
                Object[] vals = new Object[fields.size() * 2];
                for (int i = 0; i < fields.size(); i++) {
                    Object v = read(fields.get(i), row);
                    vals[2 * i] = v;
                    vals[2 * i + 1] = v instanceof RealmList ? new ArrayList<>((RealmList<?>) v) : null;
                }
                s.values.put(row, vals);
            }
        }
        return s;
    }

    @SuppressWarnings("unchecked")
    static synchronized void restore(Snapshot s) {
        TABLES.clear();
        TABLES.putAll(s.tables);
        for (Map.Entry<RealmObject, Object[]> entry : s.values.entrySet()) {
            List<Field> fields = persistedFields(entry.getKey().getClass());
            Object[] vals = entry.getValue();
            for (int i = 0; i < fields.size(); i++) {
                Object v = vals[2 * i];
                if (v instanceof RealmList) {
                    RealmList<Object> list = (RealmList<Object>) v;
                    list.clear();
                    list.addAll((List<Object>) vals[2 * i + 1]);
                }
                write(fields.get(i), entry.getKey(), v);
            }
        }
    }
}
