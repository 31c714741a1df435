/*
 * Composes several fixed button labels and one icon-and-text row, chosen by the byte kind, and
 * otherwise forwards its three arguments to a change-list test operation. Each composable branch
 * takes the Composer from the second argument and the change bitmask from the third, lets the
 * composer decide whether to run or skip the group, and wraps its work in a trace event that is
 * opened and closed only while tracing is active. Kinds 0, 1, 3 and 4 each emit a single Text.
 * Kind 2 builds a Row node holding a Box node, a Spacer and a Text, and opens and closes the
 * layout nodes in strict nesting order.
 */
package unnamed

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.Updater
import androidx.compose.runtime.changelist.Operation
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

/**
 * Shared three-argument lambda; [kind] selects which button label is composed,
 * any other value runs the test change-list operation.
 */
class ComposableSingletonLambda(@JvmField val kind: Byte) : (Any?, Any?, Any?) -> Any? {

    /**
     * Every composable branch returns Unit, and only the fallback returns a value from the called
     * operation. Each branch casts the arguments to the types it needs, so a caller passing the
     * wrong types for the chosen kind gets a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.kind
        // Values 0 to 4 pick composable content. Any other byte, including a negative one, goes to
        // the fallback that calls Operation.TestOperation.a with the Applier, SlotWriter and
        // RememberManager arguments.
        when (kind.toInt()) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Bits 0 and 4 of changed are tested together, and a masked value of exactly 16
                // means nothing changed. So changed = 16 lets the composer skip, while 17 or 0
                // requests execution. shouldExecute makes the final decision, with bit 0 passed as
                // its flags.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The start and end trace calls use the same guard, so every event started
                    // here is also ended inside the branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2097459155, changed, -1,
                                "com.prilavex.shield.ComposableSingletons\$AccountInfoScreenKt.lambda\$-2097459155.<anonymous> (AccountInfoScreen.kt:376)")
                    }
                    // Only the text, the color and the bold weight are supplied, and every other
                    // parameter keeps its default. The trailing integers are the change and
                    // default masks required by the Compose calling convention.
                    TextKt.Text_Nvy7gAk("Log Out", null, ColorKt.Color(4292943176L), null, 0L, null,
                            FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 1573254, 0, 262074)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping keeps the output already composed for this group without running
                    // Text again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1315388715, changed, -1,
                                "com.prilavex.shield.ComposableSingletons\$AuthScreensKt.lambda\$-1315388715.<anonymous> (AuthScreens.kt:1032)")
                    }
                    // Unlike kind 0, this label also sets an explicit 13 sp font size, which is
                    // why its masks differ.
                    TextKt.Text_Nvy7gAk("Log In With This Email", null, Color.Companion.getWhite_0d7_KjU(), null,
                            TextUnitKt.getSp(13), null, FontWeight.Bold, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1235692345, changed, -1,
                                "com.prilavex.shield.ComposableSingletons\$HomeScreenKt.lambda\$-1235692345.<anonymous> (HomeScreen.kt:586)")
                    }
                    val alignment = Alignment.Companion
                    val centerVertically = alignment.CenterVertically
                    val center = Arrangement.Center
                    val modifierCompanion = Modifier.Companion
                    // Row: circular paw icon, spacer and the "Connect" label
                    val policy = RowKt.rowMeasurePolicy(center, centerVertically, composer, 54)
                    // The key hash, composition-local map and materialized modifier are captured
                    // at the row's own position, so they describe this node and not its children.
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // A node can only be emitted when the composer has an applier, so
                    // invalidApplier is called before any node work when it is missing.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // On first composition (inserting) a fresh node is created from the
                    // constructor. On recomposition the existing node in this slot is reused, so
                    // the Updater writes below only apply values that changed.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The Updater wraps the same composer. Policy and locals are set first, then
                    // the modifier is set together with the key hash.
                    val rowComposer = Updater.constructor_impl(composer)
                    ComposeNodeHelpers.setPolicyAndLocals(nodeCompanion, rowComposer, policy, rowComposer, currentCompositionLocalMap)
                    Updater.set_impl_2(rowComposer, modifier, CompositeKeyHelpers.applyKeyHash(nodeCompanion, rowComposer, hashCode, rowComposer))
                    val rowScope = RowScopeInstance
                    // Box: 32dp circle holding the tinted paw icon
                    val iconBackground = BackgroundKt.`background_bw27NRU$default`(ClipKt.clip(SizeKt.size_3ABfNKs(modifierCompanion,
                            Dp.constructor_impl(32.0f)), RoundedCornerShapeKt.getCircleShape()),
                            ColorKt.Color(4280033316L), null, 2, null)
                    // Box content is centered, and the false argument means the box does not pass
                    // its minimum constraints on to the icon.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.Center, false)
                    // These values are read again because the composer is now inside the row's
                    // node, which gives the box its own key hash, locals and modifier.
                    val boxHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val boxCompositionLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = ComposedModifierKt.materializeModifier(composer, iconBackground)
                    val boxConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // The create-or-reuse sequence matches the row's, nested one level deeper.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    val boxComposer = Updater.constructor_impl(composer)
                    ComposeNodeHelpers.setPolicyAndLocals(nodeCompanion, boxComposer, boxPolicy, boxComposer, boxCompositionLocalMap)
                    Updater.set_impl_2(boxComposer, boxModifier, CompositeKeyHelpers.applyKeyHash(nodeCompanion, boxComposer, boxHashCode, boxComposer))
                    val boxScope = BoxScopeInstance
                    // The icon is 19 dp inside the 32 dp circle, so when centered it leaves (32 -
                    // 19) / 2 = 6.5 dp on each side.
                    val painter = PainterResources_androidKt.painterResource(com.prilavex.shield.R.drawable.ic_cat_paw,
                            composer, 0)
                    // The tint uses the library's default blend mode, because the $default mask 2
                    // marks that parameter as omitted.
                    val filter = ColorFilter.Companion.`tint_xETnrds$default`(ColorFilter.Companion,
                            ColorKt.Color(4292924099L), 0, 2, null)
                    ImageKt.Image(painter, "Cat Paw", SizeKt.size_3ABfNKs(modifierCompanion, Dp.constructor_impl(19.0f)),
                            null, null, 0.0f, filter, composer, Painter.`$stable` or 0x1801b0, 56)
                    // This closes the Box node. It must come before the Spacer so that the Spacer
                    // and the Text become children of the Row and not of the Box.
                    composer.endNode()
                    // This adds a fixed 12 dp horizontal gap between the circle and the label.
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifierCompanion, Dp.constructor_impl(12.0f)), composer, 6)
                    val sp = TextUnitKt.getSp(18)
                    val bold = FontWeight.Bold
                    // The label is 18 sp and bold, with 0.5 sp letter spacing. Because more
                    // parameters are supplied here, the masks differ from those of the
                    // single-label kinds.
                    TextKt.Text_Nvy7gAk("Connect", null, ColorKt.Color(4279506719L), null, sp, null, bold, null,
                            TextUnitKt.getSp(0.5), null, null, 0L, 0, false, 0, 0, null, null, composer, 102261126,
                            0, 261802)
                    // This closes the Row node opened by the first startReusableNode, so the row's
                    // starts and ends stay balanced.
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
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(895403519, changed, -1,
                                "com.prilavex.shield.ComposableSingletons\$MainActivityKt.lambda\$895403519.<anonymous> (MainActivity.kt:540)")
                    }
                    // The call has the same shape and masks as kind 0, and only the text and the
                    // color differ.
                    TextKt.Text_Nvy7gAk("UPDATE NOW", null, Color.Companion.getBlack_0d7_KjU(), null, 0L, null,
                            FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 1573254, 0, 262074)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(995221310, changed, -1,
                                "com.prilavex.shield.ComposableSingletons\$SecurityScreenKt.lambda\$995221310.<anonymous> (SecurityScreen.kt:1243)")
                    }
                    // No font weight is passed here, so this label uses the default weight and
                    // smaller masks.
                    TextKt.Text_Nvy7gAk("Got It", null, ColorKt.Color(4287534501L), null, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> return Operation.TestOperation.a(p1 as Applier<*>, p2 as SlotWriter, p3 as RememberManager)
        }
    }
}
