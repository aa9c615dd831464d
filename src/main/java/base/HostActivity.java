package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompat activity with the app's action bar.
 */
public class HostActivity extends AppCompatActivity {
}
