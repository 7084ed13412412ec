// Stand-in for kotlin.io.CloseableKt.closeFinally.
package closeables;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class Closeables {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            if (cause == null) {
                // Kotlin rethrows the IOException itself, not wrapped.
                throw new UncheckedIOException(e);
            }
            cause.addSuppressed(e);
        }
    }
}
