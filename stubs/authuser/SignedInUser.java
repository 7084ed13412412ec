// Stands in for Firebase Auth's user implementation under another name: info.uid is the uid.
package authuser;

public class SignedInUser extends T3.e_2 {
    public SignedInUser(String uid, String email, String phoneNumber) {
        super(uid, email, phoneNumber);
    }
}
