// Stand-in for Realm (realm-android-library runs only with its native code on Android devices): base of the stored model classes; an object read from a Realm is managed until it is deleted.
package io.realm;

public abstract class RealmObject {
    /**
     * Field writes on a managed object are never checked here, whereas Realm throws
     * IllegalStateException when one is changed outside a write transaction.
     */
    transient boolean managed;

    // An unmanaged object is always valid; a managed one while it is still stored.
    public boolean isValid() {
        return !managed || RealmStore.contains(this);
    }
}
