// Stands in for FirebaseFirestoreException: a failed Firestore call with its status code.
package documents;

public class DocumentException extends Exception {
    public final String code;

    public DocumentException(String message, String code) {
        super(message);
        this.code = code;
    }
}
