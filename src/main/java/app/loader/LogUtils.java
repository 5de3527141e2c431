/*
 * Sends debug messages to the Android log under one fixed tag.
 */
package app.loader;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "app.loader";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
