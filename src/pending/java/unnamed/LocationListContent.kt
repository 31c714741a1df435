/*
 * Renders one CityGroup's cities as a dark column of clickable rows, as content for an
 * animated-visibility block. Each row compares its city code, ignoring case, with the code that
 * ShieldPreferences returns. The matching row is drawn bold in the accent color and shows a check
 * icon. Clicks go through a CityClickAction that is remembered per row and built from the
 * callback, the group and the city.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Implementing the composable function type lets an instance be passed directly where
 * AnimatedVisibilityScope content is expected.
 */
class LocationListContent(
    private val screenState: CityGroup,
    private val onItemClick: (CityGroup, City) -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val colorBg = Color(0xFF0F1219)
        val colorPrimaryText = Color(0xFFCBD5E1)
        val colorAccent = Color(0xFF3555D8)
        val colorSeparator = Color(0xFF161922)

        val cityList = screenState.cities

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorBg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top divider spans the full width, unlike the row separators, which are indented.
            HorizontalDivider(thickness = 0.8.dp, color = Color(0xFF1B1E29))

            cityList.forEachIndexed { index, city ->
                val isRowSelected = ShieldPreferences.getSelectedServerCode().equals(city.code, ignoreCase = true)

                // The action is keyed on the callback, the group and the city, so it is rebuilt
                // only when one of them changes.
                val onClick = remember(onItemClick, screenState, city) {
                    CityClickAction(onItemClick, screenState, city)
                }

                val modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(start = 54.dp, top = 13.dp, end = 20.dp, bottom = 13.dp)

                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = city.name,
                        color = if (isRowSelected) colorAccent else colorPrimaryText,
                        fontSize = 14.sp,
                        fontWeight = if (isRowSelected) FontWeight.Bold else FontWeight.Normal,
                    )

                    // SpaceBetween pushes the icon to the row's right edge.
                    if (isRowSelected) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = "Selected",
                            modifier = Modifier.size(18.dp),
                            tint = colorAccent
                        )
                    }
                }

                // Separators go only between rows. With three cities, indices 0 and 1 get one and
                // index 2 does not. An empty list shows only the top divider.
                if (index < cityList.size - 1) {
                    // The 54dp start inset matches the rows' start padding, so each separator
                    // lines up with the text.
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 54.dp),
                        thickness = 0.5.dp,
                        color = colorSeparator
                    )
                }
            }
        }
    }
}
