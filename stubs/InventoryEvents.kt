// Stand-in for Bukkit's inventory events.
package org.bukkit.event.inventory

import org.bukkit.entity.Player
import org.bukkit.inventory.Inventory

/**
 * Click flags are passed in directly, while Bukkit derives them from a ClickType.
 */
class InventoryClickEvent(val whoClicked: Player, val isShiftClick: Boolean, val isLeftClick: Boolean, val isRightClick: Boolean) {
	var isCancelled = false
}

class InventoryCloseEvent(val player: Player, val inventory: Inventory)
