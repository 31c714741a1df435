/*
 * Function2 composable bodies chosen by kind. Kinds 0 and 1 draw a password visibility icon that
 * follows a Boolean held in the state. Kind 2 and every other kind draw a text button whose click
 * action is remembered in the composition and built around the same state. Each body runs only
 * when its change bits call for it and otherwise skips to the group end, and it wraps its work in
 * trace events only while tracing is active.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToggleIconContent implements Function2 {
    public final byte kind;
    /**
     * Read as a Boolean by kinds 0 and 1; the button kinds pass it to their click action.
     */
    public final MutableState state;

    public ToggleIconContent(MutableState mutableState, byte b) {
        this.kind = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        MutableState mutableState = this.state;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // A value of 2 for changed & 3 reports nothing changed and lets the composer skip.
                // For example, changed = 2 may skip, while 0 or 3 runs; changed & 1 is passed as
                // the second flag.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(634010677, changed, -1, "com.prilavex.shield.PrilavexLoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthScreens.kt:588)");
                    }
                    // True shows the Visibility icon and false shows VisibilityOff, both from the
                    // default icon set; the content description is fixed.
                    IconKt.Icon_ww6aTOc_3(((Boolean) mutableState.getValue()).booleanValue() ? VisibilityKt.getVisibility(Icons.INSTANCE.getDefault()) : VisibilityOffKt.getVisibilityOff(Icons.INSTANCE.getDefault()), "Toggle password", null, ColorKt.Color(4287666344L), composer, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Same icon body as kind 0; only the trace key differs.
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-673604810, changed2, -1, "com.prilavex.shield.PrilavexForgotPasswordDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthScreens.kt:2724)");
                    }
                    IconKt.Icon_ww6aTOc_3(((Boolean) mutableState.getValue()).booleanValue() ? VisibilityKt.getVisibility(Icons.INSTANCE.getDefault()) : VisibilityOffKt.getVisibilityOff(Icons.INSTANCE.getDefault()), "Toggle password", null, ColorKt.Color(4287666344L), composer2, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-313891397, changed3, -1, "com.prilavex.shield.IPVanishHomeScreen.<anonymous> (HomeScreen.kt:812)");
                    }
                    // On first composition the slot holds Composer.Empty, so a single
                    // StateToggleAction is created and stored. Later recompositions reuse it, so
                    // TextButton receives the same click function each time.
                    Object rememberedValue = composer3.rememberedValue();
                    if (rememberedValue == Composer.Companion_2.getEmpty()) {
                        rememberedValue = new StateToggleAction(mutableState, (byte) 1);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    // The button's content comes from the shared ButtonContentSlots.buttonContent
                    // lambda.
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, (Function3) ButtonContentSlots.buttonContent, composer3, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Reached by any kind other than 0, 1 and 2.
            default:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1910995098, changed4, -1, "com.prilavex.shield.IPVanishSecurityScreen.<anonymous> (SecurityScreen.kt:1143)");
                    }
                    // Same remember-once pattern as kind 2, with a DeleteDialogDismissAction of
                    // kind 5 as the click action.
                    Object rememberedValue2 = composer4.rememberedValue();
                    if (rememberedValue2 == Composer.Companion_2.getEmpty()) {
                        rememberedValue2 = new DeleteDialogDismissAction(mutableState, (byte) 5);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, (Function3) SecurityContentSlots.buttonContent, composer4, 805306374, 510);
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
