// Stand-in for Bukkit's YAML configuration, read and written by SnakeYAML.
package org.bukkit.configuration.file

import java.io.File
import java.io.IOException
import org.yaml.snakeyaml.Yaml

open class FileConfiguration(val map: MutableMap<String, Any?>) {
	fun getString(path: String) = path.split(".").fold(map as Any?) { m, k -> (m as? Map<*, *>)?.get(k) }?.toString()

	/**
	 * Setting null stores a null entry here, whereas Bukkit removes the key.
	 */
	fun set(path: String, value: Any?) {
		val keys = path.split(".")
		var m = map
		for (k in keys.dropLast(1)) m = m.getOrPut(k) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
		m[keys.last()] = value
	}

	@Throws(IOException::class)
	fun save(file: File) {
		file.parentFile.mkdirs()
		file.writeText(Yaml().dump(map))
	}
}

class YamlConfiguration(map: MutableMap<String, Any?>) : FileConfiguration(map) {
	companion object {
		@JvmStatic fun loadConfiguration(file: File) =
			YamlConfiguration(if (file.exists()) Yaml().load(file.readText()) ?: LinkedHashMap() else LinkedHashMap())
	}
}
