// Stand-in for InstanceIdResult of Firebase instance id (firebase-iid; served only AndroidX-based).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
