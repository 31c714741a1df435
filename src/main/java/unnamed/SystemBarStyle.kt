/*
 * Describes each system bar as a light colour, a dark colour and a function that decides from
 * Resources which one applies. DarkModeDetector supplies that function. A SystemBarsStrategy takes
 * one style per bar, plus the window and a view, and applies them.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.Window

/** Bar colours for light and dark mode, and how dark mode is detected. */
class SystemBarStyle(
    @JvmField val lightColor: Int,
    @JvmField val darkColor: Int,
    val detectDarkMode: (Resources) -> Boolean
)

object SystemBarDefaults {
    object Scrim {
        /**
         * The first argument is alpha: 0xe6 is 230 of 255 here, and 0x80 is 128 of 255 below.
         */
        val Light = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
        val Dark = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
    }
}

object DarkModeDetector {
    /**
     * Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES counts as dark. NIGHT_NO and
     * NIGHT_UNDEFINED both give false.
     */
    val detect: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

interface SystemBarsStrategy {
    fun apply(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean)
}

/** From API 29 the system's own contrast scrims are turned off, as the styles bring their own. */
class SystemBarsStrategyApi29 : SystemBarsStrategy {
    override fun apply(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        SystemBarsApplier().apply(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        // Set after the applier runs, so both flags end as false whatever the applier did with
        // them.
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = false
    }
}
