/*
 * Supplies, when invoked, a Float computed from the held Density by one of two static helpers
 * chosen by the kind byte.
 */
package unnamed;

import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DensityFloatLambda implements Function0 {
    public final byte kind;
    public final Density density;

    public DensityFloatLambda(Density density, byte kind) {
        this.kind = kind;
        this.density = density;
    }

    @Override
    public Object invoke() {
        // Only kind 0 uses ModalWideNavigationRailState.c; every other byte value falls to
        // SwipeToDismissBoxState.b.
        switch(kind) {
            case 0: {
                Density target = this.density;
                return Float.valueOf(ModalWideNavigationRailState.c(target));
            }
            default: {
                Density target = this.density;
                return Float.valueOf(SwipeToDismissBoxState.b(target));
            }
        }
    }
}
