/*
 * Builds the Recomposer for a root view by delegating to WindowRecomposerFactory.Companion.a with
 * that view, keeping no state of its own.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposerFactory;

public final class ViewRecomposerFactory implements WindowRecomposerFactory {
  @Override
  public final Recomposer createRecomposer(View rootView) {
    return WindowRecomposerFactory.Companion.a(rootView);
  }
}
