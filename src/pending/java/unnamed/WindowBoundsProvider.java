/*
 * Reports an activity's current window bounds as a Rect, taken from the WindowManager's current
 * window metrics; getCurrentWindowMetrics needs API level 30 or higher.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.WindowManager;

public final class WindowBoundsProvider implements BoundsProvider {

  public static final WindowBoundsProvider INSTANCE = new WindowBoundsProvider();

  @Override
  public final Rect getWindowBounds(Activity activity) {
    return activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
  }
}
