// Stand-in for the Minecraft server (not the real one): runs the plug-in behind a text console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.block.Block;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDispenseArmorEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerLoadEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A server with one world, console-driven players and one plug-in. Each {@link #execute} line is one action
 * (see {@link #VERBS}); everything printed is captured and returned.
 */
public final class ConsoleServer implements Server {
    static final String VERBS = "Verbs: join N | quit N | op N | perm N node [true|false] | gamemode N SURVIVAL|CREATIVE | sneak N on|off"
            + " | stat N STATISTIC value"
            + " | give N MATERIAL [amount] | hold N MATERIAL | enchant N NAME level | set x y z MATERIAL [age]"
            + " | place N x y z MATERIAL [age] | break N x y z | decay x y z | block x y z | rightclick N [x y z]"
            + " | click N slot [shift] [own] | dispense N MATERIAL | attack N ENTITY_TYPE [sweep] | kill N ENTITY_TYPE"
            + " | fish N CAUGHT_FISH|BITE|FAILED_ATTEMPT | N /command args | /command args | inv N | menu N | reload | stop";

    private static final class BadLine extends RuntimeException {
        BadLine(String message) {
            super(message);
        }
    }

    private final File dir;
    private final int startMark;
    private final StandinWorld world = new StandinWorld("world");
    private final Events events = new Events();
    private final Scheduler scheduler = new Scheduler();
    private final Map<String, StandinPlayer> known = new HashMap<>();
    private final Map<String, StandinPlayer> online = new LinkedHashMap<>();
    private final Set<String> played = new LinkedHashSet<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, String> permissionDefaults = new HashMap<>();
    private final Map<Block, Inventory> chests = new HashMap<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(ChatColor.stripColor(message));
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };
    private JavaPlugin plugin;
    private boolean stopped;

    /** Makes the folder and plugins/, and a bStats config with enabled: false so no run sends data. */
    public ConsoleServer(File serverDir) {
        dir = serverDir;
        Output.install();
        startMark = Output.mark();
        File bstats = new File(dir, "plugins/bStats/config.yml");
        try {
            bstats.getParentFile().mkdirs();
            if (!bstats.exists()) {
                Files.writeString(bstats.toPath(), "enabled: false\nserverUuid: " + UUID.randomUUID()
                        + "\nlogFailedRequests: false\nlogSentData: false\nlogResponseStatusText: false\n");
            }
            File playedFile = new File(dir, "played.txt");
            if (playedFile.exists()) {
                for (String n : Files.readAllLines(playedFile.toPath())) {
                    if (!n.isBlank()) played.add(n.trim());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot prepare the server folder " + dir, e);
        }
        Bukkit.setServer(this);
    }

    /** Reads plugin.yml through the loader, creates the main class and registers its commands and permissions. */
    public JavaPlugin load(ClassLoader loader) {
        Map<?, ?> yaml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) throw new IllegalStateException("No plugin.yml on the class path");
            yaml = new Yaml().load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read plugin.yml", e);
        }
        PluginDescriptionFile desc = new PluginDescriptionFile(yaml);
        if (yaml.get("permissions") instanceof Map<?, ?> perms) {
            perms.forEach((node, props) -> {
                if (props instanceof Map<?, ?> m && m.get("default") != null) {
                    permissionDefaults.put(String.valueOf(node), String.valueOf(m.get("default")).toLowerCase(Locale.ROOT));
                }
            });
        }
        JavaPlugin p;
        try {
            p = (JavaPlugin) Class.forName(desc.getMain(), true, loader).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the main class " + desc.getMain(), e);
        }
        Map<String, PluginCommand> own = new LinkedHashMap<>();
        desc.getCommands().forEach((name, props) -> {
            PluginCommand c = new PluginCommand(name, p);
            own.put(name.toLowerCase(Locale.ROOT), c);
            commands.put(name.toLowerCase(Locale.ROOT), c);
        });
        p.init(this, desc, new File(dir, "plugins/" + desc.getName()), own, logger(desc.getName()));
        plugin = p;
        return p;
    }

    private static Logger logger(String name) {
        Logger l = Logger.getAnonymousLogger();
        l.setUseParentHandlers(false);
        l.addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                String level = r.getLevel() == Level.INFO ? "" : r.getLevel() + ": ";
                System.out.println("[" + name + "] " + level + new SimpleFormatter().formatMessage(r));
                if (r.getThrown() != null) r.getThrown().printStackTrace(System.out);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return l;
    }

    /** Enables the loaded plug-in, then fires ServerLoadEvent(STARTUP). */
    public void enable() {
        enablePlugin();
        events.callEvent(new ServerLoadEvent(ServerLoadEvent.LoadType.STARTUP));
        scheduler.drain();
    }

    private void enablePlugin() {
        try {
            plugin.setEnabled(true);
        } catch (Throwable e) {
            System.out.println("Error while enabling " + plugin.getName() + ":");
            e.printStackTrace(System.out);
            disablePlugin();
        }
    }

    private void disablePlugin() {
        try {
            plugin.setEnabled(false);
        } catch (Throwable e) {
            System.out.println("Error while disabling " + plugin.getName() + ":");
            e.printStackTrace(System.out);
        }
        // Only event handlers are dropped here; Bukkit's disable also cancels the plugin's
        // scheduled tasks and unregisters its services and channels.
        events.unregisterAll(plugin);
    }

    /** Runs one console line and returns what it printed (queued tasks run before returning). */
    public String execute(String line) {
        Output.install();
        int mark = Output.mark();
        scheduler.drain();
        try {
            run(line.trim());
        } catch (BadLine e) {
            System.out.println(e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
        }
        scheduler.drain();
        return Output.since(mark);
    }

    /** Everything printed since this server was made (asynchronous output included). */
    public String output() {
        return Output.since(startMark);
    }

    /** Players quit, the plug-in is disabled and played.txt is saved. */
    public void stop() {
        if (stopped) return;
        stopped = true;
        for (StandinPlayer p : onlinePlayers()) quit(p);
        if (plugin != null) disablePlugin();
        scheduler.drain();
        savePlayed();
    }

    /** An online player, or null. */
    public Player player(String name) {
        synchronized (online) {
            return online.get(name);
        }
    }

    StandinWorld world() {
        return world;
    }

    boolean permissionDefault(String node, boolean op) {
        String d = permissionDefaults.get(node);
        if (d == null) return op; // undeclared nodes default to op
        // Only "true", "op" and "not op" are read, and every other value counts as false; Bukkit
        // also accepts spellings such as "!op", "isop" or "admin".
        return switch (d) {
            case "true" -> true;
            case "op" -> op;
            case "not op" -> !op;
            default -> false;
        };
    }

    private List<StandinPlayer> onlinePlayers() {
        synchronized (online) {
            return new ArrayList<>(online.values());
        }
    }

    private void savePlayed() {
        try {
            Files.write(new File(dir, "played.txt").toPath(), played);
        } catch (IOException e) {
            System.out.println("Cannot save played.txt: " + e);
        }
    }

    private void run(String line) {
        if (line.isEmpty() || line.startsWith("#")) return;
        String[] a = line.split("\\s+");
        if (a[0].startsWith("/")) {
            command(console, a[0].substring(1), Arrays.copyOfRange(a, 1, a.length));
            return;
        }
        if (a.length > 1 && a[1].startsWith("/")) {
            command(online(a[0]), a[1].substring(1), Arrays.copyOfRange(a, 2, a.length));
            return;
        }
        switch (a[0]) {
            case "join" -> join(arg(a, 1));
            case "quit" -> quit(online(arg(a, 1)));
            case "op" -> knownPlayer(arg(a, 1)).setOp(true);
            case "perm" -> knownPlayer(arg(a, 1)).grant(arg(a, 2), a.length < 4 || Boolean.parseBoolean(a[3]));
            case "gamemode" -> online(arg(a, 1)).setGameMode(enumArg(GameMode.class, arg(a, 2)));
            case "sneak" -> online(arg(a, 1)).setSneaking(arg(a, 2).equalsIgnoreCase("on"));
            case "stat" -> online(arg(a, 1)).setStatistic(enumArg(Statistic.class, arg(a, 2)), number(arg(a, 3)));
            case "give" -> give(online(arg(a, 1)), material(arg(a, 2)), a.length > 3 ? number(a[3]) : 1);
            case "hold" -> online(arg(a, 1)).getInventory().setItem(StandinPlayerInventory.HELD, new ItemStack(material(arg(a, 2))));
            case "enchant" -> enchant(online(arg(a, 1)), arg(a, 2), number(arg(a, 3)));
            case "set" -> block(a, 1).set(material(arg(a, 4)), a.length > 5 ? number(a[5]) : 0);
            case "place" -> place(online(arg(a, 1)), block(a, 2), material(arg(a, 5)), a.length > 6 ? number(a[6]) : 0);
            case "break" -> breakBlock(online(arg(a, 1)), block(a, 2));
            case "decay" -> decay(block(a, 1));
            case "block" -> {
                StandinBlock b = block(a, 1);
                System.out.println(b.getType() + " age=" + b.getAge());
            }
            case "rightclick" -> rightClick(online(arg(a, 1)), a.length > 2 ? block(a, 2) : null);
            case "click" -> {
                List<String> flags = Arrays.asList(a).subList(Math.min(3, a.length), a.length);
                click(online(arg(a, 1)), number(arg(a, 2)), flags.contains("shift"), flags.contains("own"));
            }
            case "dispense" -> dispense(online(arg(a, 1)), material(arg(a, 2)));
            case "attack" -> attack(online(arg(a, 1)), enumArg(EntityType.class, arg(a, 2)), a.length > 3 && a[3].equalsIgnoreCase("sweep"));
            case "kill" -> kill(online(arg(a, 1)), enumArg(EntityType.class, arg(a, 2)));
            case "fish" -> events.callEvent(new PlayerFishEvent(online(arg(a, 1)), enumArg(PlayerFishEvent.State.class, arg(a, 2))));
            case "inv" -> inv(online(arg(a, 1)));
            case "menu" -> menu(online(arg(a, 1)));
            case "reload" -> reload();
            case "stop" -> stop();
            default -> System.out.println(VERBS);
        }
    }

    // ---- argument helpers ----

    private static String arg(String[] a, int i) {
        if (i >= a.length) throw new BadLine("Missing argument " + i + ". " + VERBS);
        return a[i];
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new BadLine("Not a number: " + s);
        }
    }

    private static Material material(String s) {
        Material m = Material.matchMaterial(s);
        if (m == null) throw new BadLine("Unknown material: " + s);
        return m;
    }

    private static <E extends Enum<E>> E enumArg(Class<E> type, String s) {
        try {
            return Enum.valueOf(type, s.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            throw new BadLine("Unknown " + type.getSimpleName() + ": " + s);
        }
    }

    private StandinBlock block(String[] a, int i) {
        return (StandinBlock) world.getBlockAt(number(arg(a, i)), number(arg(a, i + 1)), number(arg(a, i + 2)));
    }

    private StandinPlayer online(String name) {
        StandinPlayer p = (StandinPlayer) player(name);
        if (p == null) throw new BadLine(name + " is not online");
        return p;
    }

    private StandinPlayer knownPlayer(String name) {
        synchronized (online) {
            return known.computeIfAbsent(name, n -> new StandinPlayer(this, n));
        }
    }

    private boolean fire(Event event, String what) {
        events.callEvent(event);
        boolean cancelled = event instanceof Cancellable c && c.isCancelled();
        if (cancelled) System.out.println("[cancelled] " + what);
        return !cancelled;
    }

    // ---- actions ----

    private void join(String name) {
        StandinPlayer p = knownPlayer(name);
        synchronized (online) {
            if (online.containsKey(name)) throw new BadLine(name + " is already online");
            p.joined(played.contains(name));
            online.put(name, p);
        }
        PlayerJoinEvent e = new PlayerJoinEvent(p, ChatColor.YELLOW + name + " joined the game");
        events.callEvent(e);
        if (e.getJoinMessage() != null && !e.getJoinMessage().isEmpty()) System.out.println(e.getJoinMessage());
        if (played.add(name)) savePlayed();
    }

    private void quit(StandinPlayer p) {
        p.closeInventory();
        events.callEvent(new PlayerQuitEvent(p));
        synchronized (online) {
            online.remove(p.getName());
        }
        // Bukkit's quit event carries a quit message that handlers can change; this line is fixed.
        System.out.println(p.getName() + " left the game");
    }

    private void give(StandinPlayer p, Material m, int amount) {
        Map<Integer, ItemStack> left = p.getInventory().addItem(new ItemStack(m, amount));
        for (ItemStack s : left.values()) System.out.println("Inventory full: " + s.getAmount() + " " + s.getType() + " not given");
    }

    private void enchant(StandinPlayer p, String name, int level) {
        Enchantment e = Enchantment.getByName(name.toUpperCase(Locale.ROOT));
        if (e == null) throw new BadLine("Unknown enchantment: " + name);
        ItemStack held = p.getInventory().getItem(StandinPlayerInventory.HELD);
        if (held == null) throw new BadLine(p.getName() + " holds nothing");
        held.addUnsafeEnchantment(e, level);
    }

    private void place(StandinPlayer p, StandinBlock b, Material m, int age) {
        Material oldType = b.getType();
        int oldAge = b.getAge();
        b.set(m, age);
        if (!fire(new BlockPlaceEvent(b, p), "place")) b.set(oldType, oldAge);
    }

    private void breakBlock(StandinPlayer p, StandinBlock b) {
        Material type = b.getType();
        int age = b.getAge();
        // A handler that changed the block (e.g. set it to AIR itself) has dealt with it.
        if (fire(new BlockBreakEvent(b, p), "break") && b.getType() == type && b.getAge() == age) {
            b.breakNaturally(p.getInventory().getItemInMainHand());
        }
    }

    private void decay(StandinBlock b) {
        if (fire(new LeavesDecayEvent(b), "decay")) b.setType(Material.AIR);
    }

    /** Puts an armour piece on from the given slot (or a new stack) when its armour slot is empty. */
    private boolean equip(StandinPlayer p, ItemStack item, int fromSlot) {
        StandinPlayerInventory inv = (StandinPlayerInventory) p.getInventory();
        int slot = StandinPlayerInventory.armorSlot(item.getType());
        if (slot < 0 || slot == fromSlot || inv.getItem(slot) != null) return false;
        inv.setItem(slot, item);
        if (fromSlot >= 0) inv.setItem(fromSlot, null);
        System.out.println("[" + p.getName() + "] equipped " + item.getType());
        return true;
    }

    private void rightClick(StandinPlayer p, Block b) {
        ItemStack held = p.getInventory().getItem(StandinPlayerInventory.HELD);
        Action action = b == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
        if (!fire(new PlayerInteractEvent(p, action, held, b), "rightclick")) return;
        if (b != null && b.getType() == Material.CHEST) {
            p.openInventory(chests.computeIfAbsent(b, k -> new StandinInventory(null, 27, "Chest", InventoryType.CHEST)));
            return;
        }
        held = p.getInventory().getItem(StandinPlayerInventory.HELD);
        if (held != null && (b == null || !b.getType().isInteractable())) equip(p, held, StandinPlayerInventory.HELD);
    }

    /** ownInventory: the player's own inventory below an open menu or chest. */
    private void click(StandinPlayer p, int slot, boolean shift, boolean ownInventory) {
        Inventory own = p.getInventory();
        Inventory clicked = p.menu() != null && !ownInventory ? p.menu() : own;
        if (slot < 0 || slot >= clicked.getSize()) throw new BadLine("No slot " + slot + " (size " + clicked.getSize() + ")");
        InventoryClickEvent e = new InventoryClickEvent(p, p.top(), clicked, slot, clicked.getItem(slot), p.cursor(), shift);
        if (!fire(e, "click")) return;
        ItemStack current = clicked.getItem(slot);
        if (shift) {
            if (clicked != own || current == null) return;
            if (p.menu() == null) {
                equip(p, current, slot);
            } else {
                // A container is open: the stack moves into it, what does not fit stays.
                own.setItem(slot, p.menu().addItem(current).get(0));
            }
        } else if (clicked == own && slot >= 36 && slot <= 39 && p.cursor() != null
                && StandinPlayerInventory.armorSlot(p.cursor().getType()) != slot) {
            System.out.println("[" + p.getName() + "] " + p.cursor().getType() + " does not go in slot " + slot);
        } else {
            clicked.setItem(slot, p.cursor());
            p.setCursor(current);
        }
    }

    private void dispense(StandinPlayer p, Material m) {
        Location l = p.getLocation();
        StandinBlock d = (StandinBlock) world.getBlockAt(l.getBlockX() + 1, l.getBlockY(), l.getBlockZ());
        if (d.getType() != Material.DISPENSER) d.set(Material.DISPENSER, 0);
        ItemStack item = new ItemStack(m);
        if (!fire(new BlockDispenseArmorEvent(d, item, p), "dispense")) return;
        if (!equip(p, item, -1)) world.dropItemNaturally(d.getLocation(), item); // no room: it is shot out
    }

    private void attack(StandinPlayer p, EntityType type, boolean sweep) {
        StandinMob mob = new StandinMob(type, p.getLocation(), null);
        EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(p, mob,
                sweep ? DamageCause.ENTITY_SWEEP_ATTACK : DamageCause.ENTITY_ATTACK);
        if (fire(e, "attack")) mob.setLastDamageCause(e);
    }

    private void kill(StandinPlayer p, EntityType type) {
        StandinMob mob = new StandinMob(type, p.getLocation(), p);
        mob.setLastDamageCause(new EntityDamageByEntityEvent(p, mob, DamageCause.ENTITY_ATTACK));
        if (type != EntityType.PLAYER) p.countMobKill();
        events.callEvent(new EntityDeathEvent(mob));
        System.out.println(p.getName() + " killed " + type);
    }

    private void inv(StandinPlayer p) {
        Inventory inv = p.getInventory();
        System.out.println("held slot: " + StandinPlayerInventory.HELD);
        for (int s = 0; s < inv.getSize(); s++) {
            ItemStack item = inv.getItem(s);
            if (item != null) System.out.println("slot " + s + ": " + describe(item));
        }
        System.out.println("cursor: " + (p.cursor() == null ? "empty" : describe(p.cursor())));
    }

    private static String describe(ItemStack item) {
        StringBuilder sb = new StringBuilder(item.getType() + " x" + item.getAmount());
        ItemMetaImpl meta = (ItemMetaImpl) item.getItemMeta();
        if (meta != null && meta.hasDisplayName()) sb.append(" \"").append(meta.getDisplayName()).append('"');
        if (!item.getEnchantments().isEmpty()) {
            sb.append(item.getEnchantments().entrySet().stream().map(e -> e.getKey().getName() + " " + e.getValue())
                    .collect(Collectors.joining(", ", " [", "]")));
        }
        if (meta != null && (meta.getDamage() > 0 || item.getType().getMaxDurability() > 0)) sb.append(" damage=").append(meta.getDamage());
        return sb.toString();
    }

    private void menu(StandinPlayer p) {
        Inventory m = p.menu();
        if (m == null) {
            System.out.println("no menu open");
            return;
        }
        System.out.println(m instanceof StandinInventory si ? si.getTitle() : "(menu)");
        for (int s = 0; s < m.getSize(); s++) {
            ItemStack item = m.getItem(s);
            if (item == null) continue;
            StringBuilder sb = new StringBuilder("slot " + s + ": " + item.getType());
            ItemMetaImpl meta = (ItemMetaImpl) item.getItemMeta();
            if (meta != null && meta.hasDisplayName()) sb.append(" \"").append(meta.getDisplayName()).append('"');
            if (meta != null && meta.getLore() != null) meta.getLore().forEach(l -> sb.append(" | ").append(l));
            System.out.println(sb);
        }
    }

    private void reload() {
        // The same plugin object is disabled and enabled again, so its cached config stays unless
        // the plugin reloads it; Bukkit's reload loads fresh instances from the jars.
        disablePlugin();
        enablePlugin();
        events.callEvent(new ServerLoadEvent(ServerLoadEvent.LoadType.RELOAD));
        System.out.println("Reload complete.");
    }

    private void command(CommandSender sender, String label, String[] args) {
        PluginCommand c = commands.get(label.toLowerCase(Locale.ROOT));
        // Unlike Bukkit, a command with no executor set counts as unknown here and does not fall
        // back to the plugin's onCommand, and the command's permission from plugin.yml is not
        // checked.
        if (c == null || !c.getPlugin().isEnabled() || c.getExecutor() == null) {
            System.out.println("Unknown command.");
            return;
        }
        CommandExecutor executor = c.getExecutor();
        try {
            if (!executor.onCommand(sender, c, label, args)) {
                Object usage = plugin.getDescription().getCommands().get(c.getName()).get("usage");
                // When plugin.yml declares no usage, nothing is sent; Bukkit falls back to a
                // "/name" usage line.
                if (usage != null) sender.sendMessage(String.valueOf(usage).replace("<command>", label));
            }
        } catch (Throwable e) {
            System.out.println("An exception in /" + label + ":");
            e.printStackTrace(System.out);
        }
    }

    // ---- Server ----

    @Override
    public Server getServer() {
        return this;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // This is a snapshot taken at the call; Bukkit returns a live, unmodifiable view.
        return List.copyOf(onlinePlayers());
    }

    @Override
    public PluginManager getPluginManager() {
        return events;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size <= 0 || size > 54 || size % 9 != 0) throw new IllegalArgumentException("Size must be a multiple of 9 up to 54, got " + size);
        return new StandinInventory(owner, size, title, InventoryType.CHEST);
    }

    @Override
    public Player getPlayerExact(String name) {
        for (StandinPlayer p : onlinePlayers()) {
            if (p.getName().equalsIgnoreCase(name)) return p;
        }
        return null;
    }

    @Override
    public boolean getOnlineMode() {
        // This is always false here; a real server reports its online-mode setting.
        return false;
    }

    @Override
    public String getVersion() {
        // This string and the one from getBukkitVersion are fixed; a real server reports its own
        // build.
        return "standin-1.0 (MC: 1.20.1)";
    }

    @Override
    public String getName() {
        return "Standin";
    }

    @Override
    public String getBukkitVersion() {
        return "1.20.1-R0.1-SNAPSHOT";
    }

    /** args: plugin jar, [server folder (default "server")]; then one console line per stdin line until stop or EOF. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("Usage: java -jar bukkit-standin-1.0-server.jar <plugin.jar> [server folder]");
            System.exit(2);
        }
        ConsoleServer server = new ConsoleServer(new File(args.length > 1 ? args[1] : "server"));
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, ConsoleServer.class.getClassLoader());
        server.load(loader);
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!server.stopped && (line = in.readLine()) != null) server.execute(line);
        server.stop();
        System.out.flush();
        System.exit(0);
    }
}
