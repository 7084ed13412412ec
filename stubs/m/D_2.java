// Stands in for Firestore's DocumentSnapshot.ServerTimestampBehavior (obfuscated).
package m;

public enum D_2 {
    a
}
