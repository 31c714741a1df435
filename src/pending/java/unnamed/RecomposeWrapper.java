package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls ComposableRow.Content again with the captured arguments whenever the
 * composer restarts this scope.
 */
public final class RecomposeWrapper implements p40 {
    public final boolean checked;
    public final boolean enabled;
    public final a40 contentA;
    public final a40 contentB;
    public final a40 contentC;
    public final a40 contentD;
    public final a40 contentE;
    public final int changedFlags;

    public RecomposeWrapper(boolean checked, boolean enabled, a40 contentA, a40 contentB, a40 contentC, a40 contentD, a40 contentE, int changedFlags) {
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
        // The Integer argument is unboxed and then ignored. The flags come only from the captured
        // changedFlags.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is OR-ed in before updateChangedFlags, so the restarted call always has that bit
        // set.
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
        return jd1.a;
    }
}
