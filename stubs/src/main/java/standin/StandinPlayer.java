// Stand-in for the Minecraft server (not the real one): runs the plug-in behind a text console.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A console-driven player standing at 0 64 0; kept for the whole run, so its inventory survives a rejoin. */
public final class StandinPlayer implements Player {
    private final ConsoleServer server;
    private final String name;
    private final UUID uuid;
    private final StandinPlayerInventory inventory = new StandinPlayerInventory(this);
    private final StandinInventory crafting = new StandinInventory(this, 5, "Crafting", InventoryType.CRAFTING);
    private final Map<String, Boolean> granted = new HashMap<>(); // explicit perm lines
    private final Map<Statistic, Integer> statistics = new HashMap<>(); // stat lines
    private final Spigot spigot = new Spigot() {
        @Override
        public void sendMessage(ChatMessageType position, BaseComponent component) {
            String where = position == ChatMessageType.ACTION_BAR ? " action bar" : "";
            System.out.println("[" + name + where + "] " + ChatColor.stripColor(component.toLegacyText()));
        }
    };
    private boolean op;
    private boolean sneaking;
    private boolean playedBefore;
    private GameMode gameMode = GameMode.SURVIVAL;
    private long joinedAt;
    private int mobKills;
    private Inventory menu; // the open top inventory, or null
    private ItemStack cursor;

    StandinPlayer(ConsoleServer server, String name) {
        this.server = server;
        this.name = name;
        // This is always the offline-mode UUID for the name; a server in online mode uses the
        // account's own UUID instead.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    void joined(boolean before) {
        playedBefore = before;
        joinedAt = System.currentTimeMillis();
    }

    void setOp(boolean op) {
        this.op = op;
    }

    void grant(String node, boolean value) {
        granted.put(node, value);
    }

    void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    void setStatistic(Statistic statistic, int value) {
        statistics.put(statistic, value);
    }

    void countMobKill() {
        mobKills++;
    }

    Inventory menu() {
        return menu;
    }

    /** The view's top inventory: the open menu or chest, else the player's own crafting grid. */
    Inventory top() {
        return menu != null ? menu : crafting;
    }

    ItemStack cursor() {
        return cursor;
    }

    void setCursor(ItemStack item) {
        cursor = item == null || item.getType() == org.bukkit.Material.AIR ? null : item;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public boolean hasPermission(String node) {
        Boolean set = granted.get(node);
        return set != null ? set : server.permissionDefault(node, op);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public Spigot spigot() {
        return spigot;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[" + name + " sound] " + sound);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ) {
        System.out.println("[" + name + " particle] " + particle + " x" + count);
    }

    @Override
    public int getStatistic(Statistic statistic) {
        return switch (statistic) {
            // This counts ticks since the last join and restarts with each join; on a server this
            // statistic totals the ticks played over all sessions.
            case PLAY_ONE_MINUTE -> (int) ((System.currentTimeMillis() - joinedAt) / 50);
            case MOB_KILLS -> mobKills;
            default -> statistics.getOrDefault(statistic, 0);
        };
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inv) {
        menu = inv == inventory ? null : inv;
        return new InventoryView() {
        };
    }

    @Override
    public void closeInventory() {
        menu = null;
    }

    @Override
    public World getWorld() {
        return server.world();
    }

    @Override
    public Location getLocation() {
        return new Location(server.world(), 0, 64, 0);
    }

    @Override
    public Location getEyeLocation() {
        // The eyes are one block above the feet here; on a server a standing player's eyes are
        // about 1.62 blocks up.
        return new Location(server.world(), 0, 65, 0);
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    @Override
    public EntityDamageEvent getLastDamageCause() {
        // Always null here; on a server a player reports the event of the last damage they took.
        return null;
    }

    @Override
    public Player getKiller() {
        // Always null, even after a death; on a server this gives the player who killed this one,
        // if any.
        return null;
    }

    @Override
    public String toString() {
        return "StandinPlayer{" + name + "}";
    }
}
