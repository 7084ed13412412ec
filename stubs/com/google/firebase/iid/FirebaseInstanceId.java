// Plain type standing in for Firebase Instance ID internals (library internal; never created by a screen).
package com.google.firebase.iid;

public class FirebaseInstanceId {
    public static instanceid.InstanceIdStore j;
}
