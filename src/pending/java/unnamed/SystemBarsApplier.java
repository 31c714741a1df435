package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarsApplier implements SystemBarsStrategy {
    @Override
    public void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        // Each getClass() call throws NullPointerException on a null argument before any window
        // state is touched.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        WindowFitHelper.setFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarIsDark ? statusBarStyle.darkColor : statusBarStyle.lightColor);
        window.setNavigationBarColor(navigationBarIsDark ? navigationBarStyle.darkColor : navigationBarStyle.lightColor);
        // Picks the bar-appearance controller by API level: 35 and up, 30 to 34, and older
        // releases each get their own implementation.
        int sdkInt = Build.VERSION.SDK_INT;
        SystemBarsController controller;
        if (sdkInt >= 35) {
            controller = new WindowCallbackAdapter(window);
        } else if (sdkInt >= 30) {
            controller = new WindowCallbackBase(window);
        } else {
            controller = new LegacySystemBarsController(window);
        }
        // The flags are the inverse of the booleans: a bar marked dark gets light-bar appearance
        // turned off.
        controller.setLightStatusBars(!statusBarIsDark);
        controller.setLightNavigationBars(!navigationBarIsDark);
    }
}
