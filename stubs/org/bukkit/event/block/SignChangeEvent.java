// Stand-in for Bukkit's SignChangeEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class SignChangeEvent extends BlockEvent {

    /**
     * Lacks Bukkit's sign lines and cancelling.
     */
    public SignChangeEvent(Block block, Player player) { super(block, player); }
}
