/*
 * Holds two Compose content lambdas in one class, chosen by the variant byte given at
 * construction, and both read the shared MutableState. Variant 0 is row content that shows a small
 * black progress indicator while the Boolean state is true, and bold "Verify Code & Proceed" text
 * otherwise. Any other variant receives inner content, shows a "Referral Code (Optional)" label
 * only while the String state is empty, and then draws the inner content through
 * ColumnLayoutHelper.render. Both lambdas call skipToGroupEnd instead of drawing when
 * shouldExecute reports that nothing needs to run.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AuthScreenLambda implements Function3 {
    public final byte variant;

    /**
     * Variant 0 reads this as a Boolean and other variants read it as a String; a value of the
     * wrong type throws ClassCastException.
     */
    public final MutableState state;

    public AuthScreenLambda(MutableState mutableState, byte b) {
        this.variant = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // obj3 holds the change flags passed in by the composer, and its bits decide below
                // whether this call may be skipped.
                int changed = (Integer) obj3;
                rowScope.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1713407600, changed, -1, "com.prilavex.shield.PrilavexPlanSignUpScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthScreens.kt:1188)");
                    }
                    // Because the state is read during composition, a change to it makes this
                    // lambda recompose and switch branches.
                    if ((Boolean) this.state.getValue()) {
                        // Each branch has its own replace group key, so switching between the
                        // indicator and the text swaps one group for the other.
                        composer.startReplaceGroup(-1560447449);
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(22.0f)), Color.Companion.getBlack_0d7_KjU(), Dp.constructor_impl(2.0f), 0L, 0, 0.0f, composer, 438, 56);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1560271896);
                        TextKt.Text_Nvy7gAk("Verify Code & Proceed", null, Color.Companion.getBlack_0d7_KjU(), null, TextUnitKt.getSp(14), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Function2 innerContent = (Function2) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                innerContent.getClass();
                // When the caller supplied no change information for innerContent, it is compared
                // with the previous instance and the result is recorded in the flags.
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.changedInstance(innerContent) ? 4 : 2;
                }
                if (composer2.shouldExecute((changed2 & 19) != 18, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1992538797, changed2, -1, "com.prilavex.shield.PrilavexPlanSignUpScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthScreens.kt:1310)");
                    }
                    // The label shows only for an empty value; "AB12" has length 4, so nothing is
                    // drawn here.
                    if (((String) this.state.getValue()).length() == 0) {
                        composer2.startReplaceGroup(1019780818);
                        TextKt.Text_Nvy7gAk("Referral Code (Optional)", null, ColorKt.Color(4284773515L), null, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24966, 0, 262122);
                    } else {
                        // This empty group keeps the start and end calls balanced, so the
                        // endReplaceGroup below pairs with either branch.
                        composer2.startReplaceGroup(962898639);
                    }
                    composer2.endReplaceGroup();
                    // Only the flag bits for innerContent are passed on, and the trace section is
                    // ended only when render returns true.
                    if (ColumnLayoutHelper.render(innerContent, composer2, changed2 & 14)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
