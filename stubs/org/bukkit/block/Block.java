// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

    private final Location location;
    private final Material type;
    final String[] lines = {"", "", "", ""};

    public Block(Location location, Material type) {
        this.location = location;
        this.type = type;
    }

    public Location getLocation() { return location; }
    public Material getType() { return type; }
    /**
     * Here a sign state edits the block itself.
     */
    public BlockState getState() { return type == Material.OAK_SIGN ? new Sign(this) : new BlockState(); }
}
