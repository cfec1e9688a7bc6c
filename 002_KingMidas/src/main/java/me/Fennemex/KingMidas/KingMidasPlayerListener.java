/*
 * Turns blocks into type 41 when a player starts breaking or clicks them, but only while the
 * plugin's enabled flag is set; both handlers read that flag through the static plugin reference
 * the constructor assigns.
 */
package me.Fennemex.KingMidas;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class KingMidasPlayerListener implements Listener {

  /**
   * Static, so each new listener overwrites the shared reference.
   */
  public static KingMidas plugin;

  public KingMidasPlayerListener(KingMidas instance) {
    plugin = instance;
  }

  @EventHandler(priority = EventPriority.HIGH)
  public void onBlockDamage(BlockDamageEvent event) {
    Block block = event.getBlock();
    if (plugin.enabled) {
      // 41 is the gold block type id
      block.setTypeId(41);
    }
  }

  @EventHandler(priority = EventPriority.HIGH)
  public void onPlayerInteractBlock(PlayerInteractEvent evt) {
    Block clickedBlock = evt.getClickedBlock();
    // Null when the interaction targets no block, such as clicking air.
    if (clickedBlock != null) {
      if (plugin.enabled) {
        clickedBlock.setTypeId(41);
      }
    }
  }
}
