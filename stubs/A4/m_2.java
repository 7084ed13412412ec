// Stands in for Firestore's model Document under its obfuscated name: e is its data, f(path) one Value.
package A4;

import java.util.Map;

import model.DocumentSnapshotData;

import x5.k0_2;

public class m_2 extends DocumentSnapshotData {
    public final m_2 e = this;

    public m_2(Map<String, Object> fields) {
        super(fields);
    }

    public k0_2 f(String path) {
        return data.get(path);
    }
}
