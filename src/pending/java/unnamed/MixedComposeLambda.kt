/*
 * Packs several unrelated lambdas into one Function4 that picks its body by the byte kind, with
 * target holding the value that body captured. Kind 0 works on font arguments, kind 1 renders one
 * page from a list of text pairs, and the other kinds forward the composer and changed flags to
 * layout helpers. Each branch casts its arguments, so a caller that pairs a kind with other types
 * gets a ClassCastException.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ContextualFlowLayoutKt
import androidx.compose.foundation.layout.FlowLineInfo
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Returns composable content that shows the pair at index as a centered title over a centered
 * body, 8 dp apart; an index outside steps throws IndexOutOfBoundsException when the content runs.
 */
private fun welcomeStepPage(steps: List<Pair<String, String>>): @Composable AnimatedContentScope.(Int) -> Unit = { index ->
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(steps[index].first, color = Color(0xFFF0E4D8), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(steps[index].second, color = Color(0xFFAFA4A8), fontSize = 13.5.sp, modifier = Modifier.padding(horizontal = 14.dp, vertical = 0.dp), lineHeight = 19.sp, textAlign = TextAlign.Center)
    }
}

class MixedComposeLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Byte
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    // Compiled composable lambdas take the composer and the changed flags as their last two arguments.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? = when (kind.toInt()) {
        0 -> AndroidParagraphIntrinsics.a(target as AndroidParagraphIntrinsics, first as FontFamily?, second as FontWeight, third as FontStyle, fourth as FontSynthesis)
        1 -> {
            // The generic cast is unchecked: a target that is not a List fails here, but wrong
            // element types fail only when Text reads first or second.
            val steps = target as List<Pair<String, String>>
            (welcomeStepPage(steps) as (AnimatedContentScope, Int, Composer, Int) -> Unit)(first as AnimatedContentScope, second as Int, third as Composer, fourth as Int)
        }
        // Kind 2 passes target as a four-argument function; any kind besides 0, 1 and 2, such as
        // 5, falls to the else branch and treats target as a three-argument function.
        2 -> ContextualFlowLayoutKt.b(target as Function4<Any?, Any?, Any?, Any?, Any?>, first as Int, second as FlowLineInfo, third as Composer, fourth as Int)
        else -> LazyGridIntervalContent.d(target as Function3<Any?, Any?, Any?, Any?>, first as LazyGridItemScope, second as Int, third as Composer, fourth as Int)
    }
}
