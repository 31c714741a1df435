package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds every argument for TabRowKt.b so the tab row can be recomposed later with the same inputs.
 */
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
     * Parameters arrive in a different order from the fields. f is edgePadding, i is
     * selectedIndex, i2 and i3 are the changed bits, j and j2 are the container and content
     * colors, and function2 and function22 are the divider and indicator.
     */
    public TabRowComposable(float f, int i, int i2, int i3, long j, long j2, Function2 function2, Function2 function22, Function3 threeArgFunction, ScrollState scrollState, Modifier modifier) {
        this.selectedIndex = i;
        this.tabsContent = threeArgFunction;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.edgePadding = f;
        this.divider = function2;
        this.indicator = function22;
        this.scrollState = scrollState;
        this.changedBits = i2;
        this.changedBits2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer; unboxing a null throws.
        return TabRowKt.b(this.selectedIndex, this.tabsContent, this.modifier, this.containerColor, this.contentColor, this.edgePadding, this.divider, this.indicator, this.scrollState, this.changedBits, this.changedBits2, (Composer) obj, ((Integer) obj2).intValue());
    }
}
