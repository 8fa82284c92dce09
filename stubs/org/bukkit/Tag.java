// Stand-in for Bukkit's Tag.
package org.bukkit;

public interface Tag<T> {

    Tag<Material> SIGNS = material -> material == Material.OAK_SIGN;

    boolean isTagged(T item);
}
