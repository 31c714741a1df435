/*
 * Reads the current window's bounds and density from the platform WindowManager and returns them
 * as a WindowMetrics value. One shared instance is kept in instance. isAccessibilityTool forwards
 * straight to the AccessibilityManager query.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import java.util.Objects;

public final class WindowMetricsCalculatorApi34 implements WindowMetricsProvider {
    /**
     * Has no fields, so a single shared instance serves every caller.
     */
    public static final WindowMetricsCalculatorApi34 instance = new WindowMetricsCalculatorApi34();
    
    @Override
    public WindowMetrics computeWindowMetrics(Context context, MetricsHelper helper) {
        final WindowManager windowManager;
        // A UI context supplies its own WindowManager. Other contexts fall back to the application
        // context's WindowManager.
        if (context.isUiContext()) {
            // isUiContext exists from API level 31, and WindowMetrics.getDensity from level 34, so
            // this method must only run on level 34 or later.
            windowManager = context.getSystemService(WindowManager.class);
        }
        else {
            final Context application = context.getApplicationContext();
            windowManager = (WindowManager) application.getSystemService(WindowManager.class);
        }
        // getCurrentWindowMetrics is called twice, so bounds and density come from separate calls.
        return new WindowMetrics(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
    }
    
    /**
     * isRequestFromAccessibilityTool exists only from API level 34, so callers must check the
     * level first.
     */
    public static boolean isAccessibilityTool(AccessibilityManager accessibilityManager) {
        return accessibilityManager.isRequestFromAccessibilityTool();
    }
}
