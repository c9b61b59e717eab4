// Stand-in for Bukkit's player events.
package org.bukkit.event.player

import org.bukkit.block.Sign
import org.bukkit.entity.Player
import org.bukkit.event.block.Action

class PlayerInteractEvent(val player: Player, val action: Action, val clickedBlock: Sign)
