// Stand-in for Bukkit's block events.
package org.bukkit.event.block

import org.bukkit.entity.Player

/**
 * Only two of Bukkit's click actions, with no air clicks or PHYSICAL.
 */
enum class Action { LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK }

class SignChangeEvent(val player: Player, val lines: Array<String>) {
	fun getLine(i: Int) = lines[i]
	fun setLine(i: Int, line: String) { lines[i] = line }
}
