/*
 * Applies the gold-touch effect through event handlers that read the user and block maps held by
 * the plugin. While a listed user moves and the config key Path-of-Gold is true, the block under
 * their feet turns gold and is recorded. Block clicks by users turn unrecorded blocks gold and
 * recorded gold blocks to air. Non-users left-clicking a recorded block turn it to air, and
 * recording is what lets later clicks tell plugin-made gold apart.
 */
package me.Fennemex.KingMidas;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class KingMidasListener implements Listener {
	
	// Plugin Declaration
	public static KingMidas plugin;
	
	// Class Related Declarations
	public KingMidasListener(KingMidas instance) {
        plugin = instance;
    }
	
	@EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerMove(PlayerMoveEvent event) {
		Location playerPos = event.getPlayer().getLocation();
		World theWorld = playerPos.getWorld();
		String playerName = event.getPlayer().getName();
		// The config is read on every move event, so a reload takes effect without re-registering
		// anything.
		if (plugin.KingMidasUsers.containsKey(playerName) && (plugin.getConfig().getBoolean("Path-of-Gold"))){
			// Lowering Y by one targets the block the player stands on; a player at y 64.0 selects
			// the block at y 63.
			playerPos.setY(playerPos.getY() - 1);
			Block block = theWorld.getBlockAt(playerPos);
			// Block IDs: 0 is air, 41 is a gold block; air and the other listed blocks stay as they are
			if (block.getTypeId() != 0 && block.getTypeId() != 54 && block.getTypeId() != 61 && block.getTypeId() != 23 && block.getTypeId() != 58 && block.getTypeId() != 62 && block.getTypeId() != 84 && block.getTypeId() != 25 && block.getTypeId() != 116 && block.getTypeId() != 130 && block.getTypeId() != 44 && block.getTypeId() != 355){
				block.setTypeId(41);
				// Recording the block lets onPlayerInteractBlock later recognise it as plugin-made
				// gold.
				plugin.KingMidasBlocks.put(block, true);
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
    public void onPlayerInteractBlock(PlayerInteractEvent evt){
		Action leftClick = Action.LEFT_CLICK_BLOCK;
		Action rightClick = Action.RIGHT_CLICK_BLOCK;
		Block clickedBlock = evt.getClickedBlock();
		Player player = evt.getPlayer();
		String playerName = player.getName();
		// Clicks on air give no block, so nothing below runs for them.
		if (clickedBlock != null){
			if ((evt.getAction() == leftClick || evt.getAction() == rightClick) && plugin.KingMidasUsers.containsKey(playerName)){
				if ((plugin.KingMidasBlocks.containsKey(clickedBlock)) && (clickedBlock.getTypeId() == 41) || clickedBlock.getTypeId() != 54 && clickedBlock.getTypeId() == 61 && clickedBlock.getTypeId() == 23 && clickedBlock.getTypeId() == 58 && clickedBlock.getTypeId() == 62 && clickedBlock.getTypeId() == 84 && clickedBlock.getTypeId() == 25 && clickedBlock.getTypeId() == 116 && clickedBlock.getTypeId() == 130 && clickedBlock.getTypeId() == 355){
					clickedBlock.setTypeId(0);
					plugin.KingMidasBlocks.remove(clickedBlock);
				}else if (!plugin.KingMidasBlocks.containsKey(clickedBlock)){
					clickedBlock.setTypeId(41);
					plugin.KingMidasBlocks.put(clickedBlock, true);
				}
			}
			// Checked after and apart from the user branch; a non-user's left click on a recorded
			// block sets it to air and forgets it, while their right clicks change nothing.
			if (!plugin.KingMidasUsers.containsKey(playerName) && (plugin.KingMidasBlocks.containsKey(clickedBlock))){
				if (evt.getAction() == leftClick){
					clickedBlock.setTypeId(0);
					plugin.KingMidasBlocks.remove(clickedBlock);
				}
			}
		}
    }
	
	@EventHandler(priority = EventPriority.HIGH)
    public void onPlayerAttack(EntityDamageEvent event){
		event.getEntity();
		boolean kma = event instanceof EntityDamageByEntityEvent;
	}
}
