package unnamed;

import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.material3.DatePickerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// kind 0 passes the callback and argument to DatePickerKt.o;
// any other kind passes the text and argument to TextFieldStateKt.a
public final class DeferredAction implements Function0 {

    /**
     * The type of target must fit kind: a Function1 for 0, a String otherwise. A mismatch
     * fails with ClassCastException on invoke.
     */
    public DeferredAction(Object target, long argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return DatePickerKt.o((Function1) target, argument);
            default:
                return TextFieldStateKt.a((String) target, argument);
        }
    }

    public final byte kind;
    public final Object target;
    public final long argument;
}
