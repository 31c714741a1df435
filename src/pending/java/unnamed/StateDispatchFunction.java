/*
 * A one-argument callback whose tag selects one of seven actions on two captured objects and the
 * argument. Tag 0 stores the String argument in the first MutableState, sets the second to an
 * empty string and returns Unit. Every other tag forwards the captured objects and the argument to
 * a Compose helper and returns its result. A tag paired with the wrong captured types fails with
 * ClassCastException when invoked.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.material3.DatePickerStateImpl;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class StateDispatchFunction implements Function1 {
    public final byte tag;

    public final Object first;

    public final Object second;

    public StateDispatchFunction(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.tag) {
            case 0:
                MutableState mutableState = (MutableState) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                String str = (String) obj;
                // getClass() throws NullPointerException for a null argument before either state
                // is written, so the two writes below happen both or not at all.
                str.getClass();
                // The first state receives the text before the second is cleared.
                mutableState.setValue(str);
                mutableState2.setValue("");
                return kotlin.Unit.INSTANCE;
            case 1:
                SelectableDates selectableDates = (SelectableDates) this.first;
                Locale locale = (Locale) this.second;
                return ((DatePickerStateImpl.Companion) null).b(selectableDates, locale, (List) obj);
            case 2:
                return FlowLayoutOverflowState.b((FlowLayoutOverflowState) this.first, (FlowLineMeasurePolicy) this.second, (Placeable) obj);
            case 3:
                return RadioButtonKt.a((State) this.first, (State) this.second, (DrawScope) obj);
            case 4:
                return SelectionManager.b((SelectionManager) this.first, (Function1) this.second, (Selection) obj);
            case 5:
                return TextFieldImplKt.c((Outline) this.first, (ColorProducer) this.second, (DrawScope) obj);
            // The default branch covers tag 6 and any other byte value.
            default:
                return TransitionKt.e((Transition) this.first, (Transition) this.second, (DisposableEffectScope) obj);
        }
    }
}
