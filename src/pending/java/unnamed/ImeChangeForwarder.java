/*
 * Adapts a TextFieldState change listener. Each onChange call goes to TransformedTextFieldState.c
 * along with the wrapped listener and the transformed state fixed at construction. The old value,
 * new value and restart flag pass through unchanged, in the same order. No other state is kept, so
 * the forwarder behaves the same on every call.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;

public final class ImeChangeForwarder implements androidx.compose.foundation.text.input.TextFieldState.NotifyImeListener {
    public final androidx.compose.foundation.text.input.TextFieldState.NotifyImeListener listener;

    public final androidx.compose.foundation.text.input.internal.TransformedTextFieldState state;

    public ImeChangeForwarder(androidx.compose.foundation.text.input.internal.TransformedTextFieldState state, androidx.compose.foundation.text.input.TextFieldState.NotifyImeListener listener) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public final void onChange(TextFieldCharSequence oldValue, androidx.compose.foundation.text.input.TextFieldCharSequence newValue, boolean restartIme) {
        TransformedTextFieldState.c(this.listener, this.state, oldValue, newValue, restartIme);
    }
}
