/*
 * A single lambda class whose behaviour is chosen by kind, with first and second cast to different
 * types for each kind. Kind 0 is a Compose decoration box that emits a full-width row. The row
 * holds a weighted box, which shows a placeholder and the inner text field, followed by a 24 dp
 * icon button. Every other kind passes its fields and three arguments to
 * SpannableExtensions_androidKt.a. The caller must pair each kind with matching field types,
 * because any mismatch fails on the casts.
 */
package unnamed

import android.text.Spannable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

// Kind 0 draws the password field's decoration (placeholder, inner text field and visibility toggle);
// any other kind forwards a span style and its range to the span callback.
class SwitchLambda(
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val kind: Byte,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (kind.toInt()) {
        0 -> {
            val password = first as State<String>
            val passwordVisible = second as MutableState<Boolean>
            val innerTextField = arg1 as Function2<Composer, Int, Unit>
            val composer = arg2 as Composer
            var flags = arg3 as Int
            // When bits 1–2 of flags are unset, the caller did not know whether innerTextField
            // changed, so it is checked here. For example, flags 0 becomes 4 if the instance
            // changed and 2 if it did not.
            if ((flags and 6) == 0) {
                flags = flags or
                    if (composer.changedInstance(innerTextField)) 4 else 2
            }
            // The body runs unless the masked bits equal 18, which is unchanged-parameter bit 2
            // plus bit 16, with bit 0 forcing execution. For example, flags 4 gives 4 & 0x13 = 0,
            // so the body runs.
            if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                // Tracing brackets the body only while a trace is active; it is closed by
                // traceEventEnd at the end of the body.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -2116642532,
                        flags,
                        -1,
                        "com.prilavex.shield.PrilavexPlanSignUpScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthScreens.kt:1266)",
                    )
                }
                val companion = Modifier.Companion_2
                // The default mask 1 makes the default fraction apply, so the 0.0f passed is not
                // used.
                val modifier = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
                val spaceBetween = Arrangement.INSTANCE.spaceBetween
                val alignment = Alignment.Companion_2
                // Space-between with vertical centering puts the text box at the start and the
                // icon button at the end of the row.
                val measurePolicy: MeasurePolicy = RowKt.rowMeasurePolicy(
                    spaceBetween,
                    alignment.centerVertically,
                    composer,
                    54,
                )
                val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val content = ComposedModifierKt.materializeModifier(composer, modifier)
                val nodeCompanion = ComposeUiNode.Companion_2
                val factory = nodeCompanion.constructor
                // Emitting a node needs an applier, so the runtime's invalidApplier is called when
                // there is none.
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // On recomposition the existing node is reused, and a new one is created only
                // while inserting.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The updater passes the measure policy, composition locals, materialized modifier
                // and key hash into the row node.
                val updater = Updater.constructor_impl(composer)
                NodeSetup.setMeasurePolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, compositionLocalMap)
                Updater.set_impl_2(updater, content, NodeKeyHash.applyKeyHash(nodeCompanion, updater, keyHash, updater))

                // Weight 1 gives the box all the row width not taken by the icon button.
                val weightModifier = RowScope.`weight$default`(
                    RowScopeInstance.INSTANCE,
                    companion,
                    1.0f,
                    false,
                    2,
                    null,
                )
                val boxMeasurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                    alignment.topStart,
                    false,
                )
                val currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val boxLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materializedModifier = ComposedModifierKt.materializeModifier(composer, weightModifier)
                val boxFactory = nodeCompanion.constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // The box node is emitted the same way as the row, nested inside it until the
                // endNode that follows the inner text field.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                val boxUpdater = Updater.constructor_impl(composer)
                NodeSetup.setMeasurePolicyAndLocals(nodeCompanion, boxUpdater, boxMeasurePolicy, boxUpdater, boxLocalMap)
                Updater.set_impl_2(
                    boxUpdater,
                    materializedModifier,
                    NodeKeyHash.applyKeyHash(nodeCompanion, boxUpdater, currentCompositeKeyHashCode, boxUpdater),
                )
                val boxScopeInstance = BoxScopeInstance.INSTANCE

                // The placeholder is shown only while the password is empty. Each branch opens a
                // group with its own key, so the composer can tell the two apart, and
                // endReplaceGroup closes whichever was opened.
                if (password.value.length == 0) {
                    composer.startReplaceGroup(251593388)
                    TextKt.Text_Nvy7gAk(
                        "Password (min 6 characters)",
                        null,
                        ColorKt.Color(4284773515L),
                        null,
                        TextUnitKt.getSp(14),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        24966,
                        0,
                        262122,
                    )
                } else {
                    composer.startReplaceGroup(196962460)
                }
                composer.endReplaceGroup()
                // Only the parameter bits of flags (mask 0xe) are forwarded, so the inner text
                // field receives the change state computed above.
                innerTextField.invoke(composer, flags and 0xe)
                // Closing the box here makes the icon button a sibling of the box in the row, not
                // a child of it.
                composer.endNode()

                // The click action is built once, when the slot still holds the empty marker, and
                // the same instance is reused on every later recomposition.
                var onClick = composer.rememberedValue()
                if (onClick === Composer.Companion_2.empty) {
                    onClick = StateAction(passwordVisible, 4.toByte())
                    composer.updateRememberedValue(onClick)
                }
                // The button's content lambda is remembered under a fixed key, with StateContent
                // reading the same visibility state.
                IconButtonKt.IconButton(
                    onClick as Function0<Unit>,
                    SizeKt.size_3ABfNKs(
                        companion,
                        Dp.constructor_impl(24.0f),
                    ),
                    false,
                    null,
                    null,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(
                        -2145686882,
                        true,
                        StateContent(passwordVisible, 1.toByte()),
                        composer,
                        54,
                    ) as Function2<Composer, Int, Unit>,
                    composer,
                    1572918,
                    60,
                )
                // This closes the row node opened at the start of the body.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // When nothing changed and nothing forces a run, the whole group is skipped.
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> SpannableExtensions_androidKt.a(
            first as Spannable,
            second as Function4<Any?, Any?, Any?, Any?, Any?>,
            arg1 as SpanStyle,
            arg2 as Int,
            arg3 as Int,
        )
    }

}
