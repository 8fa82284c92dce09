// Stand-in for Bukkit's BlockEvent, with its player.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockEvent {

    private final Block block;
    /**
     * Bukkit's BlockEvent carries no player; its subclasses do.
     */
    private final Player player;

    public BlockEvent(Block block, Player player) {
        this.block = block;
        this.player = player;
    }

    public Block getBlock() { return block; }
    public Player getPlayer() { return player; }
}
