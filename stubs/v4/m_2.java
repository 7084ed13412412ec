// Stands in for Firestore's FieldValue.arrayUnion: adds the elements the stored list lacks.
package v4;

import java.util.ArrayList;
import java.util.List;

public class m_2 extends n_2 {
    public final List<Object> elements;

    public m_2(List<Object> elements) {
        this.elements = elements;
    }

    @Override
    public Object a(Object old) {
        List<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
        for (Object e : elements) {
            if (!list.contains(e)) {
                list.add(e);
            }
        }
        return list;
    }
}
