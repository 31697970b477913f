// Stand-in for the Minecraft server (not the real one): runs the plug-in behind a text console.
package standin;

import java.util.Arrays;
import java.util.Locale;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;

/** A mob that exists only for one attack or kill line. */
final class StandinMob implements LivingEntity {
    private final EntityType type;
    private final Location location;
    private final Player killer;
    private EntityDamageEvent lastDamageCause;

    StandinMob(EntityType type, Location location, Player killer) {
        this.type = type;
        this.location = location;
        this.killer = killer;
    }

    void setLastDamageCause(EntityDamageEvent event) {
        lastDamageCause = event;
    }

    @Override
    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    /** The type capitalised word by word, e.g. "Zombie", "Cave Spider". */
    @Override
    public String getName() {
        return Arrays.stream(type.name().toLowerCase(Locale.ROOT).split("_"))
                .map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" "));
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    @Override
    public Location getEyeLocation() {
        return new Location(location.getWorld(), location.getBlockX(), location.getBlockY() + 1, location.getBlockZ());
    }
}
