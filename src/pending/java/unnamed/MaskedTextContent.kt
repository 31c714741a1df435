/*
 * Draws a text field's decoration in one of two variants, kind 0 or any other kind, each showing a
 * placeholder before the inner field content while the shared text is empty. Both branches follow
 * the same Compose steps: fold the content instance into the changed mask, skip the body when the
 * composer allows it, open a replace group holding either the placeholder or nothing, close it,
 * then run the content. Because text.value is read during composition, a change to the text makes
 * the placeholder appear or vanish.
 */
package unnamed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt

// Text field decoration that shows a placeholder while the field text is empty.
class PlaceholderContent(
    @JvmField val text: MutableState<String>,
    @JvmField val kind: Byte
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val content = arg0 as Function2<*, *, *>
                val composer = arg1 as Composer
                var changed = arg2 as Int
                // When the caller left content's bits (mask 6) unset, the instance is compared: 4
                // marks it as changed, 2 as the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(content)) 4 else 2)
                }
                // For example, changed 0 with an unchanged content instance becomes 2, and (2 and
                // 0x13) is 2, not 18, so the body runs; skipping is offered only when bits 1 and 4
                // are set and bit 0 is clear.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1765418557, changed, -1, "com.prilavex.shield.PrilavexPlanSignUpScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthScreens.kt:1140)")
                    }
                    // The empty and non-empty cases open replace groups with different keys, so
                    // the composer keeps their slots apart when the text switches between empty
                    // and filled.
                    if (text.value.length == 0) {
                        composer.startReplaceGroup(1709779024)
                        // The dash placeholder fills the full width and is centred, at 22 sp with
                        // a second size of 6 sp.
                        TextKt.Text_Nvy7gAk("------", SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0f, 1, null), ColorKt.Color(4284773515L), null, TextUnitKt.getSp(22), null, null, null, TextUnitKt.getSp(6), null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null, composer, 100688310, 0, 260840)
                    } else {
                        composer.startReplaceGroup(1662269509)
                    }
                    composer.endReplaceGroup()
                    // Only content's own bits (0xe) are passed on, and the trace is closed only
                    // when runContent returns true.
                    if (ComposeNodeHelper.runContent(content, composer, changed and 0xe)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipping is allowed, the previous output of this group is kept and
                    // nothing here is evaluated.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val content = arg0 as Function2<*, *, *>
                val composer = arg1 as Composer
                var changed = arg2 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(content)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1727494224, changed, -1, "com.prilavex.shield.PrilavexLoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthScreens.kt:580)")
                    }
                    // The same empty check as the other variant; placeholder and content share the
                    // box, so the placeholder is drawn first and the content after it.
                    if (text.value.length == 0) {
                        composer.startReplaceGroup(-1482215923)
                        // The bullet placeholder takes no modifier, so it sizes to its own
                        // content, at 15 sp.
                        TextKt.Text_Nvy7gAk("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022", null, ColorKt.Color(4283784558L), null, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                    } else {
                        composer.startReplaceGroup(-1504143246)
                    }
                    composer.endReplaceGroup()
                    // As in the other variant, content receives only its own changed bits, and the
                    // trace end depends on runContent's result.
                    if (ComposeNodeHelper.runContent(content, composer, changed and 0xe)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping keeps the placeholder group and content exactly as last composed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
