// Stands in for Firestore's FieldValue factory (obfuscated): a = delete(), b = serverTimestamp().
package v4;

import app.time.DateRequest;

import java.util.Date;

public final class q {
    public static final n_2 a = new n_2();
    public static final n_2 b = new n_2() {
        @Override
        public Object a(Object old) {
            return new DateRequest(new Date());
        }
    };
}
