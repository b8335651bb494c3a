/*
 * Renders one player row in a lazy list: looks up the player at the index, draws the fragment's
 * contact item with the selection mode, then adds a divider in the theme's outline colour.
 */
package com.dradarel.userprofile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.dradarel.data.network.Player

class PlayerListItemContent(
  private val items: List<Player>,
  private val fragment: PlayerManagementBottomSheetFragment,
  private val selectionMode: Boolean,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, idx: Int) {
    val item = items[idx]
    fragment.ContactListItem(item, selectionMode)
    Divider(color = MaterialTheme.colorScheme.outline)
  }
}
