/*
 * Adapts one of three composable calls to a two-argument function. The kind byte fixed at
 * construction picks the call that invoke makes, passing it the stored target, the stored changed
 * value, the Composer and the integer argument.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatch implements Function2 {
    public final byte kind;
    public final Object target;
    public final int changed;

    public ComposableDispatch(byte kind, int changed, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 expect a Modifier target, and any other kind expects a
        // TextFieldSelectionManager; a mismatched target fails with ClassCastException when
        // invoked, not when constructed.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument must be a non-null Integer, because it is unboxed before the
                // call.
                int force = ((Integer) obj2).intValue();
                Modifier modifier = (Modifier) this.target;
                return BoxKt.a(modifier, this.changed, composer, force);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int force = ((Integer) obj2).intValue();
                Modifier modifier = (Modifier) this.target;
                return TimePickerKt.k(modifier, this.changed, composer, force);
            }
            default: {
                Composer composer = (Composer) obj;
                int force = ((Integer) obj2).intValue();
                TextFieldSelectionManager selectionManager = (TextFieldSelectionManager) this.target;
                return CoreTextFieldKt.j(selectionManager, this.changed, composer, force);
            }
        }
    }
}
