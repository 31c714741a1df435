/*
 * Supplies the content of a horizontal row in a Compose screen, switching on a shared loading
 * flag. While the flag is true it draws a small black progress spinner. Otherwise it emits a row
 * layout node holding a bold label, a small gap and a forward-arrow icon. Compose calls it with
 * the row scope, the composer and change flags. Each outcome sits in its own replace group with a
 * distinct key, so flipping the flag swaps the emitted UI instead of patching one into the other.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowForwardKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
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
import kotlin.jvm.functions.Function3;

/**
 * Holds the state and resource id captured from the enclosing screen, and is invoked by Compose as
 * the three-argument content lambda.
 */
public final class RowLabelContent implements Function3 {
    /**
     * Read with getValue inside composition, so this content recomposes whenever the flag changes.
     */
    public final MutableState isLoading;
    public final int labelResId;

    public RowLabelContent(MutableState isLoading, int labelResId) {
        this.isLoading = isLoading;
        this.labelResId = labelResId;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        RowScope rowScope = (RowScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        rowScope.getClass();
        // Runs the body only when the change flags and the composer say work is needed. Otherwise
        // the else branch calls skipToGroupEnd, which keeps the slot table aligned with what was
        // emitted before.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1817117689, changed, -1,
                        "com.prilavex.shield.PrilavexPlanSignUpScreen.<anonymous>.<anonymous>.<anonymous> (AuthScreens.kt:2059)");
            }
            // The spinner and the row use different replace-group keys, so Compose never reuses
            // slots from one shape for the other.
            if (((Boolean) this.isLoading.getValue()).booleanValue()) {
                composer.startReplaceGroup(-14684522);
                // The spinner is 22dp square with a 2dp black stroke; the trailing arguments are
                // the generated default and change masks.
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(22.0F)), Color.Companion.getBlack_0d7_KjU(), Dp.constructor_impl(2.0F), 0L, 0, 0.0f, composer, 438, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-14518424);
                Modifier.Companion companion = Modifier.Companion_2;
                // Children start at the left and are centred vertically, so the label and the
                // arrow share a baseline band.
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion_2.getCenterVertically(), composer, 48);
                int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
                ComposeUiNode.Companion companion2 = ComposeUiNode.Companion_2;
                Function0<ComposeUiNode> constructor = companion2.getConstructor();
                // Fails fast if the composer has no applier, before any layout node is created or
                // reused.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // On first insertion a fresh layout node is built from the constructor; on
                // recomposition the existing node at this slot is reused.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer updater = Updater.constructor_impl(composer);
                // The measure policy, composition locals, composite key and modifier are written
                // to the node after it is started and before its children are emitted.
                LayoutNodeHelper.setupLayoutNode(companion2, updater, rowMeasurePolicy, updater, currentCompositionLocalMap);
                Updater.set_impl_2(updater, materializeModifier, NodeUpdateHelper.applyNodeUpdates(companion2, updater, compositeKeyHash, updater));
                RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                // The label comes from labelResId combined with the fixed text by
                // StringFormatUtil.concat, drawn black, bold and at 15sp.
                TextKt.Text_Nvy7gAk(StringFormatUtil.concat(this.labelResId, "Continue • ৳"), null, Color.Companion.getBlack_0d7_KjU(), null, TextUnitKt.getSp(15), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058);
                // Inserts a 6dp gap between the label and the arrow.
                ComposeSpacerHelper.AddSpacer(6.0f, companion, composer, 6);
                IconKt.Icon_ww6aTOc_3(ArrowForwardKt.getArrowForward(Icons.INSTANCE.getDefault()), null, SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(16.0F)), Color.Companion.getBlack_0d7_KjU(), composer, 3504, 0);
                // Closes the row node opened by startReusableNode; this must come before
                // endReplaceGroup to keep node and group nesting balanced.
                composer.endNode();
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Returns Unit because Function3 must return an Object.
        return kotlin.Unit.INSTANCE;
    }
}
