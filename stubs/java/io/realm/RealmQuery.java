// Stand-in for Realm (realm-android-library runs only with its native code on Android devices): a query on the stored objects of one model class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        fields.add(RealmStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        for (RealmObject object : RealmStore.table(clazz)) {
            if (matches(object)) found.add(clazz.cast(object));
        }
        return new RealmResults<>(realm, found);
    }

    // The first object found, or null.
    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean matches(RealmObject object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!RealmStore.sameValue(RealmStore.read(fields.get(i), object), values.get(i))) return false;
        }
        return true;
    }
}
