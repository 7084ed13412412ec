// Stands in for Firestore's DocumentSnapshot under its obfuscated name and members.
package v4;

import app.time.DateRequest;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

import A4.m_2;

public class i_2 extends DocumentData {
    public final FirebaseFirestore a;
    public final m_2 c;

    public i_2(FirebaseFirestore firestore, String id, Map<String, Object> fields) {
        super(firestore, id, fields);
        a = firestore;
        c = (m_2) document;
    }

    public boolean b(String field) {
        return contains(field);
    }

    public boolean c() {
        return exists();
    }

    public Double f(String field) {
        return getDouble(field);
    }

    public String g() {
        return getId();
    }

    public Long h(String field) {
        return getLong(field);
    }

    public String i(String field) {
        return getString(field);
    }

    public DateRequest j(String field) {
        return getTimestamp(field);
    }
}
