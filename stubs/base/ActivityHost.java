// Stands in for androidx.appcompat.app.AppCompatActivity under the alias the code uses (also g.j_2, g./compat./app.*.ActivityHost).
package base;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityHost extends AppCompatActivity {
}
