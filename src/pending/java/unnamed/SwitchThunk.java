/*
 * Zero-argument thunk that captures two values and a kind byte. On invoke, it casts the pair to
 * the types that kind expects and forwards them to a helper. Only kind 6 does its own work,
 * storing a string in a mutable state; every other branch returns its helper's result. A kind that
 * does not match the captured values fails with ClassCastException at invoke time, not at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.internal.AnimatedShapeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NextFrameEndCallbackQueue;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SwitchThunk implements Function0 {
    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;

    public SwitchThunk(Object first, Object second, byte kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final Object invoke() {
        Object second = this.secondArg;
        Object first = this.firstArg;

        switch (this.kind) {

            case 0:
                return AnimatedShapeKt.a((cl) first, (RoundedCornerShape) second);
            case 1:
                return BasicTextKt.s((TextLinkScope) first, (AnnotatedString) second);
            case 2:
                // The second value is passed on uncast, so any object is accepted here.
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl) first, second);
            case 3:
                LazyListState lazyListState = (LazyListState) first;
                // The list state is captured first and the scope second, but the helper takes them
                // in reverse order.
                return DateRangePickerKt.c((CoroutineScope) second, lazyListState);
            case 4:
                return NextFrameEndCallbackQueue.a((NextFrameEndCallbackQueue) first, (Function0) second);
            case 5:
                return SearchBarKt.r((CoroutineScope) first, (SearchBarState) second);
            case 6:
                String str = (String) first;
                ((MutableState) second).setValue(str);
                return kotlin.Unit.INSTANCE;
            case 7:
                return TextFieldSelectionState_androidKt.f((CoroutineScope) first, (Function1) second);
            // Covers kind 8 and any higher byte.
            default:
                return TransformedTextFieldState.b((TransformedTextFieldState) first, (OutputTransformation) second);
        }
    }
}
