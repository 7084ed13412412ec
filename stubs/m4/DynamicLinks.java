// Stand-in for Firebase Dynamic Links (FirebaseDynamicLinks, here as m4.DynamicLinks): the one instance is an n4.h.
package m4;

public class DynamicLinks {
    private static DynamicLinks instance;

    public static synchronized DynamicLinks getInstance() {
        if (instance == null) {
            instance = new n4.h();
        }
        return instance;
    }
}
