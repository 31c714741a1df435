/*
 * Holds two text click callbacks over the same Function1 and MutableState, selected by kind.
 */
package unnamed;

import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.jvm.functions.Function1;

public final class TextClickHandler implements Function1 {
    public final byte kind;
    public final Function1 onClick;
    public final MutableState pressedState;

    public TextClickHandler(Function1 function1, MutableState mutableState) {
        this.kind = (byte) 0;
        this.onClick = function1;
        this.pressedState = mutableState;
    }

    @Override
    public final Object invoke(Object only) {
        switch (kind) {
            case 0:
                // Kind 0 receives a String tag and clears the pressed flag before calling onClick,
                // so the state already reads false when the callback runs.
                String tag = (String) only;
                pressedState.setValue(Boolean.FALSE);
                onClick.invoke(tag);
                return Unit.INSTANCE;
            default:
                // Kind 1 receives a TextLayoutResult and passes it, with the state and callback,
                // to ClickableTextKt.c.
                return ClickableTextKt.c(pressedState, onClick, (TextLayoutResult) only);
        }
    }

    /**
     * The argument order is reversed relative to the other constructor, and that order alone
     * selects kind 1.
     */
    public TextClickHandler(MutableState mutableState, Function1 function1) {
        this.kind = (byte) 1;
        this.pressedState = mutableState;
        this.onClick = function1;
    }
}
