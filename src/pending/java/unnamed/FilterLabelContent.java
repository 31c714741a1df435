/*
 * Composable slot bodies for a Function3 call, chosen by kind. Kind 0 decorates a text field: it
 * draws a placeholder while the String held in the state is empty, then draws the inner text field
 * it was given. Any other kind draws a button label whose text and color follow a Boolean held in
 * the state. Both bodies run when the change bits show that inputs changed, and otherwise skip to
 * the group end.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilterLabelContent implements Function3 {
    public final byte kind;
    /**
     * Holds a String for kind 0 and a Boolean for other kinds; a value of the wrong type fails
     * with ClassCastException after getValue.
     */
    public final MutableState filterEnabled;

    public FilterLabelContent(MutableState state, byte b) {
        this.kind = b;
        this.filterEnabled = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        boolean unchanged = false;
        State state = this.filterEnabled;
        switch (b) {
            case 0:
                Function2 innerTextField = (Function2) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                innerTextField.getClass();
                // When the caller supplied no change info for innerTextField (both bits under mask
                // 6 are zero), this derives it: 4 if the instance differs from the last
                // composition, 2 if it is the same.
                if ((changed & 6) == 0) {
                    changed |= composer.changedInstance(innerTextField) ? 4 : 2;
                }
                // Example: changed = 4 gives 4 & 0x13 = 0, which is not 18, so the body runs;
                // changed = 18 reports nothing changed, and the composer may skip.
                if (composer.shouldExecute((changed & 0x13) != 18 ? true : unchanged, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1579070989, changed, -1, "com.prilavex.shield.IPVanishLocationsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LocationsScreen.kt:191)");
                    }
                    // Both branches open a replace group, each with its own key, so the single
                    // endReplaceGroup after them always has a matching group to close.
                    if (((String) state.getValue()).length() == 0) {
                        composer.startReplaceGroup(-672885356);
                        TextKt.Text_Nvy7gAk("Search all locations", null, ColorKt.Color(4287534501L), null, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
                    } else {
                        composer.startReplaceGroup(-680636875);
                    }
                    composer.endReplaceGroup();
                    // Draws the inner text field; true when tracing is still in progress.
                    if (ComposeHelpers.invokeContentAndCheckTrace(innerTextField, composer, changed & 0xe)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                RowScope rowScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                rowScope.getClass();
                // This body masks with 0x11 against 16; any other result makes it run.
                if (composer2.shouldExecute((changed2 & 0x11) != 16 ? true : unchanged, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-932339862, changed2, -1, "com.prilavex.shield.IPVanishSecurityScreen.<anonymous>.<anonymous> (SecurityScreen.kt:1056)");
                    }
                    // True shows "Disable Filter" in white and false shows "Enable Filter" in
                    // black, both in bold.
                    TextKt.Text_Nvy7gAk(((Boolean) state.getValue()).booleanValue() ? "Disable Filter" : "Enable Filter", null, ((Boolean) state.getValue()).booleanValue() ? Color.Companion.getWhite_0d7_KjU() : Color.Companion.getBlack_0d7_KjU(), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1572864, 0, 262074);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the label emitted in the previous composition.
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
