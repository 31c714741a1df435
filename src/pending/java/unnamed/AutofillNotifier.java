/*
 * Passes a view's visibility change to AutofillManager, using the int as the virtual child id and
 * the boolean as the new visibility.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

public final class AutofillNotifier {
    public static void notifyViewVisibilityChanged(View view, AutofillManager autofillManager, int i, boolean z) {
        autofillManager.notifyViewVisibilityChanged(view, i, z);
    }
}
