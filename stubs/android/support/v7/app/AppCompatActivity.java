// Stand-in for the support library's activity base: the support fragment manager and action bar
// over the framework's.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private FragmentManager supportFragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }

    public ActionBar getSupportActionBar() {
        // Wraps the bar anew on each call, unlike the support library, which returns one cached
        // instance.
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
