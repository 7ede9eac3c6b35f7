// Stand-in for firebase-iid's InstanceIdResult (served firebase-iid is androidx-only): the instance id and its token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
