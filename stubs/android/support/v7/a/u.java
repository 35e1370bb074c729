// Stand-in for the support library's compat activity, kept under the shrunk name "u" that the
// app's activities extend. It is a plain framework Activity; f() gives the action-bar handle.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;

public class u extends Activity {

    public Bar f() {
        return new Bar(getActionBar());
    }

    /** The action-bar handle; b() hides the window's action bar when there is one. */
    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void b() {
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }
}
