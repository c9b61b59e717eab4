// Stand-in for Bukkit's player.
package org.bukkit.entity

import org.bukkit.Bukkit
import org.bukkit.block.Sign
import org.bukkit.command.CommandSender
import org.bukkit.event.inventory.InventoryCloseEvent
import org.bukkit.inventory.Inventory

class Player(name: String) : CommandSender(name) {
	val inventory = Inventory(36, "")
	val perms = HashSet<String>()
	lateinit var sign: Sign
	var open: Inventory? = null
	val openInventory get() = open ?: inventory

	/**
	 * Only explicitly added nodes count, with no operator status or permission defaults.
	 */
	fun hasPermission(permission: String) = permission in perms

	fun openInventory(i: Inventory) {
		open = i
		println("$name: opens ${i.title} $i")
	}

	fun closeInventory() {
		val i = open ?: return
		open = null
		Bukkit.fire(InventoryCloseEvent(this, i))
		println("$name: holds $inventory")
	}
}
