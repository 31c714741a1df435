/*
 * Adapts two composable calls to a Function2 that takes a Composer and a changed mask. It stores
 * their arguments so invoke can pass them again, and the constructor used fixes the branch.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    // Selects which composable invoke() restarts.
    public final byte branch;
    public final Function2 content;
    public final int flags;
    public final Object extra;
    public final int index;
    public final Object payload;
    
    /**
     * Branch 0 forwards payload, index, the pinned-item list, content and flags to
     * LazyLayoutPinnableItemKt.b.
     */
    public ComposeLambdaWrapper(Object payload, int index, LazyLayoutPinnedItemList extra, Function2 content, int flags) {
        
        super();
        this.branch = 0;
        this.payload = payload;
        this.index = index;
        this.extra = extra;
        this.content = content;
        this.flags = flags;
    }
    
    /**
     * Branch 1 forwards content, the modifier, the second Function2, index and flags to
     * NavigationDrawerKt.A, in that order.
     */
    public ComposeLambdaWrapper(Function2 content, Modifier payload, Function2 extra, int index, int flags) {
        this.branch = 1;
        this.content = content;
        this.payload = payload;
        this.extra = extra;
        this.index = index;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(Object object, Object object2) {
        // Any branch other than 0 takes the default case; case 0 falls out of the switch to the
        // call below.
        switch (this.branch) {
            default: {
                // object must be a Composer and object2 a boxed Integer, or the casts throw
                // ClassCastException.
                Composer $composer = (Composer)object;
                int $changed = (Integer)object2;
                return NavigationDrawerKt.A(this.content, (Modifier)this.payload, (Function2)this.extra, this.index, this.flags, $composer, $changed);
            }
            case 0: 
        }
        Composer $composer = (Composer)object;
        int $changed = (Integer)object2;
        return LazyLayoutPinnableItemKt.b(this.payload, this.index, (LazyLayoutPinnedItemList)this.extra, this.content, this.flags, $composer, $changed);
    }
}
