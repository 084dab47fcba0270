// Stand-in for AppCompatActivity: this app uses nothing beyond FragmentActivity.
package e;

import androidx.fragment.app.FragmentActivity;

public class g_2 extends FragmentActivity {
}
