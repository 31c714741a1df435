/*
 * Effect cleanup handle that removes the held BackPressCallback registration when the composition
 * disposes the effect.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class RemovableRegistration implements DisposableEffectResult {

    public RemovableRegistration(BackPressCallback registration) {
        this.registration = registration;
    }

    @Override
    public final void dispose() {
        registration.remove();
    }

    public final BackPressCallback registration;
}
