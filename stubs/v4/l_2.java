// Stands in for Firestore's FieldPath under its obfuscated name: a(String) makes one, field a is the path.
package v4;

public class l_2 extends FieldPathFactory {
    public final String a;

    public l_2(String path) {
        super(path);
        a = path;
    }

    public static l_2 a(String path) {
        return new l_2(path);
    }
}
