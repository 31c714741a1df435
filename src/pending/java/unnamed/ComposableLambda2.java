/*
 * Packs a composable call and its captured arguments into a two-argument function. Each
 * constructor sets the kind byte that invoke later switches on to pick one of seven calls. Every
 * call takes the Composer from the first argument, target, content and value are passed along as
 * the kind requires, and the chosen call's result is returned. Every kind except 5 forwards the
 * integer argument unchanged; kind 5 builds its own flag from value.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final byte kind;
    public final Object target;
    public final Object content;
    public final int value;

    /**
     * Fixes kind 4: the target must be the item provider, and obj is passed on unchanged as the
     * content argument.
     */
    public ComposableLambda2(LazyLayoutItemProvider lazyLayoutItemProvider, Object obj, int i) {
        this.kind = (byte) 4;
        this.target = lazyLayoutItemProvider;
        this.value = i;
        this.content = obj;
    }

    /**
     * Fixes kind 5. The content argument goes into content and the disconnect action into target,
     * and case 5 passes them to SettingsScreen in that same order.
     */
    public ComposableLambda2(Function0 content, Function0 disconnectAction, int i) {
        this.kind = (byte) 5;
        this.content = content;
        this.target = disconnectAction;
        this.value = i;
    }

    /**
     * Takes the kind from b, so the caller must supply matching types; a value outside 0 to 5,
     * such as 6, reaches the default branch, which expects a TextStyle target.
     */
    public ComposableLambda2(Object obj, Function1Param function1Param, int i, byte b) {
        this.kind = b;
        this.target = obj;
        this.content = function1Param;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                Function0 content = (Function0) this.content;
                return BasicTextContextMenuProvider.b((BasicTextContextMenuProvider) this.target, content, this.value, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                Function2 content = (Function2) this.content;
                return CompositionLocalKt.a((ProvidedValue) this.target, content, this.value, composer, changed);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                Function2 content = (Function2) this.content;
                return ContextMenu_androidKt.c((TextFieldSelectionManager) this.target, content, this.value, composer, changed);
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                Function2 content = (Function2) this.content;
                return DefaultTextContextMenuDropdownProvider_androidKt.i((Modifier) this.target, content, this.value, composer, changed);
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                Object provider = this.target;
                // Unlike the other cases, value comes before content here, and content is passed
                // without a cast.
                return LazyLayoutItemContentFactoryKt.b((LazyLayoutItemProvider) provider, this.value, this.content, composer, changed);
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming integer is unboxed but not used. Instead, value with its lowest bit
                // set goes through updateChangedFlags, so value 4 becomes 5 before that update.
                SettingsScreenKt.SettingsScreen((Function0) this.content, (Function0) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                Function2 content = (Function2) this.content;
                return TextKt.d((TextStyle) this.target, content, this.value, composer, changed);
            }
        }
    }
}
