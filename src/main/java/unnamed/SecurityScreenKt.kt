/*
 * Draws a bar chart of ThreatStat values, with a fixed scale column on the left, a horizontal
 * reference line, a row of bars and a row of labels below. Both rows walk the same stats list in
 * the same order and give each item weight 1f. That keeps bar i above label i, and both report i
 * through onClick. Bar heights spring toward stat.fraction while isActive and toward 0.08f
 * otherwise. Selection and stat.isHighlighted choose the fill brush and the label style.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A bar is selected only while isActive and its index equals selectedIndex; an out-of-range index
 * such as -1 selects nothing.
 */
@Composable
fun ThreatStatsBarChart(
    isActive: Boolean,
    stats: List<ThreatStat>,
    selectedIndex: Int,
    onClick: (Int) -> Unit
) {
    val dangerRed = Color(0xFFE11D48)
    val alertRed = Color(0xFFF43F5E)
    // neutralGray is the colour of the empty track drawn behind every bar.
    val neutralGray = Color(0xFF1D222E)

    Column(
        Modifier.fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start
    ) {
        // Both the scale column and the chart box fill this 115.dp height, so the three scale
        // labels are spread over the same span as the bars.
        Row(
            Modifier
                .fillMaxWidth()
                .height(115.dp),
            Arrangement.Start,
            Alignment.Bottom
        ) {
            // Scale labels
            androidx.compose.foundation.layout.Column(
                Modifier
                    .fillMaxHeight()
                    .padding(end = 10.dp),
                Arrangement.SpaceBetween,
                Alignment.End
            ) {
                // The scale texts are constant and are not derived from stats. SpaceBetween puts
                // "90" at the top, "avg" in the middle and "0" at the bottom.
                androidx.compose.material3.Text(
                    "90",
                    color = Color(0xFF8E95A5),
                    fontSize = 10.sp
                )
                androidx.compose.material3.Text(
                    "avg",
                    color = Color(0xFF17C9B2),
                    fontSize = 10.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
                )
                androidx.compose.material3.Text(
                    "0",
                    color = Color(0xFF8E95A5),
                    fontSize = 10.sp
                )
            }

            // weight(1f) gives this box all the width left after the scale column. Its children
            // stack in order, so the line drawn first lies behind the bars.
            Box(Modifier.weight(1f).fillMaxHeight(), Alignment.TopStart) {
                // The 1.dp canvas is centred vertically, which places the line at half the box
                // height, level with the middle scale label.
                androidx.compose.foundation.Canvas(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .align(Alignment.Center)
                ) {
                    // Using size.height / 2 centres the 1f stroke inside the 1.dp-tall canvas.
                    drawLine(
                        color = Color(0xFF00819A),
                        start = Offset(0f, size.height / 2),
                        end = Offset(size.width, size.height / 2),
                        strokeWidth = 1f
                    )
                }

                val chartRowArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
                // Each cell has weight(1f), so with n stats every cell is 1/n of the width.
                // SpaceBetween then has no free space left to distribute.
                Row(Modifier.fillMaxSize(), chartRowArrangement, Alignment.Bottom) {
                    stats.forEachIndexed { i, stat ->
                        val isSelected = i == selectedIndex && isActive
                        // The target flips between stat.fraction and 0.08f when isActive changes.
                        // For example, a stat with fraction 0.6 rises from 0.08 to 0.6 on
                        // activation, eased by a spring with stiffness 200f.
                        val fraction by androidx.compose.animation.core.animateFloatAsState(
                            targetValue = if (isActive) stat.fraction else 0.08f,
                            animationSpec = androidx.compose.animation.core.spring(stiffness = 200f),
                            label = "barFraction"
                        )
                        
                        // The whole cell, not only the 12.dp bar, is clickable, so a tap anywhere
                        // in the column reports index i.
                        Box(
                            Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .clickable { onClick(i) },
                            Alignment.BottomCenter
                        ) {
                            // The track fills 95% of the cell height. A fill fraction above 0.95
                            // therefore draws taller than the track.
                            Box(
                                Modifier
                                    .width(12.dp)
                                    .fillMaxHeight(0.95f)
                                    .clip(androidx.compose.foundation.shape.RoundedCornerShape(
                                        topStart = 4.dp,
                                        topEnd = 4.dp
                                    ))
                                    .background(neutralGray)
                            )
                            
                            if (isActive) {
                                // The fill is drawn only while isActive, so the 0.08f target is
                                // never visible. Inactive bars show just the gray track. Both
                                // boxes are aligned BottomCenter and grow upward, so a fraction of
                                // 0.5 in the 115.dp cell is about 57.5.dp tall.
                                Box(
                                    Modifier
                                        .width(12.dp)
                                        .fillMaxHeight(fraction)
                                        .clip(androidx.compose.foundation.shape.RoundedCornerShape(
                                            topStart = 4.dp,
                                            topEnd = 4.dp
                                        ))
                                        .background(
                                            when {
                                                // Selection is checked first, so a bar that is both
                                                // selected and highlighted gets the selected
                                                // gradient.
                                                isSelected -> androidx.compose.ui.graphics.Brush.verticalGradient(listOf(
                                                    Color(0xFF2AE8C6),
                                                    Color(0xFF17C9B2)
                                                ))
                                                stat.isHighlighted -> androidx.compose.ui.graphics.Brush.verticalGradient(listOf(
                                                    Color(0xFF17C9B2),
                                                    Color(0xFF0F8C7C)
                                                ))
                                                else -> androidx.compose.ui.graphics.SolidColor(Color(0xFF0F5A50))
                                            }
                                        )
                                )
                            }
                        }
                    }
                }
            }
        }

        Spacer(Modifier.height(10.dp))
        
        val labelRowArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
        // The fixed 28.dp start padding shifts the labels toward the bar area. It is not measured
        // from the scale column, so the alignment with the bars is approximate.
        Row(Modifier.fillMaxWidth().padding(start = 28.dp), labelRowArrangement, Alignment.Top) {
            // Each label also uses weight(1f) in list order, so label i lines up under bar i.
            stats.forEachIndexed { i, stat ->
                val isSelected = i == selectedIndex && isActive
                // Bold ignores isActive for highlighted stats. An inactive highlighted label is
                // therefore bold but gray, because the colour rule below requires isActive.
                val weight = if (isSelected || stat.isHighlighted) {
                    androidx.compose.ui.text.font.FontWeight.Bold
                } else {
                    androidx.compose.ui.text.font.FontWeight.Normal
                }
                androidx.compose.material3.Text(
                    text = stat.label,
                    modifier = Modifier
                        .weight(1f)
                        .clickable { onClick(i) },
                    color = when {
                        isSelected -> Color.White
                        // A highlighted label is tinted only while the chart is active. Otherwise
                        // it falls through to the gray default.
                        stat.isHighlighted && isActive -> Color(0xFF17C9B2)
                        else -> Color(0xFF8E95A5)
                    },
                    fontSize = 11.sp,
                    fontWeight = weight,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center
                )
            }
        }
    }
}
