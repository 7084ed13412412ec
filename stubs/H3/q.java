// Stands in for com.google.firebase.Timestamp under its obfuscated name.
package H3;

import java.util.Date;

public class q extends app.time.DateRequest {
    public q(Date date) {
        super(date);
    }
}
