/*
 * Fills a lazy list scope with up to three parts: a placeholder when there are no items, an
 * upgrade banner when a condition holds, then one row per item. Keys, content types and row
 * content come from helper objects that each get the same items list.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

class LazyListBuilder(
    private val items: List<Any>,
    private val expandState: MutableIntState,
    private val onUpgradeClick: () -> Unit,
    private val expandedGroups: SnapshotStateMap<Any, Any?>,
    private val searchQuery: MutableState<Any?>,
    private val onLocationClick: (Any?, Any?) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // There is no early return, so the items call below still runs, with a count of zero.
        if (items.isEmpty()) {
            listScope.item {
                EmptyListPlaceholder()
            }
        }
        // The banner needs expandState to be exactly 1 and the plan check to return false.
        if (expandState.intValue == 1 && !ShieldPreferences.hasOnePlusOrUltraPlan()) {
            listScope.item {
                UpgradePlanBanner(onUpgradeClick)
            }
        }

        listScope.items(
            count = items.size,
            key = ItemKeyByIndex(ItemKeySelector(6), items),
            contentType = ListIndexValidator(items),
            itemContent = CityGroupListItem(
                items,
                expandedGroups,
                items,
                searchQuery,
                onLocationClick,
            )
        )
    }
}
