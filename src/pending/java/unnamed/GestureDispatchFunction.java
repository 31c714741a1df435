/*
 * A one-argument callback that captures three objects and a kind selector. On invoke it forwards
 * them, with the call's argument last, to one of five Compose helpers and returns that helper's
 * result. Kinds 0 to 3 reach BasicTooltipKt, SelectionGesturesKt, TextFieldImplKt and
 * TextFieldKeyInput, and every other kind reaches TimePickerKt.
 */
package unnamed;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class GestureDispatchFunction implements Function1 {
    public final byte kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * kind is the last constructor argument even though it is the first field, so callers must
     * pass the three captured objects first.
     */
    public GestureDispatchFunction(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the captured fields to the types its helper takes; a kind paired with
        // the wrong objects fails with ClassCastException at invoke time, not at construction.
        switch (this.kind) {
            case 0:
                return BasicTooltipKt.d((String) this.first, (CoroutineScope) this.second, (TooltipState) this.third, (SemanticsPropertyReceiver) obj);
            case 1:
                return SelectionGesturesKt.c((MouseSelectionObserver) this.first, (SelectionAdjustment) this.second, (Scope) this.third, (PointerInputChange) obj);
            case 2:
                return TextFieldImplKt.i((TextFieldLabelPosition) this.first, (State) this.second, (MutableState) this.third, (Size) obj);
            case 3:
                return TextFieldKeyInput.g((KeyCommand) this.first, (TextFieldKeyInput) this.second, (Scope) this.third, (TextFieldPreparedSelection) obj);
            // The default branch covers kind 4 and any other byte value, negative ones included.
            default:
                return TimePickerKt.x((MutableState) this.first, (MutableState) this.second, (MutableState) this.third, (LayoutCoordinates) obj);
        }
    }
}
