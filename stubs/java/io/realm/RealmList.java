// Stand-in for Realm (realm-android-library runs only with its native code on Android devices): the list of linked objects a model holds.
package io.realm;

import java.util.ArrayList;

/**
 * An ordinary list even when held by a stored object; Realm's managed lists reject changes outside
 * a write transaction.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
