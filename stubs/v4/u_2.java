// Stands in for FirebaseFirestoreSettings(.Builder): the settings are kept, nothing else uses them.
package v4;

public final class u_2 {
    public boolean c = true;

    public u_2 a() {
        return this;
    }
}
