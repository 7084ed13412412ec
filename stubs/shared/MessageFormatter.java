// Stands in for Firestore's DocumentSnapshot.ServerTimestampBehavior holder: defaultBehavior = DEFAULT.
package shared;

public final class MessageFormatter {
    public static final Object defaultBehavior = m.D_2.a;
}
