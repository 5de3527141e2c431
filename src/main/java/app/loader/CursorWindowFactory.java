package app.loader;

import android.database.CursorWindow;

public final class CursorWindowFactory {
    public static CursorWindow create(String path, long maxSize) {
        return new CursorWindow(path, maxSize);
    }
}
