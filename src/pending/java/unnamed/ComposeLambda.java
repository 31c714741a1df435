/*
 * Packs one of two composable calls into a single Function2 that receives a Composer and a boxed
 * int. Kind 0 calls AppBarRowKt.a with a content lambda, modifier and callback, and kind 1 calls
 * TimePickerKt.v with a time picker state and colors. The untyped fields state and colors hold
 * different types for each kind, and invoke casts them back by kind, so each field must only be
 * read under the kind that set it.
 */
package unnamed;

import androidx.compose.material3.AppBarRowKt;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda implements Function2 {
    // Selects which composable this lambda calls.
    public final byte kind;
    public final Object state;
    public final Object colors;
    public final Modifier modifier;
    public final int flags;
    public final int changed;
    public final int changed1;

    /**
     * Kind 0 reuses state for the Function3 content and colors for the Function1 callback.
     */
    public ComposeLambda(Function3 contentLambda, Modifier modifier, int flags, Function1 function1, int changed, int changed1) {
        this.kind = (byte) 0;
        this.state = contentLambda;
        this.modifier = modifier;
        this.flags = flags;
        this.colors = function1;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public ComposeLambda(int flags, int changed, int changed1, TimePickerColors timePickerColors, TimePickerState timePickerState, Modifier modifier) {
        this.kind = (byte) 1;
        this.modifier = modifier;
        this.flags = flags;
        this.state = timePickerState;
        this.changed = changed;
        this.colors = timePickerColors;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object second, Object third) {
        switch (kind) {
            case 0:
                Function3 contentLambda = (Function3) state;
                Function1 function1 = (Function1) colors;
                Composer composer = (Composer) second;
                return AppBarRowKt.a(contentLambda, modifier, flags, function1, changed, changed1, composer, ((Integer) third).intValue());
            default:
                TimePickerState timePickerState = (TimePickerState) state;
                TimePickerColors timePickerColors = (TimePickerColors) colors;
                Composer composer2 = (Composer) second;
                return TimePickerKt.v(timePickerState, modifier, timePickerColors, flags, changed, changed1, composer2, ((Integer) third).intValue());
        }
    }
}
