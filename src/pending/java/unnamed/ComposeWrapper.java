/*
 * Wraps one of two composable calls as a two-argument function that takes a Composer and an
 * Integer of changed flags. The constructor fixes the mode: the three-Function0 constructor sets 0
 * and forwards to AccountInfoScreen, and the session constructor sets 1 and forwards to the
 * default text context menu dropdown helper. primary and secondary hold different types in each
 * mode and are cast back in invoke.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {
    public final byte mode;
    public final Function0 content;
    public final Object primary;
    public final Object secondary;
    /**
     * Flags captured at construction; in mode 0 they replace the incoming Integer, while mode 1
     * passes both to its helper.
     */
    public final int changedFlags;

    public ComposeWrapper(Function0 content, Function0 primary, Function0 secondary, int changedFlags) {
        this.mode = 0;
        this.content = content;
        this.primary = primary;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Function0 function0 = (Function0) this.primary;
                Function0 function02 = (Function0) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 1 is forced on before updateChangedFlags, so for example changedFlags 6
                // becomes 7 ahead of that call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AccountInfoScreenKt.AccountInfoScreen(this.content, function0, function02, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            // Any mode other than 0 lands here, and only the second constructor sets such a mode.
            default:
                TextContextMenuSession textContextMenuSession = (TextContextMenuSession) this.primary;
                TextContextMenuDataProvider textContextMenuDataProvider = (TextContextMenuDataProvider) this.secondary;
                return DefaultTextContextMenuDropdownProvider_androidKt.d(textContextMenuSession, textContextMenuDataProvider, this.content, this.changedFlags, (Composer) obj, (Integer) obj2);
        }
    }

    public ComposeWrapper(TextContextMenuSession session, TextContextMenuDataProvider dataProvider, Function0 content, int changedFlags) {
        this.mode = 1;
        this.primary = session;
        this.secondary = dataProvider;
        this.content = content;
        this.changedFlags = changedFlags;
    }
}
