// Stand-in for FirebaseApp under the name H3.FirebaseAppInfo: ensureActive() is checkNotDeleted().
package H3;

public class FirebaseAppInfo extends firebasecore.FirebaseAppInfo {

    public void ensureActive() {
        checkNotDeleted();
    }
}
