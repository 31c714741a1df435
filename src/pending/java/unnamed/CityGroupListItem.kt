/*
 * Renders one collapsible city-group row of a lazy list: the class serves as an index-taking item
 * lambda, casting its untyped arguments to the item scope, index and composer, then reading the
 * group at that index. Expansion comes from the shared expandedGroups map, which the toggle
 * handler also receives, and falls back to matching the search query against city names. Header
 * taps reach onLocationClick through CityGroupClickHandler, and the same callback is passed to the
 * nested city list shown when expanded. Corner rounding and the trailing divider depend on the
 * row's index compared with listItems.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class CityGroupListItem(
    val groups: List<CityGroup>,
    val expandedGroups: SnapshotStateMap<String, Boolean>,
    val listItems: List<*>,
    val searchQuery: MutableState<String>,
    val onLocationClick: Function2<*, *, Unit>
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Composable
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // The casts throw ClassCastException unless the caller passes a LazyItemScope, an Int
        // index and a Composer in these first three positions.
        val `$this$item` = arg0 as LazyItemScope
        val i = arg1 as Int
        val `$composer` = arg2 as Composer
        // Throws IndexOutOfBoundsException when the index is outside groups.
        val group = groups[i]
        val key = group.key
        val groupName = group.name
        val cities = group.cities
        // A stored toggle state wins; otherwise expand when a city matches the query
        val isExpanded = expandedGroups[key] ?:
                (searchQuery.value.isNotEmpty() && cities.isNotEmpty() && cities.any { it.name.contains(searchQuery.value, true) })

        // True only for two or more cities, so a one-city group gets no toggle and never shows the
        // nested list, whatever isExpanded holds.
        val hasCities = cities.size > 1
        // Highlights the group when the stored group name matches case-insensitively, or when any
        // city code matches the stored city code; both preferences are read on each invocation.
        val isCurrentLocation = ShieldPreferences.getCurrentGroupName().equals(groupName, ignoreCase = true) ||
                cities.any { ShieldPreferences.getCurrentCityCode().equals(it.code, ignoreCase = true) }

        val isFirst = i == 0
        val isLast = i == listItems.lastIndex
        // Rows join into one rounded card: with three rows, index 0 rounds its top corners, index
        // 1 stays square and index 2 rounds its bottom corners, while a lone row rounds all four.
        // The first branch must come before the other two, since a lone row is both first and
        // last.
        val shape = when {
            isFirst && isLast -> RoundedCornerShape(18.dp)
            isFirst -> RoundedCornerShape(
                topStart = 18.dp,
                topEnd = 18.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            )

            isLast -> RoundedCornerShape(
                topStart = 0.dp, topEnd = 0.dp,
                bottomEnd = 18.dp, bottomStart = 18.dp
            )

            else -> RectangleShape
        }

        // Clipping before background makes the fill follow the chosen shape instead of the full
        // rectangle.
        val topSurface = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Color(0xFF141721))
        Column(
            modifier = topSurface,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header Row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets this clickable area take all the width the toggle button leaves.
                Row(
                    modifier = AesGcmSivParser.clipRoundedCorners(
                        Modifier.weight(1f), 8.0f
                    )
                        .clickable(onClick = CityGroupClickHandler(group, onLocationClick))
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Avatar
                    Box(
                        modifier = Modifier
                            .size(38.dp)
                            .clip(CircleShape)
                            .background(Color(0xFF1E2330)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(group.initials, fontSize = 20.sp, textAlign = TextAlign.Center)
                    }
                    Spacer(Modifier.width(14.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Blue marks the group that holds the current location; other groups are
                        // white.
                        Text(
                            groupName,
                            color = if (isCurrentLocation) Color(0xFF3555D8) else Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.height(2.dp))
                        val primaryCity = cities.firstOrNull()
                        // For example, three cities give "3 cities" and one city named Oslo gives
                        // "Oslo"; an empty list or a null name falls through to "1 city".
                        val subLabel = when {
                            cities.size > 1 -> "${cities.size} cities"
                            primaryCity?.name != null -> primaryCity.name
                            else -> "1 city"
                        }
                        Text(
                            subLabel,
                            color = Color(0xFF8E95A5),
                            fontSize = 13.sp
                        )
                    }
                }
                // The toggle handler gets the shared map and this composition's isExpanded value;
                // any entry in that map overrides the search-based default computed above.
                if (hasCities) {
                    // Expand/Collapse icon
                    IconButton(
                        onClick = ExpandToggleHandler(
                            expandedGroups,
                            group,
                            isExpanded
                        ),
                        modifier = Modifier.size(36.dp)
                    ) {
                        ExpandIconContent(expanded = isExpanded)
                    }
                }
            }
            // Needs both the expanded state and two or more cities, so a stored true on a one-city
            // group shows nothing.
            AnimatedVisibility(
                visible = isExpanded && hasCities,
                enter = expandVertically().plus(fadeIn()),
                exit = shrinkVertically().plus(fadeOut())
            ) {
                // City taps inside the expanded list go to the same onLocationClick as the header.
                LocationListContent(
                    screenState = group,
                    onItemClick = onLocationClick
                )
            }
            // Divider
            if (!isLast) {
                // Separates this row from the next; the last row gets none, so nothing is drawn
                // across its rounded bottom.
                HorizontalDivider(
                    thickness = 0.8.dp,
                    color = Color(0xFF1B1E29)
                )
            }
        }
        // Function4 must return a value, so Unit is returned; the UI itself is emitted through
        // composition.
        return Unit
    }


}
