// Stand-in for Bukkit's PlayerInteractEvent: a right-click on a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockEvent;

public class PlayerInteractEvent extends BlockEvent {

    public PlayerInteractEvent(Block clickedBlock, Player player) { super(clickedBlock, player); }

    /**
     * Fixed here; Bukkit reports the click's actual action.
     */
    public Action getAction() { return Action.RIGHT_CLICK_BLOCK; }
    public Block getClickedBlock() { return getBlock(); }
}
