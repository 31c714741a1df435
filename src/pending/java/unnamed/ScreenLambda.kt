/*
 * Holds two fixed composable contents, a location title and kill-switch instructions, and one
 * Function2 that picks its body by the byte kind. Most kinds hand a SaverScope and a state or
 * text-style value to a helper; kind 1 joins a string with a coroutine context element, and kinds
 * 2 and 3 draw the fixed contents. The caller must pass argument types that match the kind,
 * because each branch casts without checking first.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.CoroutineContext

private val switchLocationTitle: @Composable () -> Unit = {
    Text("Switch Location", fontWeight = FontWeight.Bold)
}

/**
 * Lays out an intro line, three numbered rows and a closing note, top to bottom and start aligned
 * across the full width.
 */
private val killSwitchSteps: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Android controls device-wide kill switch security natively. Follow these 3 quick steps:", color = Color(0xFFCBD5E1), fontSize = 13.sp, lineHeight = 18.sp)
        Spacer(Modifier.height(14.dp))

        // Badge numbers are kept as strings so each row can pass them straight to Text.
        val steps = listOf(
            Pair("1", "Tap \'Open VPN Settings\' below to open Android system VPN list."),
            Pair("2", "Find \'Northgate Guard\' and tap its Gear (⚙️) settings icon."),
            Pair("3", "Turn ON \'Always-on VPN\' and \'Block connections without VPN\'.")
        )

        // Destructuring reads the first two components of each Pair: the badge number, then
        // the instruction text.
        steps.forEach { (num, instruction) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A 22 dp filled circle centers the number; the row is top aligned so the badge
                // lines up with the first line of an instruction that wraps.
                Box(
                    modifier = Modifier
                        .size(22.dp)
                        .background(Color(0xFF262C3D), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(num, color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Black)
                }
                Spacer(Modifier.width(10.dp))
                Text(instruction, color = Color(0xFFE2E8F0), fontSize = 12.sp, lineHeight = 16.sp)
            }
        }

        Spacer(Modifier.height(12.dp))
        Text(
            text = "🛡️ When enabled, no app can access the internet unless Northgate Guard tunnel is active.",
            color = Color(0xFF94A3B8),
            fontSize = 11.sp,
            lineHeight = 15.sp
        )
    }
}

/**
 * Each kind selects one branch; kind 13, any larger value and any negative byte reach the else
 * branch.
 */
class ScreenLambda(@JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    // Compiled composable lambdas are invoked with the composer and the changed flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (kind.toInt()) {
        // Kinds 0 and 4 through 12 cast the second argument to the type their helper takes, so a
        // mismatched value throws ClassCastException.
        0 -> AnchoredDraggableState.Companion.a(first as SaverScope, second as AnchoredDraggableState<*>)
        1 -> {
            // Works as a fold step: with an empty accumulator "" and element E the result is "E",
            // and with "A" it is "A, E", so no leading separator appears.
            val element = second as CoroutineContext.Element
            if ((first as String).isNotEmpty()) "$first, $element" else "$element"
        }
        // Kinds 2 and 3 run composable content and return Unit, while the other branches return a
        // value.
        2 -> (switchLocationTitle as (Composer, Int) -> Unit)(first as Composer, second as Int)
        3 -> (killSwitchSteps as (Composer, Int) -> Unit)(first as Composer, second as Int)
        4 -> LazyGridState.a(first as SaverScope, second as LazyGridState)
        5 -> LazyListState.Companion.c(first as SaverScope, second as LazyListState)
        6 -> SaversKt.p(first as SaverScope, second as TextDecoration)
        7 -> SaversKt.Z(first as SaverScope, second as BaselineShift)
        8 -> SaversKt.Y(first as SaverScope, second as LinkAnnotation.Url)
        9 -> SaversKt.M(first as SaverScope, second as LocaleList)
        10 -> SaversKt.R(first as SaverScope, second as LineHeightStyle.Trim)
        11 -> Savers_androidKt.g(first as SaverScope, second as LineBreak)
        12 -> SearchBarState.Companion.a(first as SaverScope, second as SearchBarState)
        else -> TopAppBarState.a(first as SaverScope, second as TopAppBarState)
    }
}
