/*
 * Routes a Compose callback taking a composer and boxed flags to one of six bodies picked by
 * variant, passing along the stored scope, content and changed value. The four-argument
 * constructor can select any variant, while the array constructor fixes variant 1. Variant 4 is
 * the only branch that calls an app composable directly and returns Unit itself.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Keeps scope, content and changed flags for one recomposition callback. variant picks the body,
 * and scope and content must have the types that branch casts to.
 */
public final class ComposableArgsLambda implements Function2 {
    /**
     * Values 0 to 4 select their own branches. Any other byte, including a negative one, falls to
     * the default branch.
     */
    public final byte variant;
    /**
     * Creation-time flags handed to every body. Only variant 4 changes them before use.
     */
    public final int changed;

    public final Object content;

    public final Object scope;

    /**
     * This constructor always selects variant 1, where scope is the argument array.
     */
    public ComposableArgsLambda(Object[] args, int i, ComposableLambdaNImpl composableLambdaNImpl) {
        this.variant = 1;
        this.scope = args;
        this.changed = i;
        this.content = composableLambdaNImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                return BasicTextContextMenuProvider.a((BasicTextContextMenuProvider) this.scope, (Function0) this.content, this.changed, composer, (Integer) obj2);
            case 1:
                Composer composer2 = (Composer) obj;
                return ComposableLambdaNImpl.a((Object[]) this.scope, this.changed, (ComposableLambdaNImpl) this.content, composer2, (Integer) obj2);
            case 2:
                Composer composer3 = (Composer) obj;
                return CompositionLocalKt.c((ProvidedValue[]) this.scope, (Function2) this.content, this.changed, composer3, (Integer) obj2);
            case 3:
                Composer composer4 = (Composer) obj;
                return CustomAppBarItem.a((CustomAppBarItem) this.scope, (AppBarMenuState) this.content, this.changed, composer4, (Integer) obj2);
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                String str = (String) this.scope;
                Function0 function0 = (Function0) this.content;
                // OR-ing 1 sets the lowest bit before updateChangedFlags, e.g. a stored 6 goes in
                // as 7.
                SettingsScreenKt.SettingSimpleRow(str, function0, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            // Any variant above 4 runs the time-picker body.
            default:
                Composer composer6 = (Composer) obj;
                return TimePickerKt.t((TimePickerState) this.scope, (TimePickerColors) this.content, this.changed, composer6, (Integer) obj2);
        }
    }

    /**
     * Scope and content must match the casts of the chosen branch, e.g. variant 2 needs a
     * ProvidedValue array and a Function2, or invoke throws ClassCastException.
     */
    public ComposableArgsLambda(Object scope, Object content, int i, byte b) {
        this.variant = b;
        this.scope = scope;
        this.content = content;
        this.changed = i;
    }
}
