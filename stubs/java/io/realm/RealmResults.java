// Stand-in for Realm (realm-android-library runs only with its native code on Android devices): the objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        // A fixed copy that other writes never change, unlike Realm's auto-updating results.
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    // Deletes every object found; needs an open write transaction. True when something was deleted.
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (items.isEmpty()) return false;
        for (E item : items) RealmStore.remove((RealmObject) item);
        items.clear();
        return true;
    }
}
