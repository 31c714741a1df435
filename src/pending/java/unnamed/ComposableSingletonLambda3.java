/*
 * One three-argument function class serves several Compose content lambdas, and the kind byte
 * fixed at construction picks which body runs. Kinds 0 and 4 forward to library helpers. The other
 * kinds each emit a single styled text label inside a row scope. Each label body reads a composer
 * and an integer of changed flags, asks the composer whether to execute, and wraps the text call
 * in optional trace events; otherwise it skips to the group end.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletonLambda3 implements Function3 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 4 falls to the default branch, which
     * draws the close label.
     */
    public final byte kind;

    public ComposableSingletonLambda3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts its three arguments to modifier, composer and boxed int and passes
                // them straight to a cursor-handle helper.
                return AndroidCursorHandle_androidKt.c((Modifier) first, (Composer) second, (Integer) third);
            case 1:
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int i = ((Integer) third).intValue();

                // getClass only dereferences the row scope, so a null scope throws
                // NullPointerException before anything is emitted.
                rowScope.getClass();
                // The masked changed-flags test and the low bit together decide whether the
                // composer runs this body. When they say skip, the else branch calls
                // skipToGroupEnd to move the composer past this group's content.
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    // Trace start and end are each guarded by isTraceInProgress. The pair runs
                    // together when tracing is on, and both are skipped when it is off.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1748638043, i, -1, "com.prilavex.shield.ComposableSingletons$AccountInfoScreenKt.lambda$1748638043.<anonymous> (AccountInfoScreen.kt:222)");
                    }
                    // The trailing integers depend on which positional arguments are supplied. The
                    // two bold labels share one set of values and the two plain labels share
                    // another, so changing the supplied style arguments means changing these too.
                    TextKt.Text_Nvy7gAk("Upgrade Plan", null, Color.Companion.getBlack_0d7_KjU(), null, TextUnitKt.getSp(13), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                RowScope rowScope2 = (RowScope) first;
                Composer composer2 = (Composer) second;
                int i2 = ((Integer) third).intValue();

                rowScope2.getClass();
                if (composer2.shouldExecute((i2 & 17) != 16, i2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1493964300, i2, -1, "com.prilavex.shield.ComposableSingletons$AccountInfoScreenKt.lambda$-1493964300.<anonymous> (AccountInfoScreen.kt:344)");
                    }
                    // Uses a fixed ARGB color with the default font size and weight, unlike the
                    // two bold labels.
                    TextKt.Text_Nvy7gAk("Cancel", null, ColorKt.Color(4287534501L), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 390, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                RowScope rowScope3 = (RowScope) first;
                Composer composer3 = (Composer) second;
                int i3 = ((Integer) third).intValue();

                rowScope3.getClass();
                if (composer3.shouldExecute((i3 & 17) != 16, i3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1802136789, i3, -1, "com.prilavex.shield.ComposableSingletons$AuthScreensKt.lambda$1802136789.<anonymous> (AuthScreens.kt:279)");
                    }
                    // Same shape as kind 1, but white, larger and semibold.
                    TextKt.Text_Nvy7gAk("Log In", null, Color.Companion.getWhite_0d7_KjU(), null, TextUnitKt.getSp(16), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 1597830, 0, 262058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                // Kind 4 takes a content function instead of a row scope and forwards to a
                // text-field helper.
                return ComposableSingletons$BasicTextFieldKt.a((Function2) first, (Composer) second, (Integer) third);
            default:
                // Covers kind 5 and any other unlisted byte.
                RowScope rowScope4 = (RowScope) first;
                Composer composer4 = (Composer) second;
                int i4 = ((Integer) third).intValue();

                rowScope4.getClass();
                if (composer4.shouldExecute((i4 & 17) != 16, i4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-272848005, i4, -1, "com.prilavex.shield.ComposableSingletons$SecurityScreenKt.lambda$-272848005.<anonymous> (SecurityScreen.kt:1061)");
                    }
                    TextKt.Text_Nvy7gAk("Close", null, ColorKt.Color(4287534501L), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 390, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
