/*
 * No-argument action that writes one value into a single captured mutable state, with the kind
 * byte choosing the value. Kind 5 and every higher byte share the default branch's behaviour of
 * setting true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {
    public StateUpdateAction(MutableState mutableState, byte i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue("Starter");
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue(DashboardScreen.WELCOME);
                return kotlin.Unit.INSTANCE;
            case 3:
                // Kind 3 sets the flag through a helper rather than calling setValue directly.
                ScreenUtils.setStateFlag(this.state, true);
                return kotlin.Unit.INSTANCE;
            case 4:
                // Reads the preference when the action runs, not at construction, so the state
                // gets the value stored at that moment.
                this.state.setValue(ShieldPreferences.isSplitTunnelingEnabled());
                return kotlin.Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
    public final MutableState state;
    public final byte kind;
}
