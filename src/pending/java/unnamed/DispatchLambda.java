/*
 * Restart function that calls a composable again with two captured values, a captured flag word
 * and the composer supplied on recomposition. kind picks the target, and each branch casts primary
 * and secondary to the types that target takes.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambdas that re-invoke a composable with two captured values and its changed flags.
 */
public final class DispatchLambda implements Function2 {
    /**
     * Selects the branch in invoke; the three-argument constructor always sets it to 4.
     */
    public final byte kind;
    public final Object secondary;
    public final Object primary;
    public final int bits;

    /**
     * Stores the interaction source as secondary and the callback as primary, which matches case
     * 4, where the source is read from secondary.
     */
    public DispatchLambda(InteractionSource interactionSource, Function0 callback, int bits) {
        this.kind = 4;
        this.secondary = interactionSource;
        this.primary = callback;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                Function0 primaryCallback = (Function0) primary;
                Function0 secondaryCallback = (Function0) secondary;
                Composer composer = (Composer) first;
                // Adds the force bit (1) before updateChangedFlags so the screen executes on
                // restart instead of being skipped. The second argument is not used in this
                // branch.
                AuthApi.welcomeScreen(primaryCallback, secondaryCallback, composer, RecomposeScopeImplKt.updateChangedFlags(bits | 1));
                return Unit.INSTANCE;
            }
            // The remaining kinds pass the captured bits unchanged, together with the composer and
            // its Integer argument.
            case 1: return CompositionLocalKt.b((CompositionLocalContext) primary, (Function2) secondary, bits, (Composer) first, (Integer) second);
            case 2: return NavigationDrawerKt.C((DrawerState) primary, (Function3) secondary, bits, (Composer) first, (Integer) second);
            case 3: return NavigationItemKt.f((InteractionSource) primary, (Shape) secondary, bits, (Composer) first, (Integer) second);
            case 4: return SearchBarKt.c((InteractionSource) secondary, (Function0) primary, bits, (Composer) first, (Integer) second);
            default: return Transition.a((Transition) primary, secondary, bits, (Composer) first, (Integer) second);
        }
    }

    /**
     * General constructor: kind decides how primary and secondary are cast later, so they must
     * have the types the chosen case expects.
     */
    public DispatchLambda(Object primary, Object secondary, int bits, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.bits = bits;
    }
}
