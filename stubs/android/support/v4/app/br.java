// Stand-in for the support library's big-text notification style under its shrunk name "br".
package android.support.v4.app;

import android.app.Notification;

public class br {
    final Notification.BigTextStyle style = new Notification.BigTextStyle();

    /** The big text. */
    public br a(CharSequence text) { style.bigText(text); return this; }
}
