// Stand-in for Bukkit's commands and their senders.
package org.bukkit.command

class Command(val name: String) {
	var executor: CommandExecutor? = null
}

fun interface CommandExecutor {
	fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>): Boolean
}

open class CommandSender(val name: String) {
	/**
	 * Prints to standard output instead of delivering to a sender.
	 */
	fun sendMessage(message: String) = println("$name: $message")
}
