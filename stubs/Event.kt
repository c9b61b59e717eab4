// Stand-in for Bukkit's event listener types.
package org.bukkit.event

annotation class EventHandler

interface Listener
