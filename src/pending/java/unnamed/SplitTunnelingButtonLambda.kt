/*
 * Composes the confirm button of the split tunneling dialog and keeps its click action across
 * recompositions. invoke skips when the composer reports no change. Otherwise it builds or reuses
 * a SplitTunnelingConfirmAction from the held context, both callbacks and the three state holders,
 * and passes that action to a Material3 Button whose label comes from a shared singleton.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.unit.Dp

/**
 * Composable content of the split tunneling dialog's full-width button.
 */
class SplitTunnelingButtonLambda(
    @JvmField val context: Context,
    @JvmField val onSaved: () -> Any?,
    @JvmField val onDismiss: () -> Any?,
    @JvmField val selectionState: MutableState<*>,
    @JvmField val modeState: MutableState<*>,
    @JvmField val savingState: MutableState<*>
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 forces execution, and changed & 3 == 2 means the inputs are unchanged, which
        // allows a skip. For example, changed = 2 can skip, while 3 or 0 runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1049423942, changed, -1,
                        "com.prilavex.shield.SplitTunnelingDialog.<anonymous> (SplitTunnelingDialog.kt:386)")
            }
            val context = this.context
            val changedInstance = composer.changedInstance(context)
            val onSaved = this.onSaved
            // The non-short-circuit or makes every changed call run on each pass, which keeps the
            // values the composer records in the same order every time.
            val contextOrSavedChanged = changedInstance or composer.changed(onSaved)
            val onDismiss = this.onDismiss
            val invalid = contextOrSavedChanged or composer.changed(onDismiss)
            var onClick = composer.rememberedValue()
            // A new action is built only on first composition (Empty) or when context, onSaved or
            // onDismiss differ. The three state holders are not compared.
            if (invalid || onClick === Composer.Empty) {
                val action = SplitTunnelingConfirmAction(context, onSaved, onDismiss, selectionState, modeState, savingState)
                composer.updateRememberedValue(action)
                onClick = action
            }
            // The button is full width, 44 dp tall and has 12 dp corners. Only the container color
            // is set, and the other colors use the defaults.
            ButtonKt.Button(onClick as () -> Unit,
                    SizeKt.height_3ABfNKs(SizeKt.`fillMaxWidth$default`(Modifier, 0.0f, 1, null),
                    Dp.constructor_impl(44.0f)), false,
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(12.0f)),
                    ButtonDefaults.buttonColors_ro_MJ88(ColorKt.Color(4279749042L), 0L, 0L, 0L, composer,
                    (ButtonDefaults.`$stable` shl 12) or 6, 14), null, null, null, null,
                    SplitTunnelingDialogSingletons.buttonLabel, composer, 805306416, 484)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
