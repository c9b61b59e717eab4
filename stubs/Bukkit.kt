// Stand-in for the Bukkit server with its console, and for Essentials' /kit command.
package org.bukkit

import java.io.File
import org.bukkit.block.Sign
import org.bukkit.command.*
import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.block.*
import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.inventory.*
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

object Bukkit {
	val commands = HashMap<String, Command>()
	val listeners = ArrayList<Listener>()
	val players = HashMap<String, Player>()
	@JvmStatic val server get() = this
	@JvmStatic val consoleSender = CommandSender("CONSOLE")
	val pluginManager get() = this
	fun registerEvents(l: Listener, p: JavaPlugin) = listeners.add(l)
	fun player(name: String) = players.getOrPut(name) { Player(name) }

	/**
	 * Unlike Bukkit, handlers run in registration order, ignoring EventPriority and
	 * ignoreCancelled.
	 */
	fun fire(e: Any) {
		for (l in listeners) for (m in l.javaClass.methods)
			if (m.isAnnotationPresent(EventHandler::class.java) && m.parameterTypes[0] == e.javaClass) m.invoke(l, e)
	}

	@JvmStatic fun createInventory(holder: Any?, size: Int, title: String) = Inventory(size, title)

	/**
	 * Unlike Bukkit, the label is not lower-cased and a false result sends no usage message.
	 */
	@JvmStatic fun dispatchCommand(s: CommandSender, line: String): Boolean {
		val a = line.split(" ")
		val c = commands[a[0]] ?: return false
		return c.executor!!.onCommand(s, c, a[0], a.drop(1).toTypedArray())
	}
}

object ChatColor {
	/**
	 * Returns only the last §-code, whereas Bukkit's version also keeps a color together with the
	 * format codes after it.
	 */
	@JvmStatic fun getLastColors(s: String) = Regex("§.").findAll(s).lastOrNull()?.value ?: ""
}

fun main(args: Array<String>) {
	val plugin = Yaml().load<Map<String, Any>>(Bukkit::class.java.getResourceAsStream("/plugin.yml"))
	for (c in (plugin["commands"] as Map<String, Any>).keys) Bukkit.commands[c] = Command(c)
	Bukkit.commands["kit"] = Command("kit").apply { executor = CommandExecutor { _, _, _, a ->
		val inv = Bukkit.player(a[1]).inventory
		YamlConfiguration.loadConfiguration(File("plugins/Essentials/kits.yml")).getString("kits." + a[0])
			?.split(" ")?.forEach { inv.setItem(inv.contents.indexOf(null), ItemStack(it)) }
		true
	} }
	(Class.forName(plugin["main"] as String).getDeclaredConstructor().newInstance() as JavaPlugin).onEnable()
	for (line in generateSequence(::readLine)) {
		val w = line.split(" ", limit = 3)
		if (w[0] in Bukkit.commands) {
			Bukkit.dispatchCommand(Bukkit.consoleSender, line)
			continue
		}
		val p = Bukkit.player(w[0])
		val a = w.getOrElse(1) { "" }
		when {
			a.startsWith("/") -> Bukkit.dispatchCommand(p, line.substringAfter("/"))
			a == "perm" -> p.perms.add(w[2])
			a == "sign" -> {
				val l = (w[2].split("|") + List(4) { "" }).take(4).toTypedArray()
				Bukkit.fire(SignChangeEvent(p, l))
				p.sign = Sign(l)
				println(l.joinToString("|"))
			}
			a == "use" -> Bukkit.fire(PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, p.sign))
			a == "close" -> p.closeInventory()
			a in listOf("left", "right", "shiftleft") -> InventoryClickEvent(p, a == "shiftleft", a != "right", a == "right").let {
				Bukkit.fire(it)
				println("cancelled: " + it.isCancelled)
			}
		}
	}
}
