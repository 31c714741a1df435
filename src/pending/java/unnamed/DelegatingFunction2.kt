/*
 * Acts as a two-argument function whose behavior is fixed by the kind byte given at construction.
 * Kinds 0 to 3 cast target and both arguments to the types a library helper expects and return
 * that helper's result. Every other kind renders a header row with a CallSplit icon, a title, a
 * subtitle and a close button, taking p1 as the Composer and p2 as the Int parameter, and target
 * as the close handler. Neither field changes after construction.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallSplit
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Target's required type depends on kind: a receiver or argument for kinds 0 to 3, a no-argument
 * callback for the rest; a mismatch fails only when invoke casts it.
 */
class DelegatingFunction2(
    @JvmField val target: Any?,
    @JvmField val kind: Byte
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns the helper's result for kinds 0 to 3 and Unit for every other kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            // Target must be an Alignment.Horizontal, p1 an Int and p2 a LayoutDirection; a null
            // p1 fails the non-null Int cast.
            0 -> Arrangement.Absolute.b(target as Alignment.Horizontal, p1 as Int, p2 as LayoutDirection)
            // Both sizes are cast to IntSize?, so null arguments pass through to j unchanged.
            1 -> DatePickerKt.j(target as FiniteAnimationSpec<IntSize?>, p1 as IntSize?, p2 as IntSize?)
            // The Float casts unbox p1 and p2, so null or non-Float values throw here.
            2 -> Scrollable2DNode.c(target as Scrollable2DNode, p1 as Float, p2 as Float)
            // The Set<*> cast checks only that p1 is a Set; its element type is not checked.
            3 -> SnapshotStateObserver.b(target as SnapshotStateObserver, p1 as Set<*>, p2 as Snapshot)
            else -> run {
                // Reached for every kind outside 0 to 3, including negative bytes, for example
                // kind 4 or kind -1.
                val content: @Composable () -> Unit = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The inner row keeps the icon and text together at the start, while the
                        // outer SpaceBetween pushes the close button to the far end.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A 22dp icon centered in a 38dp circle leaves (38 - 22) / 2 = 8dp of
                            // colored ring on each side.
                            Box(
                                modifier = Modifier
                                    .size(38.dp)
                                    .background(Color(0xFF0F3B36), CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = Icons.Default.CallSplit,
                                    contentDescription = null,
                                    modifier = Modifier.size(22.dp),
                                    tint = Color(0xFF2AE8C6)
                                )
                            }
                            // Separates the icon circle from the title column by 12dp.
                            Spacer(Modifier.width(12.dp))
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The bold 18sp title sits above a smaller 11sp gray subtitle in
                                // the same column.
                                Text(
                                    text = "Split Tunneling",
                                    color = Color.White,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    text = "Bypass VPN for selected apps",
                                    color = Color(0xFF8E95A5),
                                    fontSize = 11.sp
                                )
                            }
                        }
                        // Target is cast to () -> Unit only when this block composes, so a target
                        // of another type throws during composition rather than at construction.
                        IconButton(onClick = target as () -> Unit) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Close",
                                tint = Color(0xFF9498A5)
                            )
                        }
                    }
                }
                // A composable lambda compiles to a (Composer, Int) function; run it with the caller's composer.
                @Suppress("UNCHECKED_CAST")
                val render = content as (Composer, Int) -> Unit
                render(p1 as Composer, p2 as Int)
                // Gives the else branch a value, because invoke must return Any?.
                Unit
            }
        }
    }
}
