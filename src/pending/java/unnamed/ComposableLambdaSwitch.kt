/*
 * Dispatches on a kind byte to one of seven three-argument bodies behind a single Function3. Kind
 * 0, kind 5 and any kind outside 0 to 5 cast their arguments to fixed types and forward them to
 * measure or insets helpers. Kinds 1 to 4 are composable row contents that take a RowScope, the
 * Composer and a changed bitmask. They either emit their text, icon and layout nodes, or skip the
 * group when the composer allows it.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsSizeKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardKt
import androidx.compose.material3.BadgeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints

class ComposableLambdaSwitch(
    private val kind: Byte,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any? {
        // The cast types differ per kind, so the kind must match what the caller passes; any kind
        // above 5 or below 0 falls into the last branch.
        when (kind.toInt()) {
            0 -> return BadgeKt.c(arg1 as MeasureScope, arg2 as Measurable, arg3 as Constraints)
            1 -> {
                val scope = arg1 as RowScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                // With mask 0x11 only bits 0 and 4 count. For changed = 16 the mask gives 16, so
                // false is passed along with changed and 1 = 0, letting the composer decide to
                // skip. For changed = 17 the mask gives 17, so true is passed and the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Trace start and end sit behind the same check, so a trace event opened here
                    // is closed after the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-274318693, changed, -1, "com.prilavex.shield.ComposableSingletons\$AccountInfoScreenKt.lambda\$-274318693.<anonymous> (AccountInfoScreen.kt:444)")
                    }
                    TextKt.Text_Nvy7gAk("Sign In", null, androidx.compose.ui.graphics.Color.Companion.getBlack_0d7_KjU(), null, 0L, null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping keeps what the group emitted last time instead of emitting it
                    // again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope = arg1 as RowScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1221742740, changed, -1, "com.prilavex.shield.ComposableSingletons\$AuthScreensKt.lambda\$-1221742740.<anonymous> (AuthScreens.kt:247)")
                    }
                    // Kind 2 builds its Row layout node by hand: full width, with children centred
                    // horizontally and vertically.
                    val modifier = SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composer, 54)
                    // The key hash, local map and materialized modifier are gathered before the
                    // node opens, because the updater below writes them onto it.
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.getConstructor()
                    // A null applier means no tree can receive the node, so invalidApplier is
                    // called before any node work.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new node is created, and on recomposition the
                    // existing node at this slot is reused; startReusableNode comes first in both
                    // cases.
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    // The helpers write the measure policy, local map, key hash and materialized
                    // modifier onto the node through the updater before the children are emitted.
                    ComposeNodeHelper.SetupLayoutNode(nodeCompanion, updater, measurePolicy, updater, localMap)
                    Updater.set_impl_2(updater, materialized, ComposeUpdateHelper.ApplyCompositeKeyHash(nodeCompanion, updater, keyHash, updater))
                    val rowScope = RowScopeInstance.INSTANCE
                    TextKt.Text_Nvy7gAk("Start Free Trial", null, androidx.compose.ui.graphics.ColorKt.Color(4279964696L), null, androidx.compose.ui.unit.TextUnitKt.getSp(16), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    // An 8.0f spacer separates the label from the trailing 18 dp arrow icon.
                    ComposeSpacerHelper.AddSpacer(8.0f, Modifier.Companion, composer, 6)
                    val icon = ArrowForwardKt.getArrowForward(Icons.INSTANCE.getDefault())
                    // The icon tint repeats the label's Color literal, so the two stay matched
                    // only if both literals are edited together.
                    val tint = androidx.compose.ui.graphics.ColorKt.Color(4279964696L)
                    IconKt.Icon_ww6aTOc_3(icon, null, SizeKt.size_3ABfNKs(Modifier.Companion, androidx.compose.ui.unit.Dp.constructor_impl(18.0f)), tint, composer, 3504, 0)
                    // endNode closes the node opened by startReusableNode; anything emitted after
                    // it would land outside the row.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope = arg1 as RowScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1318670023, changed, -1, "com.prilavex.shield.ComposableSingletons\$AuthScreensKt.lambda\$1318670023.<anonymous> (AuthScreens.kt:1409)")
                    }
                    // The backslash escapes the dollar sign so it is shown literally and never
                    // parsed as the start of a string template.
                    TextKt.Text_Nvy7gAk("Switch to Paid Plans (From \$1.99/mo)", null, androidx.compose.ui.graphics.Color.Companion.getWhite_0d7_KjU(), null, androidx.compose.ui.unit.TextUnitKt.getSp(13), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope = arg1 as RowScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1373982640, changed, -1, "com.prilavex.shield.ComposableSingletons\$MainActivityKt.lambda\$-1373982640.<anonymous> (MainActivity.kt:551)")
                    }
                    // Unlike kinds 1 to 3, this label passes no font weight, so it keeps the
                    // default weight.
                    TextKt.Text_Nvy7gAk("LATER", null, androidx.compose.ui.graphics.Color.Companion.getGray_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 5 and the final branch forward straight to library helpers and return whatever
            // they return, with no composer group handling here.
            5 -> return androidx.compose.foundation.layout.WindowInsetsConnection_androidKt.b(arg1 as Modifier, arg2 as Composer, arg3 as Int)
            else -> return WindowInsetsSizeKt.d(arg1 as androidx.compose.foundation.layout.WindowInsets, arg2 as androidx.compose.ui.unit.LayoutDirection, arg3 as androidx.compose.ui.unit.Density)
        }
    }
}
