/*
 * Runs one of eleven click behaviours picked by kind, casting the two captured values to the types
 * that branch needs. Branches 2, 3, 4 and 6 hold app logic: a long-press haptic before a callback,
 * resetting two UI states, starting a single update download, and opening VPN settings. The other
 * branches hand both values to library helpers and return whatever those give back. Kind values
 * outside 0 to 9 fall to the last branch, and the app-logic branches return Unit.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.DateRangePickerKt
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.WideNavigationRailStateKt
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope

// Runs one of several bundled callbacks, chosen by [kind], on the two captured values.
@Suppress("UNCHECKED_CAST")
class PairAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Byte
) : Function0<Any?> {
    override fun invoke(): Any? {
        val kind = this.kind
        val second = this.second
        val first = this.first
        // Each cast assumes the kind matches the captured values, so a mismatched pairing fails
        // here with a ClassCastException rather than later.
        when (kind.toInt()) {
            0 -> {
                val state = first as LazyListState
                return DateRangePickerKt.h(second as CoroutineScope, state)
            }
            1 -> return DefaultModalWideNavigationRailOverride.f(
                first as RailOverrideState,
                second as ModalWideNavigationRailOverrideScope
            )
            2 -> {
                val feedback = first as HapticFeedback
                val action = second as Function0<*>
                // The long-press haptic fires before the callback runs, so the user feels the
                // feedback even if the callback takes time or changes screens.
                feedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI())
                action.invoke()
                return Unit
            }
            3 -> {
                val visible = first as MutableState<Any?>
                val screen = second as MutableState<Any?>
                // The visibility flag is cleared before the route is set to WELCOME, so the
                // closing UI and the new screen are both in their final state when recomposition
                // reads them.
                visible.value = false
                screen.value = ScreenRoute.WELCOME
                return Unit
            }
            4 -> {
                val context = first as Context
                val config = second as UpdateInfo
                val scope = UpdateManager.scope
                val progressState = UpdateManager.progressState
                // Start the download only once
                if (progressState.value == null) {
                    // Setting 0 before the launch makes a repeated click fail the null check above
                    // and skip, so at most one download job is launched while the value stays
                    // non-null.
                    progressState.value = 0
                    // The default mask 3 leaves the launch context and start mode at their
                    // defaults, so the job runs in the updater's scope with the update config and
                    // context.
                    BuildersKt.`launch$default`(UpdateManager.scope, null, null, ApkDownloadJob(config, context, null), 3, null)
                }
                return Unit
            }
            5 -> return NavigationDrawerKt.r(first as DrawerState, second as CoroutineScope)
            6 -> {
                val context = first as Context
                (second as MutableState<Any?>).value = false
                // The flag is cleared first so it stays cleared whatever happens next; if no
                // activity can take the settings intent, startActivity throws and a long toast
                // (duration 1) tells the user where to go by hand.
                try {
                    context.startActivity(Intent("android.settings.VPN_SETTINGS"))
                } catch (e: Exception) {
                    Toast.makeText(context, "Open Android Settings -> VPN to configure", 1).show()
                }
                return Unit
            }
            7 -> return TextFieldSelectionManager_androidKt.k(first as TextFieldSelectionManager, second as MutableState<*>)
            8 -> return TextFieldSelectionState.f(first as TextFieldSelectionState, second as Handle)
            9 -> return TransformedTextFieldState.a(first as TransformedTextFieldState, second as CodepointTransformation)
            else -> return WideNavigationRailStateKt.a(first as WideNavigationRailValue, second as FiniteAnimationSpec<Float>)
        }
    }
}
