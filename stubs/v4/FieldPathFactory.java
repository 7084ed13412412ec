// Stands in for Firestore's FieldPath: a field name (dotted paths are not split, the app uses none).
package v4;

public class FieldPathFactory {
    public final String path;

    public FieldPathFactory(String path) {
        this.path = path;
    }

    public static FieldPathFactory fromPath(String path) {
        return new FieldPathFactory(path);
    }

    public static FieldPathFactory parse(String path) {
        return new FieldPathFactory(path);
    }
}
