/*
 * Adapts two composable calls to a two-argument function taking a Composer and a changed-flags
 * Integer. The constructor that ran fixes kind, and invoke branches on it. Kind 0 forwards the
 * predictive-back state, the enabled flag and the dismiss callback to the edge-to-edge dialog
 * helper. Kind 1 forwards a Modifier and an analog time picker state to the time picker helper.
 * Both branches pass the two stored flag ints through unchanged.
 */
package unnamed;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialogKt;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Each constructor fixes kind, so the fields' meaning depends on which constructor built the
 * instance.
 */
public final class DialogTimePickerFunction implements Function2 {
    public final byte kind;
    /**
     * Holds a PredictiveBackState for kind 0 and a Modifier for kind 1, and invoke casts it to
     * match.
     */
    public final Object target;
    public final boolean enabled;
    /**
     * Holds the dismiss Function0 for kind 0 and the AnalogTimePickerState for kind 1.
     */
    public final Object extra;
    public final int firstFlags;
    public final int secondFlags;

    /**
     * Sets kind 1; the parameter order differs from the other constructor, with firstFlags before
     * enabled.
     */
    public DialogTimePickerFunction(Modifier modifier, AnalogTimePickerState analogTimePickerState, int firstFlags, boolean enabled, int secondFlags) {
        this.kind = 1;
        this.target = modifier;
        this.extra = analogTimePickerState;
        this.firstFlags = firstFlags;
        this.enabled = enabled;
        this.secondFlags = secondFlags;
    }

    public DialogTimePickerFunction(PredictiveBackState predictiveBackState, boolean enabled, Function0 onDismiss, int firstFlags, int secondFlags) {
        this.kind = 0;
        this.target = predictiveBackState;
        this.enabled = enabled;
        this.extra = onDismiss;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                PredictiveBackState predictiveBackState = (PredictiveBackState) this.target;
                Function0 onDismiss = (Function0) this.extra;
                Composer composer = (Composer) obj;
                // Unboxing a null or non-Integer obj2 throws here, before the helper is called.
                int changed = (Integer) obj2;
                return BasicEdgeToEdgeDialogKt.a(predictiveBackState, this.enabled, onDismiss, this.firstFlags, this.secondFlags, composer, changed);
            }
            // Every kind except 0 lands here, and only the Modifier constructor produces such a
            // value.
            default: {
                Modifier modifier = (Modifier) this.target;
                AnalogTimePickerState state = (AnalogTimePickerState) this.extra;
                Composer composer = (Composer) obj;
                // The same unboxing applies on this branch, so both kinds need obj2 to be a
                // non-null Integer.
                int changed = (Integer) obj2;
                return TimePickerKt.m(modifier, state, this.firstFlags, this.enabled, this.secondFlags, composer, changed);
            }
        }
    }
}
