// Stand-in for Bukkit's inventories and item stacks.
package org.bukkit.inventory

/**
 * Any size is accepted, while Bukkit's createInventory requires a multiple of nine.
 */
class Inventory(size: Int, val title: String) {
	private var items = arrayOfNulls<ItemStack>(size)
	var contents: Array<ItemStack?>
		get() = items.copyOf()
		set(c) { items = c.copyOf() }

	fun getItem(i: Int) = items[i]
	fun setItem(i: Int, item: ItemStack?) { items[i] = item }
	fun clear() = items.fill(null)
	override fun toString() = items.filterNotNull().toString()
}

class ItemStack(val type: String) {
	override fun toString() = type
}
