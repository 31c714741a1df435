/*
 * A Function1 whose kind byte picks the body. Kind 0 hands the state and the LayoutCoordinates
 * argument to a library function. Every other kind takes a String and sets the state to the main
 * dashboard.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class ContextMenuOrNavAction implements Function1 {
    public final byte kind;
    public final MutableState state;

    public ContextMenuOrNavAction(MutableState mutableState, byte b) {
        this.kind = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        MutableState mutableState = this.state;
        switch (b) {
            case 0:
                return BasicTextContextMenuProviderKt.b(mutableState, (LayoutCoordinates) obj);
            // The String is only null-checked; its content has no effect on the new state value.
            default:
                ((String) obj).getClass();
                mutableState.setValue(DashboardScreen.MAIN_DASHBOARD);
                return kotlin.Unit.INSTANCE;
        }
    }
}
