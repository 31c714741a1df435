/*
 * Holds three fixed pieces of Compose UI content and exposes them, along with a call to
 * DragGestureDetectorKt.p, through one three-argument function class. Each instance picks its body
 * from the index it was built with. The untyped arguments are cast to what that body expects, so
 * callers must pass values that match the index.
 */
package unnamed

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Row content with a single small label; the Long colour is a packed ARGB value.
 */
private val cancelPauseLabel: @Composable RowScope.() -> Unit = {
    Text("Cancel Pause & Disconnect", color = Color(4287666344), fontSize = 13.sp)
}

/**
 * Lazy-list item content: a centred two-line message with 48dp of vertical padding and a 4dp gap
 * between the lines.
 */
private val noLocationsMessage: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("No locations found", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            Text("Try searching for a different country or city", color = Color(4287534501), fontSize = 13.sp)
        }
    }
}

/**
 * Row content in white bold text, the same size as the cancel label.
 */
private val openVpnSettingsLabel: @Composable RowScope.() -> Unit = {
    Text("Open VPN Settings", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
}

// Several three-argument lambdas share this class; index selects which body runs.
class ComposableSingletonLambda2(
    private val index: Byte,
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? = when (index.toInt()) {
        // The cast relies on a composable receiver lambda taking a Composer and an Int after its
        // receiver.
        0 -> (cancelPauseLabel as (RowScope, Composer, Int) -> Unit)(arg0 as RowScope, arg1 as Composer, arg2 as Int)
        1 -> (noLocationsMessage as (LazyItemScope, Composer, Int) -> Unit)(arg0 as LazyItemScope, arg1 as Composer, arg2 as Int)
        2 -> (openVpnSettingsLabel as (RowScope, Composer, Int) -> Unit)(arg0 as RowScope, arg1 as Composer, arg2 as Int)
        else -> DragGestureDetectorKt.p(arg0 as PointerInputChange, arg1 as PointerInputChange, arg2 as Offset)
    }
}
