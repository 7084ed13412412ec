// Stand-in for Firebase Dynamic Links (FirebaseDynamicLinks under the name m4.a_2): a() = getInstance.
package m4;

public class a_2 {

    public static DynamicLinks a() {
        return DynamicLinks.getInstance();
    }
}
