/*
 * Acts as one of two single-argument callbacks over a shared SelectionManager, chosen by the kind
 * byte: one sets up a disposable effect and the other handles layout coordinates. Each is
 * forwarded to a static library function.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.jvm.functions.Function1;

public final class SelectionEffectFunction implements Function1 {
    public final byte kind;
    public final SelectionManager manager;

    public SelectionEffectFunction(SelectionManager selectionManager, byte kind) {
        this.kind = kind;
        this.manager = selectionManager;
    }

    @Override
    public final Object invoke(Object arg) {
        // Only kind 0 takes the effect branch; every other value, not just 1, casts the argument
        // to LayoutCoordinates.
        switch (this.kind) {
            case 0:
                return SelectionContainerKt.a(this.manager, (DisposableEffectScope) arg);
            default:
                SelectionManager selectionManager = this.manager;
                return SelectionManager.f(selectionManager, (LayoutCoordinates) arg);
        }
    }
}
