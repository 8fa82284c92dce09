// Stand-in for Bukkit's Sign.
package org.bukkit.block;

public class Sign extends BlockState {

    private final Block block;

    Sign(Block block) { this.block = block; }

    public void setLine(int index, String line) { block.lines[index] = line; }

    /**
     * Ignores force and prints; returns true.
     */
    public boolean update(boolean force) {
        System.out.println("Sign at " + block.getLocation() + ": " + String.join(" | ", block.lines));
        return true;
    }
}
