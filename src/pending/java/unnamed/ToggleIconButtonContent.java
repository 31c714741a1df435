/*
 * Renders one of three small composable pieces, picked by the type byte given at construction, all
 * driven by one shared MutableState. Compose calls invoke with a Composer and packed change flags.
 * Each branch then either runs its body or skips to the end of its group. The type 0 branch nests
 * a ToggleIconContent lambda as IconButton's content and uses a remembered
 * PasswordVisibilityToggle as the click action. The last branch pairs a remembered
 * LogOutLabelClickAction with a shared TextButton content lambda. Trace start and end calls
 * bracket each body only while a trace is in progress.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StarBorderKt;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One class serves three composable lambdas, selected by type. Type 0 is an icon button, type 1 is
 * a star icon and any other value is a text button. All three read the same state.
 */
public final class ToggleIconButtonContent implements Function2 {
    /**
     * Shared by every branch: the type 1 branch reads it directly, and the other two pass it into
     * the objects they build. It must hold a Boolean, because the type 1 branch casts its value
     * and any other type throws ClassCastException there.
     */
    public final MutableState state;

    /**
     * Any byte other than 0 or 1 selects the text button branch, so 2 and -1 render the same
     * thing.
     */
    public ToggleIconButtonContent(MutableState state, byte type) {
        this.type = type;
        this.state = state;
    }

    /**
     * Final, so one instance always renders the same branch for its whole life.
     */
    public final byte type;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (type) {
            case 0:

                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                // The body runs unless the change flags mark this call as skippable. A skip keeps
                // the previous output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The trace key and label are used only while a trace is being recorded, and
                    // each start is matched by the traceEventEnd at the end of the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1315295892, changed, -1,
                                "com.prilavex.shield.PrilavexForgotPasswordDialog.<anonymous>.<anonymous>.<anonymous> (AuthScreens.kt:2723)");
                    }
                    // The click action is created once for this composition position and then
                    // reused, so IconButton sees the same instance across recompositions. It
                    // captures the state it was built with.
                    Object rememberedValue = composer.rememberedValue();
                    // getEmpty is the sentinel for a slot that has never been written, so the
                    // identity check is what limits construction to the first composition at this
                    // position.
                    if (rememberedValue == Composer.Companion_2.getEmpty()) {
                        rememberedValue = new PasswordVisibilityToggle(state, (byte) 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The button content is a remembered lambda that renders ToggleIconContent
                    // with type 1.
                    IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-673604810, true, new ToggleIconContent(state, (byte) 1), composer, 54), composer, 1572870, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // This call is needed on the skip path: it moves the composer past this
                    // group's recorded contents, so the previously emitted UI stays in place.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:

                int changed2 = ((Integer) changedObject).intValue();
                Composer composer2 = (Composer) composerObject;
                // This is the same flag test as in the type 0 branch. For example, changed2 = 6
                // gives 6 & 3 = 2, so the composer may skip the body, while changed2 = 7 gives 3
                // and forces the body to run.
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(943591439, changed2, -1,
                                "com.prilavex.shield.IPVanishHomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:332)");
                    }
                    // The icon and the tint both follow the same state value: a filled star when
                    // true and an outline when false. Each colour is a packed ARGB long.
                    IconKt.Icon_ww6aTOc_3(((Boolean) state.getValue()).booleanValue() ? StarKt.getStar(Icons.INSTANCE.getDefault()) : StarBorderKt.getStarBorder(Icons.INSTANCE.getDefault()), "Favorite", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(22.0F)), ColorKt.Color(((Boolean) state.getValue()).booleanValue() ? 4294956800L : 4284113782L), composer2, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:

                Composer composer3 = (Composer) composerObject;
                int changed3 = ((Integer) changedObject).intValue();
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(885536747, changed3, -1,
                                "com.prilavex.shield.IPVanishLocationsScreen.<anonymous>.<anonymous> (LocationsScreen.kt:128)");
                    }
                    // This slot is separate from the one in the type 0 branch because each branch
                    // runs in its own composition position.
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (rememberedValue2 == Composer.Companion_2.getEmpty()) {
                        // As in the type 0 branch, the action is remembered so TextButton keeps
                        // one instance across recompositions.
                        rememberedValue2 = new LogOutLabelClickAction(state, (byte) 2);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    // The content is a shared singleton lambda, so no new lambda is allocated on
                    // each recomposition.
                    ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons.textButtonContent, composer3, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
