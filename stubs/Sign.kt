// Stand-in for Bukkit's sign block: the only block this server has.
package org.bukkit.block

class Sign(val lines: Array<String>) {
	val state get() = this
	fun getLine(i: Int) = lines[i]
}
