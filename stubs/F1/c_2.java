// Stands in for FirebaseUI's AuthUI (obfuscated): the known providers, and the app and Auth it signs in with.
package F1;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class c_2 {
    /** Supported providers, supported OAuth providers, social providers. */
    public static final Set<String> c = new HashSet<>(Arrays.asList("google.com", "facebook.com", "twitter.com", "github.com", "password", "phone", "anonymous", "emailLink"));
    public static final Set<String> d = new HashSet<>(Arrays.asList("microsoft.com", "yahoo.com", "apple.com", "twitter.com", "github.com"));
    public static final Set<String> e = new HashSet<>(Arrays.asList("google.com", "facebook.com"));

    public final FirebaseApp a;
    public final FirebaseAuth b = FirebaseAuth.getInstance();

    private c_2(FirebaseApp app) {
        a = app;
    }

    public static c_2 a(FirebaseApp app) {
        return new c_2(app);
    }
}
