// Stands in for Firebase Auth's user implementation (obfuscated): b holds the details, b.a the uid.
package T3;

public class e_2 extends S3.q {
    public final Info b = info;

    public e_2(String uid, String email, String phoneNumber) {
        super(uid, email, phoneNumber);
    }
}
