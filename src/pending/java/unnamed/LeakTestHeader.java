/*
 * Draws a one-row header as a composable lambda: a shield icon tinted with the captured color, a
 * 10 dp gap and bold 17 sp white title text, all centred vertically. invoke either emits the row's
 * layout node with these three children or skips the whole group, wrapping the work in trace
 * events when tracing is active. The node has to be started, configured, filled and ended in that
 * order within a single call.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShieldKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LeakTestHeader implements Function2 {
    /**
     * Packed color value passed directly as the icon's tint.
     */
    public final long iconTint;

    public LeakTestHeader(long iconTint) {
        this.iconTint = iconTint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When the low two bits of the changed flags equal 2, nothing changed and the composer may
        // skip; otherwise the row is emitted.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start is paired with traceEventEnd below, and both run only while tracing
                // is active.
                ComposerKt.traceEventStart(1578351960, intValue, -1, "com.example.app.IPVanishSecurityScreen.<anonymous> (SecurityScreen.kt:1080)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion_2.getCenterVertically();
            Modifier.Companion companion = Modifier.Companion_2;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int getCurrentCompositeKeyHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion_2;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            // An invalid applier is reported before any node work begins.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new composition creates a fresh node from the ComposeUiNode constructor;
            // recomposition reuses the node already in place.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            // Measure policy, composition locals and the modifier are written into the node before
            // its children are composed, so the row lays them out with start arrangement and
            // vertical centring.
            ComposeNodeHelper.SetupLayoutNode(companion2, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, materializeModifier, ComposeHashes.applyNodeUpdates(companion2, nodeComposer, getCurrentCompositeKeyHashCode, nodeComposer));
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            IconKt.Icon_ww6aTOc_3(ShieldKt.getShield(Icons.INSTANCE.getDefault()), null, null, this.iconTint, composer, 3120, 4);
            // The 10 dp spacer sits between icon and text because children are placed in call
            // order.
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(10.0F)), composer, 6);
            long sp = TextUnitKt.getSp(17);
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text_Nvy7gAk("DNS & WebRTC Leak Test", null, Color.Companion.getWhite_0d7_KjU(), null, sp, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
            // Closes the node opened by startReusableNode; leaving it out would unbalance the
            // composer's node stack.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted row unchanged.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
