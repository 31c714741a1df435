/*
 * Shows a searchable, filterable list of countries and their cities, and passes the chosen city to
 * TunnelManager. The search text, tab index and sort flag all feed one remembered filter, whose
 * result, filteredCountries, is what the LazyColumn draws. Each country row opens and closes
 * through a state map keyed by country code. A city tap goes through onLocationClick, and what it
 * does depends on TunnelManager's connected state: it either opens the confirmation dialog through
 * selectedLocation or records the server and navigates at once. Confirming in the dialog records
 * the server, asks TunnelManager to switch location and leaves through onBack.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.prilavex.shield.TunnelManager

@Composable
fun IPVanishLocationsScreen(
    onBack: () -> Unit,
    onNavigate: () -> Unit
) {
    val ctx = LocalContext.current
    // connected is collected from TunnelManager, so a change in connection state recomposes the
    // screen and changes which path the next city tap takes.
    val connected by TunnelManager.isConnected.collectAsState()

    // Holds the country name, country code and City waiting for confirmation, and null means no
    // dialog. The code is kept so the confirm button can look the country up again to get its
    // flag.
    var selectedLocation by remember { mutableStateOf<Triple<String, String, City>?>(null) }
    var searchQuery by remember { mutableStateOf("") }
    var selectedTab by remember { mutableIntStateOf(0) }   // 0=Country, 1=Dedicated IP, 2=Dedicated server
    var sortByName by remember { mutableStateOf(false) }
    // Expansion overrides keyed by country code. A country with no entry falls back to the default
    // computed in the list below, so the map only records rows the user has tapped.
    val expandedCountries = remember { mutableStateMapOf<String, Boolean>() }

    val countries = CountryData.countries

    // The filter is recomputed only when one of these keys changes. Example: with query "par" on
    // tab 0, a country is kept if its own name or any city name contains "par", ignoring case.
    val filteredCountries = remember(searchQuery, selectedTab, sortByName, countries) {
        val list = countries.filter { country ->
            // A blank query matches everything; otherwise match the country or any of its cities
            val matchesSearch = searchQuery.isBlank() ||
                country.name.contains(searchQuery, ignoreCase = true) ||
                country.cities.any { it.name.contains(searchQuery, ignoreCase = true) }
            // Each tab only offers a fixed set of country codes
            val matchesTab = when (selectedTab) {
                // Tab 1 keeps a country if it is flagged dedicated or if its code is in this fixed
                // list, so passing either check is enough.
                1 -> country.dedicated ||
                    listOf("US", "GB", "DE", "CA", "NL", "JP", "FR", "AU").contains(country.code)
                // Tab 2 ignores the dedicated flag entirely and keeps only the codes in this list.
                2 -> listOf("US", "GB", "DE", "SG", "IN", "AU", "CH", "ES").contains(country.code)
                else -> true
            }
            matchesSearch && matchesTab
        }
        // sortedBy compares names in plain String order, and equal names keep their order. When
        // sorting is off, the order of CountryData.countries is kept.
        if (sortByName) list.sortedBy { it.name } else list
    }

    // Only a connected tunnel gets the confirmation dialog. When disconnected, a tap stores the
    // chosen city and calls onNavigate straight away.
    val onLocationClick: (CityGroup, City) -> Unit = { country, city ->
        if (connected) {
            // Only the pending triple is set here. Nothing reaches TunnelManager until the
            // dialog's confirm button is pressed.
            selectedLocation = Triple(country.name, country.code, city)
        } else {
            // On this path the flag is taken straight from the tapped country, while the dialog
            // path looks it up again by country code.
            TunnelManager.updateSelectedServer(country.name, country.flag, city.code, city.mapX, city.mapY, city.latency, city.name)
            onNavigate()
        }
    }

    // Dialog
    selectedLocation?.let { sel ->
        val (countryName, countryCode, city) = sel
        // The dialog shows whenever selectedLocation is non-null. Each button and the dismiss path
        // reset it to null, which is what closes the dialog. Confirm stores the city, switches to
        // it and then calls onBack.
        AlertDialog(
            onDismissRequest = { selectedLocation = null },
            confirmButton = {
                TextButton(onClick = {
                    TunnelManager.updateSelectedServer(countryName, countries.first { it.code == countryCode }.flag, city.code, city.mapX, city.mapY, city.latency, city.name)
                    TunnelManager.switchLocation(ctx, city.code, countryName) { _, _, _ -> }
                    selectedLocation = null
                    onBack()
                }) {
                    Text(text = "Connect")
                }
            },
            dismissButton = {
                TextButton(onClick = { selectedLocation = null }) {
                    Text(text = "Cancel")
                }
            },
            title = { Text(text = "Change location") },
            text = { Text(text = "${city.name}, $countryName") },
            containerColor = Color(0xFF1E232D),
            titleContentColor = Color.White,
            textContentColor = Color(0xFFCBD5E1)
        )
    }

    // The screen body stacks, from top to bottom, a header with back and search controls, the tab
    // row, the sort header and the country list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        // ── Header ──────────────────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back button
            IconButton(
                onClick = onBack,
                modifier = Modifier.size(36.dp)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = Color.White
                )
            }

            Spacer(modifier = Modifier.width(6.dp))

            // Search bar
            Row(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp)
                    .clip(RoundedCornerShape(50))
                    .background(Color(0xFF12151E))
                    .border(1.5.dp, Color(0xFF3555D8), RoundedCornerShape(50))
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = "Search",
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFFCBD5E1)
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Every edit is written into searchQuery. Because searchQuery is a key of the
                // filter's remember, the list is filtered again on each keystroke.
                BasicTextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(color = Color.White, fontSize = 15.sp),
                    singleLine = true,
                    cursorBrush = SolidColor(Color(0xFF3555D8)),
                    decorationBox = { innerTextField ->
                        Box {
                            // The placeholder shows only while the text is empty. A query of only
                            // spaces hides the placeholder even though the filter treats that
                            // query as blank and matches everything.
                            if (searchQuery.isEmpty()) {
                                Text(
                                    text = "Search",
                                    color = Color(0xFF8E95A5),
                                    fontSize = 15.sp
                                )
                            }
                            innerTextField()
                        }
                    }
                )
                // The clear icon appears only when there is text. Tapping it empties searchQuery,
                // which resets the filter, brings the placeholder back and turns off search-driven
                // expansion.
                if (searchQuery.isNotEmpty()) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Clear",
                        modifier = Modifier
                            .size(18.dp)
                            .clickable(onClick = { searchQuery = "" }),
                        tint = Color(0xFF8E95A5)
                    )
                }
            }
        }

        // ── Tabs ────────────────────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            val tabs = listOf("Country", "Dedicated IP", "Dedicated server")
            // The index i is stored as selectedTab, so the order of these labels must stay in step
            // with the 1 and 2 cases in the filter above.
            tabs.forEachIndexed { i, label ->
                val active = selectedTab == i
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(if (active) Color(0xFF151A29) else Color(0xFF10131B))
                        .border(
                            if (active) 1.5.dp else 1.dp,
                            if (active) Color(0xFF3555D8) else Color(0xFF232838),
                            RoundedCornerShape(50)
                        )
                        .clickable(onClick = { selectedTab = i })
                        .padding(horizontal = 18.dp, vertical = 9.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = label,
                        color = if (active) Color.White else Color(0xFF94A3B8),
                        fontSize = 14.sp,
                        fontWeight = if (active) FontWeight.Bold else FontWeight.Medium
                    )
                }
            }
        }

        // ── Choose location header ───────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 18.dp, end = 4.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Choose your location",
                color = Color(0xFF8E95A5),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal
            )
            // Each tap flips sortByName, which is a key of the filter, and the icon tint shows
            // whether sorting is on.
            IconButton(
                onClick = { sortByName = !sortByName },
                modifier = Modifier.size(24.dp)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.List,
                    contentDescription = "Sort",
                    tint = if (sortByName) Color(0xFF3555D8) else Color(0xFF8E95A5)
                )
            }
        }

        // ── Country list ────────────────────────────────────────────────────────
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            // Rows are not keyed by position for their state. Expansion is looked up by country
            // code, so filtering or sorting the list does not move an open state onto a different
            // country.
            items(filteredCountries) { country ->
                val expanded = expandedCountries[country.code] ?: searchQuery.isNotBlank()
                Column {
                    Text(
                        text = country.name,
                        color = Color.White,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { expandedCountries[country.code] = !expanded }
                            .padding(vertical = 12.dp)
                    )
                    if (expanded) {
                        // Every city of an expanded country is listed, not only the cities that
                        // matched the query. Each one routes its tap through onLocationClick with
                        // its parent country.
                        country.cities.forEach { city ->
                            Text(
                                text = city.name,
                                color = Color(0xFFCBD5E1),
                                fontSize = 14.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onLocationClick(country, city) }
                                    .padding(start = 16.dp, top = 10.dp, bottom = 10.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
