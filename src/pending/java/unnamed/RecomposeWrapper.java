/*
 * Restart function for a row composable. It keeps every argument of one call and, when invoked
 * with a composer, calls ComposableRow.Content again with the same values. The incoming integer is
 * unboxed but not used. Instead, the flags saved at construction are reused with the low bit
 * forced on, then passed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Function0 contentA;
    public final Function0 contentB;
    public final Function0 contentC;
    public final Function0 contentD;
    public final Function0 contentE;
    /**
     * Holds the changed flags from the original call. At invoke time they are ORed with 1, so a
     * saved 6 becomes 7 before updateChangedFlags adjusts it.
     */
    public final int changedFlags;

    public RecomposeWrapper(boolean checked, boolean enabled, Function0 contentA, Function0 contentB, Function0 contentC, Function0 contentD, Function0 contentE, int changedFlags) {
        this.checked = checked;
        this.enabled = enabled;
        this.contentA = contentA;
        this.contentB = contentB;
        this.contentC = contentC;
        this.contentD = contentD;
        this.contentE = contentE;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ComposableRow.Content(
                this.checked,
                this.enabled,
                this.contentA,
                this.contentB,
                this.contentC,
                this.contentD,
                this.contentE,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return kotlin.Unit.INSTANCE;
    }
}
