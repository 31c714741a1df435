/*
 * Holds one of fourteen two-argument functions, chosen by kind at construction; invoke switches on
 * kind. Some branches hand both arguments to a library helper, and others emit fixed composable
 * content. Kinds 1 to 4 expect a Composer and its changed flags, and run their body unless the
 * flags say unchanged and unforced. Kinds 6 to 11 take a SaverScope and a value to save. Kinds 0,
 * 5, 12 and every unlisted kind cover layout, insets and other helpers.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambdas (composable content and saver functions), selected by kind.
 */
public final class ComposeLambda2 implements Function2 {
    /**
     * Fixed at construction. Any value outside 0 to 12, negative ones included, takes the default
     * branch of invoke.
     */
    public final byte kind;

    public ComposeLambda2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            // Passes an Integer and a LayoutDirection straight to Arrangement.a and returns its
            // result.
            case 0: return Arrangement.a((Integer) first, (LayoutDirection) second);
            case 1: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Only changed & 3 equal to 2 (unchanged and not forced) skips. For example,
                // changed 2 skips, while changed 3 or 0 runs the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace markers open only while tracing is active, and each is closed by
                        // the matching end call after the body.
                        ComposerKt.traceEventStart(574010119, changed, -1, "com.prilavex.shield.ComposableSingletons$AccountInfoScreenKt.lambda$574010119.<anonymous> (AccountInfoScreen.kt:395)");
                    }
                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    // Heading text at 18 sp in bold, with the other style arguments passed as null
                    // or zero.
                    TextKt.Text_Nvy7gAk("Sign In to Corvia VPN", null, 0L, null, TextUnitKt.getSp(18), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(115438175, changed, -1, "com.prilavex.shield.ComposableSingletons$AuthScreensKt.lambda$115438175.<anonymous> (AuthScreens.kt:2698)");
                    }
                    // Fixed digits drawn in a fixed color, with no size or weight given.
                    TextKt.Text_Nvy7gAk("123456", null, ColorKt.Color(4283784558L), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // The same skip rule as the other content kinds, written as a conditional.
                if (composer.shouldExecute((changed & 3) == 2 ? false : true, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(256380409, changed, -1, "com.prilavex.shield.ComposableSingletons$HomeScreenKt.lambda$256380409.<anonymous> (HomeScreen.kt:750)");
                    }
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Modifier.Companion companion = Modifier.Companion;
                    // Builds a row by hand, with children placed from the start edge and centred
                    // vertically.
                    MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
                    // Emitting a layout node needs an applier, so invalidApplier is called when
                    // there is none.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // While inserting, a new node is made from the constructor; on recomposition
                    // the existing node is reused. The updater then applies the measure policy,
                    // composition locals, key hash and modifier to it.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    NodeUpdaters.setPolicyAndLocals(nodeCompanion, updater, policy, updater, localMap);
                    Updater.set_impl_2(updater, modifier, ComposeHashes.updateCompositeKeyHash(nodeCompanion, updater, hashCode, updater));
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // Children emitted before endNode become the row's contents: a 22 sp glyph, a
                    // 10 dp spacer and an 18 sp bold white label.
                    TextKt.Text_Nvy7gAk("\u23f1\ufe0f", null, 0L, null, TextUnitKt.getSp(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126);
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(10.0F)), composer, 6);
                    long sp = TextUnitKt.getSp(18);
                    FontWeight bold = FontWeight.Companion.getBold();
                    TextKt.Text_Nvy7gAk("Pause VPN Protection", null, Color.Companion.getWhite_0d7_KjU(), null, sp, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
                    // Closes the node opened by startReusableNode; the two calls have to pair up
                    // so the group structure stays balanced.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(28324384, changed, -1, "com.prilavex.shield.ComposableSingletons$SubscriptionModalKt.lambda$28324384.<anonymous> (SubscriptionModal.kt:442)");
                    }
                    // This kind emits nothing; only the trace markers remain.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kinds 5 and 12 forward their cast arguments to helpers, so an argument of the wrong
            // type throws ClassCastException.
            case 5: return st.c((Boolean) first, (qt.a) second);
            case 6: return ((DrawerState.Companion) null).b((SaverScope) first, (DrawerState) second);
            // Kinds 7 to 10 save link styles, font weight, font style and offset through the text
            // saver helpers.
            case 7: return SaversKt.s((SaverScope) first, (TextLinkStyles) second);
            case 8: return SaversKt.W((SaverScope) first, (FontWeight) second);
            case 9: return SaversKt.m((SaverScope) first, (FontStyle) second);
            case 10: return SaversKt.K((SaverScope) first, (Offset) second);
            case 11: return ((SwipeToDismissBoxState.Companion) null).b((SaverScope) first, (SwipeToDismissBoxState) second);
            case 12: return wa1.a((va1) first, (qt.a) second);
            // The default branch, reached for every other kind, computes from window insets and a
            // density.
            default: return WindowInsetsSizeKt.c((WindowInsets) first, (Density) second);
        }
    }
}
