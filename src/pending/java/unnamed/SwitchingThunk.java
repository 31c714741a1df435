/*
 * Stands in for four different no-argument lambdas. kind chooses which static call invoke makes,
 * and three captured values supply its arguments. The field names fit only the pager case; the
 * other cases reuse the same slots for a callback, a string, a keyboard controller, a search-bar
 * value, animation specs or value references.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarValue;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.jvm.functions.Function0;

public final class SwitchingThunk implements Function0 {
    public final byte kind;
    public final Object firstState;
    public final Object secondState;
    public final Object action;

    /**
     * Builds the pager variant. kind is fixed at 1, so invoke passes both States and the action to
     * the pager function.
     */
    public SwitchingThunk(State firstState, State secondState, Function0 action) {
        this.kind = 1;
        this.firstState = firstState;
        this.secondState = secondState;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object second = this.secondState;
        Object first = this.firstState;
        Object action = this.action;
        // Any kind other than 0, 1 or 2 takes the default branch.
        switch (kind) {
            case 0:
                return ExposedDropdownMenuKt.g((Function0) action, (String) first, (SoftwareKeyboardController) second);
            case 1:
                return LazyLayoutPagerKt.e((State) first, (State) second, (Function0) action);
            case 2:
                // In this case action carries a SearchBarValue rather than a function, and both
                // state slots hold animation specs.
                return SearchBarKt.v((SearchBarValue) action, (AnimationSpec) first, (AnimationSpec) second);
            default:
                return TextFieldSelectionState.b((ValueRef) action, (ValueRef) first, (TextFieldSelectionState) second);
        }
    }

    /**
     * This general form takes the slots in action, first, second order, followed by kind. It does
     * not check that the values match the types the chosen case casts to, so a mismatch surfaces
     * as ClassCastException in invoke.
     */
    public SwitchingThunk(Object action, Object firstState, Object secondState, byte kind) {
        this.kind = kind;
        this.action = action;
        this.firstState = firstState;
        this.secondState = secondState;
    }
}
