/*
 * Exposes a shared easing curve as an Easing object by passing each fraction through one library
 * function.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;

public final class EasingAdapter implements Easing {
    @Override
    public final float transform(float fraction) {
        return EasingFunctionsKt.e(fraction);
    }
}
