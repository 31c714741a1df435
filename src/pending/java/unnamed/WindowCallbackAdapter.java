/*
 * Concrete subclass of WindowCallbackBase that only passes the window to its constructor.
 */
package unnamed;

import android.view.Window;

public final class WindowCallbackAdapter extends WindowCallbackBase {
    public WindowCallbackAdapter(Window window) {
        super(window);
    }
}
