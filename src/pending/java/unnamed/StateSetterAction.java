/*
 * Zero-argument action that writes a fixed value into a captured MutableState, with kind choosing
 * the value. Kinds 0 and 6 write one string, and every kind outside 0 to 6 writes another. Kinds 2
 * and 4 write false, and kinds 3 and 5 write true. Kind 1 instead passes the state to
 * ExposedDropdownMenuBoxScope.c and returns that helper's result; every other branch returns Unit.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    public final byte kind;

    public final MutableState state;

    public StateSetterAction(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The kind selects which value the state receives.
        switch (this.kind) {
            case 0 -> {
                this.state.setValue("Prilavex One");
                return kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                return ExposedDropdownMenuBoxScope.c(this.state);
            }
            case 2 -> {
                this.state.setValue(false);
                return kotlin.Unit.INSTANCE;
            }
            case 3 -> {
                this.state.setValue(true);
                return kotlin.Unit.INSTANCE;
            }
            case 4 -> {
                this.state.setValue(false);
                return kotlin.Unit.INSTANCE;
            }
            case 5 -> {
                this.state.setValue(true);
                return kotlin.Unit.INSTANCE;
            }
            case 6 -> {
                this.state.setValue("Prilavex One");
                return kotlin.Unit.INSTANCE;
            }
            // Reached by every kind outside 0 to 6, negative bytes included.
            default -> {
                this.state.setValue("Intro 1-Month");
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
