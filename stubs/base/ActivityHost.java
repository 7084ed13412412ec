// Stands in for androidx.appcompat.app.AppCompatActivity under the name the code uses (base.ActivityHost, which the payment screens name).
package base;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityHost extends AppCompatActivity {
}
