/*
 * Stand-in for Firebase Analytics, a service that is not rebuilt here: each event is only logged
 * under the tag "FirebaseReporter" with its name and each parameter and value.
 */
package statistics;

import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class FirebaseReporter {
    public static final String TAG = "FirebaseReporter";

    public static void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder(name);
        for (String key : new TreeSet<>(params.keySet())) {
            line.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i(TAG, line.toString());
    }
}
