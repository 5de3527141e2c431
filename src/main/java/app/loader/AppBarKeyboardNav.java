package app.loader;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarKeyboardNav {
    public static void setClusterEnabled(AppBarLayout appBar, boolean enable) {
        appBar.setKeyboardNavigationCluster(enable);
    }
}
