/*
 * Packs four untyped values and a tag into a no-argument function. invoke casts the values back by
 * tag, then either launches ResendCodeTask in the given scope (tag 0), forwards them to
 * ComposerImpl.d (tag 1), or forwards them to NavigationDrawerKt.d (any other tag).
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.ComposerImpl

class ActionThunk(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val tag: Byte,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Each branch casts the slots to fixed types, so a tag paired with values of other types
        // throws at the cast instead of running the action.
        when (tag.toInt()) {
            0 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                val email = second as String
                val context = third as android.content.Context
                val state = fourth as androidx.compose.runtime.MutableState<*>
                // Launching returns at once, so invoke yields Unit without waiting for the resend
                // task.
                scope.launch(block = ResendCodeTask(email, context, state))
                return Unit
            }
            1 -> {
                val composer = first as androidx.compose.runtime.ComposerImpl
                val changeList = second as androidx.compose.runtime.changelist.ChangeList
                val reader = third as androidx.compose.runtime.SlotReader
                val reference = fourth as androidx.compose.runtime.MovableContentStateReference
                return ComposerImpl.d(composer, changeList, reader, reference)
            }
            else -> {
                val drawerState = first as androidx.compose.material3.DrawerState
                val density = second as androidx.compose.ui.unit.Density
                val firstSpec = third as FiniteAnimationSpec<Float>
                val secondSpec = fourth as FiniteAnimationSpec<Float>
                return NavigationDrawerKt.d(drawerState, density, firstSpec, secondSpec)
            }
        }
    }
}
