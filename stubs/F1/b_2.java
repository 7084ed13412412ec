// Stands in for FirebaseUI's AuthUI.IdpConfig (obfuscated): a sign-in provider; a is its id.
package F1;

import android.os.Bundle;

public final class b_2 {
    public final String a;
    public final Bundle params;

    public b_2(String providerId, Bundle params) {
        a = providerId;
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
