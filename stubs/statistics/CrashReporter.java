/*
 * Stand-in for the crash-report service, which is not rebuilt here: init only logs, under the tag
 * "CrashReporter", that crash reporting started for the context's package.
 */
package statistics;

import android.content.Context;
import android.util.Log;

public class CrashReporter {
    public static final String TAG = "CrashReporter";

    public static void init(Context context) {
        Log.i(TAG, "crash reporting started for " + context.getPackageName());
    }
}
