// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (k5.g_2): field a is the minimum fetch interval in seconds.
package k5;

public class g_2 {
    public long a = l5.h.i;

    public long getMinimumFetchIntervalInSeconds() {
        return a;
    }
}
