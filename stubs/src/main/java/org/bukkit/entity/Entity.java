// Stand-in for the Bukkit API (no registry serves it): only the members HavenRPG and bStats call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;

public interface Entity {
    EntityDamageEvent getLastDamageCause();

    String getName();

    EntityType getType();

    Location getLocation();

    World getWorld();
}
