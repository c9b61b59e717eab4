// Stand-in for Bukkit's plugin base class.
package org.bukkit.plugin.java

import org.bukkit.Bukkit

open class JavaPlugin {
	open fun onEnable() {}
	fun getCommand(name: String) = Bukkit.commands[name]
}
