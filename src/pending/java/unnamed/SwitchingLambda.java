/*
 * Single-argument callback holding four captured values and a kind byte. Kind 0 fills a lazy list
 * scope with one item per element of the captured list, building each row from three mutable
 * states. Every other kind forwards all four values and the context-menu session it receives to a
 * text-selection helper.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SwitchingLambda implements Function1 {
    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public SwitchingLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    @Override
    public final Object invoke(Object p1) {
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;

        switch (this.kind) {
            case 0:
                List list = (List) first;
                MutableState state1 = (MutableState) second;
                MutableState state2 = (MutableState) third;
                MutableState state3 = (MutableState) fourth;
                LazyListScope lazyListScope = (LazyListScope) p1;
                // Dereferences the scope so a null argument fails immediately.
                lazyListScope.getClass();
                // The item count comes from list.size() at the moment this runs. The same list
                // instance is handed to both lookups and to the row content, so index i refers to
                // element i in each.
                lazyListScope.items(list.size(), new IndexedItemLookup(new IndexedLookupFunction((byte) 15), list), new NullItemLookup(list), (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new AppListItemContent(list, state1, state2, state3)));
                return kotlin.Unit.INSTANCE;
            default:
                return TextFieldSelectionState_androidKt.g((Function0) first, (Function0) second, (TextFieldSelectionState) third, (TextToolbarState) fourth, (TextContextMenuSession) p1);
        }
    }
}
