// Plain type standing in for a library internal (library internal; never created by a screen).
package com.google.firebase.iid;

public class FirebaseInstanceId {
    public static instanceid.InstanceIdStore j;
}
