/*
 * Acts as a stateless two-argument function in which the kind byte picks one of twelve branches, 0
 * to 10 plus a fallback. Several kinds pass a SaverScope and a value to save helpers and return
 * their result. Kinds 1 and 3 render fixed composable content, taking p1 as the Composer and p2 as
 * the Int parameter. Kind 4 merges an element into a coroutine context, kind 6 reads a name, and
 * any other kind hands off to ComposeSpacerHelper.foldElement.
 */
package unnamed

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
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.Text
import androidx.compose.runtime.`ComposableSingletons$RecomposerKt`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Kind is the only field, so any two instances with the same kind behave the same way.
 */
class MultiSwitchFunction2(@JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            // P2 is cast to non-null BottomAppBarState, so a null value fails before the helper
            // runs.
            0 -> BottomAppBarState.Companion.a(p1 as SaverScope, p2 as BottomAppBarState)
            1 -> {
                // Kind 1 renders one fixed gray 14sp text line.
                val content: @Composable () -> Unit = {
                    Text(
                        text = "name@gmail.com",
                        color = Color(0xFF555D6E),
                        fontSize = 14.sp
                    )
                }
                // A composable lambda compiles to a (Composer, Int) function; run it with the caller's composer.
                @Suppress("UNCHECKED_CAST")
                val render = content as (Composer, Int) -> Unit
                render(p1 as Composer, p2 as Int)
                Unit
            }
            // Forwards the composer and Int unchanged to the singleton's a.
            2 -> `ComposableSingletons$RecomposerKt`.a(p1 as Composer, p2 as Int)
            3 -> {
                // Kind 3 renders an intro line, three numbered steps and a closing note in one
                // full-width column.
                val content: @Composable () -> Unit = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Android controls device-wide kill switch security natively. Follow these 3 quick steps:",
                            color = Color(0xFFCBD5E1),
                            fontSize = 13.sp,
                            lineHeight = 18.sp
                        )
                        Spacer(Modifier.height(14.dp))
                        // In each pair, the first value is the label drawn in the circular badge
                        // and the second is the step text beside it.
                        val steps = arrayOf(
                            Pair("1", "Tap 'Open VPN Settings' below to open Android system VPN list."),
                            Pair("2", "Find 'Lumo Guard' and tap its Gear (⚙️) settings icon."),
                            Pair("3", "Turn ON 'Always-on VPN' and 'Block connections without VPN'.")
                        )
                        // Destructuring into (idx, step) needs Pair to provide component1
                        // and component2. Array order is the display order.
                        steps.asList().forEach { (idx, step) ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 5.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The 22dp dark circle centers the step number, so each badge is
                                // the same size whatever its label.
                                Box(
                                    modifier = Modifier
                                        .size(22.dp)
                                        .background(Color(0xFF262C3D), CircleShape),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = idx,
                                        color = Color.White,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Black
                                    )
                                }
                                // Keeps 10dp between the badge and the step text.
                                Spacer(Modifier.width(10.dp))
                                Text(
                                    text = step,
                                    color = Color(0xFFE2E8F0),
                                    fontSize = 12.sp,
                                    lineHeight = 16.sp
                                )
                            }
                        }
                        // Leaves 12dp between the last step row and the closing note.
                        Spacer(Modifier.height(12.dp))
                        Text(
                            text = "🛡️ When enabled, no app can access the internet unless Lumo Guard tunnel is active.",
                            color = Color(0xFF94A3B8),
                            fontSize = 11.sp,
                            lineHeight = 15.sp
                        )
                    }
                }
                // A composable lambda compiles to a (Composer, Int) function; run it with the caller's composer.
                @Suppress("UNCHECKED_CAST")
                val render = content as (Composer, Int) -> Unit
                render(p1 as Composer, p2 as Int)
                Unit
            }
            4 -> {
                // Adds the element to the context while keeping the continuation interceptor last.
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var r: CoroutineContext = element
                // Removing the element's key first makes a new element replace an existing one
                // with the same key instead of adding a second one.
                val minusKey = context.minusKey(element.key)
                // If nothing else remains, the result is just the element; for example, a context
                // that only held an older element with the same key becomes the new element alone.
                if (minusKey !== EmptyCoroutineContext) {
                    val interceptorKey = ContinuationInterceptor.Key
                    val interceptor = minusKey[interceptorKey]
                    // With no interceptor present, the element is simply appended after the
                    // remaining context.
                    if (interceptor == null) {
                        r = CombinedCoroutineContext(minusKey, element)
                    } else {
                        // Left is the context without the element's key and without the
                        // interceptor.
                        val left = minusKey.minusKey(interceptorKey)
                        // Example: a context of [A, interceptor] plus element B gives left = [A]
                        // and a result of ((A, B), interceptor); a context of just [interceptor]
                        // gives (B, interceptor).
                        r = if (left == EmptyCoroutineContext) {
                            CombinedCoroutineContext(r, interceptor)
                        } else {
                            CombinedCoroutineContext(CombinedCoroutineContext(left, element), interceptor)
                        }
                    }
                }
                r
            }
            // The LazyListState? cast lets a null state reach b.
            5 -> LazyListState.b(p1 as SaverScope, p2 as LazyListState?)
            // Kind 6 ignores p1 and returns the group's name; a null p2 fails the non-null
            // CityGroup cast.
            6 -> (p2 as CityGroup).name
            7 -> SaversKt.v(p1 as SaverScope, p2 as Shadow)
            8 -> SaversKt.l(p1 as SaverScope, p2 as LineHeightStyle?)
            9 -> SaversKt.r(p1 as SaverScope, p2 as VerbatimTtsAnnotation?)
            // Kinds 7 to 10 each cast p1 to SaverScope and p2 to the type its helper expects, then
            // return that helper's result.
            10 -> Savers_androidKt.d(p1 as SaverScope, p2 as PlatformParagraphStyle)
            else -> ComposeSpacerHelper.foldElement(p1, p2 as CoroutineContext.Element?)
        }
    }
}
