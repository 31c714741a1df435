/*
 * Captures the eleven arguments for TabRowKt.b so the call can be replayed later as a two-argument
 * Function2, with the Composer and an int supplied on each invocation.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowComposable implements Function2 {
    public final int selectedIndex;
    public final Function3 tabsContent;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float edgePadding;
    public final Function2 divider;
    public final Function2 indicator;
    public final ScrollState scrollState;
    public final int changedBits;
    public final int changedBits2;

    /**
     * Parameters arrive in a different order from the fields.
     */
    public TabRowComposable(float edgePadding, int selectedIndex, int changedBits, int changedBits2, long containerColor, long contentColor, Function2 divider, Function2 indicator, Function3 tabsContent, ScrollState scrollState, Modifier modifier) {
        this.selectedIndex = selectedIndex;
        this.tabsContent = tabsContent;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.edgePadding = edgePadding;
        this.divider = divider;
        this.indicator = indicator;
        this.scrollState = scrollState;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fields go out in declaration order, followed by the first argument cast to Composer
        // and the second unboxed from Integer. A null second argument throws NullPointerException,
        // and a value of another type throws ClassCastException. Each call reuses the same
        // captured values, so replays differ only in those two arguments.
        return TabRowKt.b(this.selectedIndex, this.tabsContent, this.modifier, this.containerColor, this.contentColor, this.edgePadding, this.divider, this.indicator, this.scrollState, this.changedBits, this.changedBits2, (Composer) obj, ((Integer) obj2).intValue());
    }
}
