// Stand-in for the support library's local broadcast manager under its shrunk name "o": broadcasts
// stay inside the app and reach the receivers registered here, on the main thread.
package android.support.v4.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class o {
    private static o instance;
    private final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    private o(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized o a(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new o(context);
        }
        return instance;
    }

    /** Registers a receiver for the filter's actions. */
    public synchronized void a(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    /** Unregisters a receiver. */
    public synchronized void a(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Sends the intent to every receiver whose filter has its action; false when none has. */
    public synchronized boolean a(Intent intent) {
        List<BroadcastReceiver> targets = new ArrayList<>();
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
            if (entry.getValue().hasAction(intent.getAction())) {
                targets.add(entry.getKey());
            }
        }
        for (BroadcastReceiver receiver : targets) {
            handler.post(() -> receiver.onReceive(appContext, intent));
        }
        return !targets.isEmpty();
    }
}
