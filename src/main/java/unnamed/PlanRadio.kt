/*
 * Compose building blocks for plan pickers. PlanRadio draws one clickable card whose colours
 * follow selected, and Shimmer returns a gradient brush. The caller holds the selection state and
 * flips it in onClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A selectable plan card: its title, price and billing line, outlined in the accent colour when selected. */
@Composable
fun PlanRadio(title: String, price: String, info: String, selected: Boolean, accent: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clip comes before background and border so both follow the rounded shape. clickable comes
    // before padding so the whole card, padding included, takes taps.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (selected) accent.copy(alpha = 0.18f) else Color(0xFF1A1C23))
            .border(1.dp, if (selected) accent else Color(0xFF2E3547), RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(10.dp)
    ) {
        Text(title, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        Text(price, color = if (selected) accent else Color(0xFFEEEEEE), fontSize = 16.sp, fontWeight = FontWeight.Black)
        Text(info, color = Color(0xFFAAAAAA), fontSize = 10.sp)
    }
}

/** The subscribe button's background: the colour fading to a light sheen and back. */
fun Shimmer(color: Color): Brush =
    Brush.linearGradient(listOf(color.copy(alpha = 0.15f), Color.White.copy(alpha = 0.3f), color.copy(alpha = 0.15f)))
