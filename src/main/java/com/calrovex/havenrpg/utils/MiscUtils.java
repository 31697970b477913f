/*
 * Shared helpers for the RPG skill system: chat progress bars, a material lookup by name without
 * underscores, action-bar experience notices, enchantment aliases and weighted random drops read
 * from each skill's config. The constructor fills the static material map and stores the static
 * plugin reference, so an instance must be built before getMaterial, SendActionBarMessage or
 * RandomDrops are called. RandomDrops is the main path. It reads the skill's drop settings and
 * rolls the chance. It then parses each item line through getMaterial, isInt, AddEnchant and
 * isOddNumber into a weighted list, picks one entry, and places it at the block or in the player's
 * inventory.
 */
package com.calrovex.havenrpg.utils;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;
import com.google.common.base.Strings;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MiscUtils {
    /**
     * Set only by the constructor and read by SendActionBarMessage and RandomDrops, which reach
     * the per-skill config files through it.
     */
    static HavenRPG plugin;

    public MiscUtils(HavenRPG plugin) {
        MiscUtils.plugin = plugin;

        // Keys are lowercase names with underscores removed, for example DIAMOND_PICKAXE becomes
        // "diamondpickaxe"; a second construction rewrites the same keys.
        for (Material material : Material.values()) {
            MATERIAL_ALIAS.put(material.name().toLowerCase().replace("_", ""), material);
        }
    }

    /**
     * Fills totalBars symbols in proportion to current/max, truncating down: 5 of 10 with 20 bars
     * gives 10 colored and 10 gray. When current exceeds max, max becomes current + 1, so the bar
     * stays just short of full: 15 of 10 with 20 bars gives 15/16, so 18 colored bars. With
     * current and max both 0 the ratio is NaN, which casts to 0 bars.
     */
    public static String MakeProgressBar(float current, float max, int totalBars, char symbol, boolean bigBad) {
        if (current > max) max = current + 1;
        float percent = current / max;
        int progressBars = (int) (totalBars * percent);
        ChatColor bgColor = ChatColor.DARK_GRAY;
        ChatColor color = ChatColor.DARK_GREEN;
        // With bigBad a fuller bar is worse: above 80% dark red, above 50% gold, above 25% green,
        // otherwise dark green; a NaN ratio fails every test and keeps the initial dark green.
        if (bigBad) {
            if (percent > 0.80F)
                color = ChatColor.DARK_RED;
            else if (percent > 0.50F && percent <= 0.80F)
                color = ChatColor.GOLD;
            else if (percent > 0.25F && percent <= 0.50F)
                color = ChatColor.GREEN;
            else if (percent <= 0.25F)
                color = ChatColor.DARK_GREEN;
        } else {
            color = ChatColor.DARK_GREEN;
        }
        // Each symbol carries its own color code, so the output holds two characters per bar more
        // than totalBars alone suggests.
        return Strings.repeat("" + color + symbol, progressBars) +
                Strings.repeat("" + bgColor + symbol, totalBars - progressBars);
    }

    /**
     * Same proportion and max adjustment as the overload above, but the filled part is always dark
     * green.
     */
    public static String MakeProgressBar(float current, float max, int totalBars, char symbol) {
        if (current > max) max = current + 1;
        float percent = current / max;
        int progressBars = (int) (totalBars * percent);
        ChatColor bgColor = ChatColor.DARK_GRAY;
        ChatColor color = ChatColor.DARK_GREEN;
        return Strings.repeat("" + color + symbol, progressBars) +
                Strings.repeat("" + bgColor + symbol, totalBars - progressBars);
    }

    /**
     * Filled by the constructor; empty until then, so getMaterial returns null for every name
     * before an instance exists.
     */
    private static final HashMap<String, Material> MATERIAL_ALIAS = new HashMap<>();

    /**
     * Only lowercases the input, so the caller must drop underscores: "DiamondPickaxe" matches,
     * "diamond_pickaxe" returns null.
     */
    public static Material getMaterial(String name) {
        return MATERIAL_ALIAS.get(name.toLowerCase());
    }

    /**
     * True only when the whole string parses as an int; values outside the int range and null both
     * raise NumberFormatException and give false.
     */
    public static boolean isInt(String s) {
        try {
            Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Shows "+gain Exp Skill (current/needed)" on the action bar, for example "+2.50 Exp Mining
     * (12.50/100.00)". The needed amount is read from the skill's own config at
     * "<Skill>Levels.<level>.xp", e.g. "MiningLevels.3.xp".
     */
    public static void SendActionBarMessage(Player p, RPGSystem.SkillType skilltype, float expGain, RPGSystem levelManager) {

        // Zero or negative gains show nothing.
        if (expGain <= 0)
            return;

        // Player Stats
        DecimalFormat dFormat = new DecimalFormat("0.00");
        // Two fixed decimals, so 12.5 shows as "12.50".
        String currentExp = dFormat.format(levelManager.getXp(skilltype));
        String neededExpString = "";
        float neededExp = 0.0f;

        // Each skill reads its own data file; a skill type not listed keeps neededExp at 0 and
        // exits below.
        switch (skilltype) {
            case Fighter:
                neededExpString = dFormat.format(plugin.fighterData.getConfig().getDouble(skilltype.name() + "Levels." + levelManager.getLevel(skilltype) + ".xp"));
                neededExp = (float) plugin.fighterData.getConfig().getDouble(skilltype.name() + "Levels." + levelManager.getLevel(skilltype) + ".xp");
                break;
            case Mining:
                neededExpString = dFormat.format(plugin.miningData.getConfig().getDouble(skilltype.name() + "Levels." + levelManager.getLevel(skilltype) + ".xp"));
                neededExp = (float) plugin.miningData.getConfig().getDouble(skilltype.name() + "Levels." + levelManager.getLevel(skilltype) + ".xp");
                break;
            case Excavation:
                neededExpString = dFormat.format(plugin.excavationData.getConfig().getDouble(skilltype.name() + "Levels." + levelManager.getLevel(skilltype) + ".xp"));
                neededExp = (float) plugin.excavationData.getConfig().getDouble(skilltype.name() + "Levels." + levelManager.getLevel(skilltype) + ".xp");
                break;
            case Lumberjack:
                neededExpString = dFormat.format(plugin.lumberjackData.getConfig().getDouble(skilltype.name() + "Levels." + levelManager.getLevel(skilltype) + ".xp"));
                neededExp = (float) plugin.lumberjackData.getConfig().getDouble(skilltype.name() + "Levels." + levelManager.getLevel(skilltype) + ".xp");
                break;
            case Farming:
                neededExpString = dFormat.format(plugin.farmingData.getConfig().getDouble(skilltype.name() + "Levels." + levelManager.getLevel(skilltype) + ".xp"));
                neededExp = (float) plugin.farmingData.getConfig().getDouble(skilltype.name() + "Levels." + levelManager.getLevel(skilltype) + ".xp");
                break;
            case Fishing:
                neededExpString = dFormat.format(plugin.fishingData.getConfig().getDouble(skilltype.name() + "Levels." + levelManager.getLevel(skilltype) + ".xp"));
                neededExp = (float) plugin.fishingData.getConfig().getDouble(skilltype.name() + "Levels." + levelManager.getLevel(skilltype) + ".xp");
                break;
            default:
                break;
        }

        // A missing level key reads as 0, so a level with no configured requirement shows no
        // message.
        if (neededExp <= 0)
            return;

        p.spigot().sendMessage(ChatMessageType.ACTION_BAR,
                new TextComponent("" + ChatColor.AQUA + ChatColor.ITALIC + "+" + dFormat.format(expGain) + " Exp " + skilltype.name() + " (" + currentExp + "/" + neededExpString + ")"));

    }

    /**
     * Maps a case-insensitive alias to the server's legacy enchantment name through
     * Enchantment.getByName. An unknown alias returns null, and so does a name the server does not
     * know. Aliases contain no underscores or spaces, so "silk_touch" does not match while
     * "SilkTouch" does.
     */
    public static Enchantment AddEnchant(String enchant) {
        Enchantment ench = null;

        switch (enchant.toLowerCase()) {
            case "arrowdamage":
            case "arrowdmg":
                ench = Enchantment.getByName("ARROW_DAMAGE");
                break;
            case "firearrow":
            case "flame":
                ench = Enchantment.getByName("ARROW_FIRE");
                break;
            case "infinity":
                ench = Enchantment.getByName("ARROW_INFINITE");
                break;
            case "arrowknockback":
                ench = Enchantment.getByName("ARROW_KNOCKBACK");
                break;
            case "curse":
            case "cursebinding":
                ench = Enchantment.getByName("BINDING_CURSE");
                break;
            case "channeling":
                ench = Enchantment.getByName("CHANNELING");
                break;
            case "damageall":
            case "dmgall":
                ench = Enchantment.getByName("DAMAGE_ALL");
                break;
            case "bane":
            case "arthropods":
            case "baneofarthropods":
                ench = Enchantment.getByName("DAMAGE_ARTHROPODS");
                break;
            case "undeaddamage":
            case "undeaddmg":
            case "smite":
                ench = Enchantment.getByName("DAMAGE_UNDEAD");
                break;
            case "strider":
            case "depthstrider":
            case "watermovement":
                ench = Enchantment.getByName("DEPTH_STRIDER");
                break;
            case "efficiency":
            case "digspeed":
                ench = Enchantment.getByName("DIG_SPEED");
                break;
            case "durability":
            case "dura":
            case "unbreaking":
                ench = Enchantment.getByName("DURABILITY");
                break;
            case "fireaspect":
            case "fire":
                ench = Enchantment.getByName("FIRE_ASPECT");
                break;
            case "frostwalker":
            case "waterwalker":
                ench = Enchantment.getByName("FROST_WALKER");
                break;
            case "impaling":
                ench = Enchantment.getByName("IMPALING");
                break;
            case "knockback":
                ench = Enchantment.getByName("KNOCKBACK");
                break;
            case "fortune":
                ench = Enchantment.getByName("LOOT_BONUS_BLOCKS");
                break;
            case "looting":
            case "mobsloot":
            case "mobslootbonus":
            case "loot":
                ench = Enchantment.getByName("LOOT_BONUS_MOBS");
                break;
            case "loyalty":
                ench = Enchantment.getByName("LOYALTY");
                break;
            case "luck":
                ench = Enchantment.getByName("LUCK");
                break;
            case "lure":
                ench = Enchantment.getByName("LURE");
                break;
            case "mending":
                ench = Enchantment.getByName("MENDING");
                break;
            case "multishot":
                ench = Enchantment.getByName("MULTISHOT");
                break;
            case "respiration":
            case "oxygen":
                ench = Enchantment.getByName("OXYGEN");
                break;
            case "piercing":
                ench = Enchantment.getByName("PIERCING");
                break;
            case "protection":
            case "prot":
                ench = Enchantment.getByName("PROTECTION_ENVIRONMENTAL");
                break;
            case "blastprotection":
            case "explosionprotection":
            case "blastprot":
            case "explosionprot":
                ench = Enchantment.getByName("PROTECTION_EXPLOSIONS");
                break;
            case "fallprot":
            case "featherfall":
            case "featherfalling":
            case "fallprotection":
                ench = Enchantment.getByName("PROTECTION_FALL");
                break;
            case "fireprotection":
            case "fireprot":
                ench = Enchantment.getByName("PROTECTION_FIRE");
                break;
            case "projectileprotection":
            case "projectileprot":
            case "projprot":
                ench = Enchantment.getByName("PROTECTION_PROJECTILE");
                break;
            case "charge":
            case "quickcharge":
                ench = Enchantment.getByName("QUICK_CHARGE");
                break;
            case "riptide":
                ench = Enchantment.getByName("RIPTIDE");
                break;
            case "silktouch":
                ench = Enchantment.getByName("SILK_TOUCH");
                break;
            case "soulspeed":
                ench = Enchantment.getByName("SOUL_SPEED");
                break;
            case "sweep":
            case "sweepedge":
            case "sweepingedge":
                ench = Enchantment.getByName("SWEEPING_EDGE");
                break;
            case "thorns":
                ench = Enchantment.getByName("THORNS");
                break;
            case "vanish":
            case "vanishingcurse":
                ench = Enchantment.getByName("VANISHING_CURSE");
                break;
            case "aquaaffinity":
            case "waterworker":
                ench = Enchantment.getByName("WATER_WORKER");
                break;
            default:
                return null;
        }
        return ench;
    }

    /**
     * Parses s and tests for a remainder of 1; a negative odd number gives -1 and so returns
     * false, and non-numeric input throws NumberFormatException.
     */
    public static Boolean isOddNumber(String s) {
        int n = Integer.parseInt(s);
        return n % 2 == 1;
    }

    /**
     * Reads "<Skill>Perks.RandomDrops" from the skill's config: Chance as a percentage,
     * SendMessage, and the Items list. Each list line reads "<material> <amount> <weight> [enchant
     * level]... [name;Text] [lore;line/nline]". Tokens are split on single spaces, so name and
     * lore use '_' for spaces. An example line is "diamondpickaxe 1 4 efficiency 5
     * name;&bLucky_Pick".
     */
    public static void RandomDrops(Player p, RPGSystem.SkillType skillType, Location dropLocation) {
        int dropChance = 0;
        String drops = "";
        ConfigurationSection section = null;
        String prefix = skillType.name();
        // Overwritten by getBoolean for every listed skill, which reads a missing SendMessage key
        // as false.
        boolean announce = true;
        boolean dropAtBlock = false;

        switch (skillType) {
            case Mining:
                dropChance = plugin.miningData.getConfig().getInt("MiningPerks.RandomDrops.Chance");
                announce = plugin.miningData.getConfig().getBoolean("MiningPerks.RandomDrops.SendMessage");
                drops = "MiningPerks.RandomDrops";
                section = plugin.miningData.getConfig().getConfigurationSection(drops);
                // Every skill but Fishing drops at the given block location; Fishing hands the
                // item to the player instead.
                dropAtBlock = true;
                break;
            case Excavation:
                dropChance = plugin.excavationData.getConfig().getInt("ExcavationPerks.RandomDrops.Chance");
                announce = plugin.excavationData.getConfig().getBoolean("ExcavationPerks.RandomDrops.SendMessage");
                drops = "ExcavationPerks.RandomDrops";
                section = plugin.excavationData.getConfig().getConfigurationSection(drops);
                dropAtBlock = true;
                break;
            case Fighter:
                dropChance = plugin.fighterData.getConfig().getInt("FighterPerks.RandomDrops.Chance");
                announce = plugin.fighterData.getConfig().getBoolean("FighterPerks.RandomDrops.SendMessage");
                drops = "FighterPerks.RandomDrops";
                section = plugin.fighterData.getConfig().getConfigurationSection(drops);
                dropAtBlock = true;
                break;
            case Lumberjack:
                dropChance = plugin.lumberjackData.getConfig().getInt("LumberjackPerks.RandomDrops.Chance");
                announce = plugin.lumberjackData.getConfig().getBoolean("LumberjackPerks.RandomDrops.SendMessage");
                drops = "LumberjackPerks.RandomDrops";
                section = plugin.lumberjackData.getConfig().getConfigurationSection(drops);
                dropAtBlock = true;
                break;
            case Farming:
                dropChance = plugin.farmingData.getConfig().getInt("FarmingPerks.RandomDrops.Chance");
                announce = plugin.farmingData.getConfig().getBoolean("FarmingPerks.RandomDrops.SendMessage");
                drops = "FarmingPerks.RandomDrops";
                section = plugin.farmingData.getConfig().getConfigurationSection(drops);
                dropAtBlock = true;
                break;
            case Fishing:
                dropChance = plugin.fishingData.getConfig().getInt("FishingPerks.RandomDrops.Chance");
                announce = plugin.fishingData.getConfig().getBoolean("FishingPerks.RandomDrops.SendMessage");
                drops = "FishingPerks.RandomDrops";
                section = plugin.fishingData.getConfig().getConfigurationSection(drops);
                dropAtBlock = false;
                break;
            default:
                break;
        }

        Random doDrops = new Random();
        // nextInt(100) yields 0 to 99, so Chance 25 passes on 25 of the 100 values. Chance 100 or
        // more always passes, and 0 or less never does; an unlisted skill keeps 0 and never drops.
        int dropInt = doDrops.nextInt(100);

        if (dropInt < dropChance) {
            // The same ItemStack object is added once per weight unit, so enchantments and meta
            // applied later show on every copy.
            List<ItemStack> weightedItemList = new ArrayList<>();

            // Counts lines whose weight parsed; the pick below runs only if it is above zero.
            int index = 0;
            if (section == null) {
                return;
            }

            // Item Loader
            for (String items : section.getStringList("Items")) {
                List<String> itemLore = new ArrayList<>();
                String itemName = "";
                ItemStack item = null;
                List<String> itemIDs = new ArrayList<>();
                Collections.addAll(itemIDs, items.split(" "));
                // The first token goes through getMaterial, so it must be written without
                // underscores.
                Material mat = getMaterial(itemIDs.get(0));
                itemIDs.remove(0);

                // One bad material ends the whole roll, even if earlier lines loaded fine, and
                // tells the triggering player.
                if (mat == null) {
                    p.sendMessage(Logger.getPrefix() +  ChatColor.DARK_GREEN + "Invalid item " + items.split(" ")[0] + " in " + prefix + " Drops " + drops);
                    return;
                }

                // Stays 0 when the second token is not an integer.
                int amount = 0;

                if (isInt(itemIDs.get(0)))
                    amount = Integer.parseInt(itemIDs.get(0));


                item = new ItemStack(mat, amount);
                // The second token is dropped whether or not it parsed as an amount.
                itemIDs.remove(0);

                // Random Chance
                double chance = 0.0;
                try {
                    chance = Double.parseDouble(itemIDs.get(0));

                    // Adds floor(weight) + 1 copies: weight 4 gives 5 entries, 0 gives 1, 2.5
                    // gives 3. Lines weighted 4 and 1 are then picked 5/7 and 2/7 of the time.
                    for(int i=0; i <= chance; i++) {
                        weightedItemList.add(item);
                    }
                    index++;
                } catch (NumberFormatException np) {
                    System.out.println("[Haven] Failed to get random chance.");
                    System.out.println(np.getMessage());
                }
                // After the material, amount and weight are removed, only enchantment pairs and
                // name;/lore; tokens remain.
                itemIDs.remove(0);

                // Item Enchants/Data
                if (itemIDs.size() > 0) {
                    Enchantment data = null;

                    for (int i = 0; i < itemIDs.size(); i++) {
                        // Level numbers and name;/lore; tokens are not aliases, return null and
                        // take the metadata branch.
                        data = AddEnchant(itemIDs.get(i));

                        if (data != null) {
                            // Only even positions count as an enchantment followed by its level.
                            // Pairs are consumed from the front: "efficiency 5 unbreaking 3"
                            // applies efficiency 5 at i = 0, returns to i = 0 and then applies
                            // unbreaking 3.
                            if (!isOddNumber(i + "")) {
                                data = AddEnchant(itemIDs.get(i));
                                if (data == null) {
                                    p.sendMessage(Logger.getPrefix() +  ChatColor.DARK_GREEN + "Enchant " + itemIDs.get(i) + " is invalid.");
                                }
                                int enchLevel = 0;


                                // The level comes from the following token only when it exists and
                                // parses as an int.
                                if (i + 1 < itemIDs.size() && isInt(itemIDs.get(i + 1)))
                                    enchLevel = Integer.parseInt(itemIDs.get(i + 1));

                                // A missing, non-numeric or non-positive level adds nothing;
                                // addUnsafeEnchantment accepts levels above the vanilla maximum.
                                if (enchLevel > 0)
                                    item.addUnsafeEnchantment(data, enchLevel);
                                // Removes the first two tokens of the list, which are the current
                                // pair only while it sits at the front.
                                itemIDs.remove(0);
                                if (!itemIDs.isEmpty())
                                    itemIDs.remove(0);
                                // The pair is gone, so the next token now stands at i.
                                i--;
                            }
                        } else {
                            // Meta Data
                            ItemMeta dropMeta = item.getItemMeta();

                            // The "name;" prefix is stripped, underscores become spaces and '&'
                            // codes are expanded: "name;&bLucky_Pick" becomes aqua "Lucky Pick".
                            // The test is contains, so the marker may appear anywhere in the
                            // token.
                            if (itemIDs.get(i).contains("name;")) {
                                String name = itemIDs.get(i);
                                name = name.replace("name;", "");
                                name = name.replace("_", " ");
                                name = ChatColor.translateAlternateColorCodes('&', name);
                                itemName = name;

                            } else if (itemIDs.get(i).contains("lore;")) {
                                String lore = itemIDs.get(i);
                                lore = lore.replace("lore;", "");
                                // Splits on the two literal characters "/n", not a newline:
                                // "lore;Found_deep/nin_the_mines" gives the lines "Found deep" and
                                // "in the mines".
                                for (String s : lore.split("/n")) {
                                    String newLore = s;

                                    // Codes are expanded before underscores turn into spaces.
                                    newLore = ChatColor.translateAlternateColorCodes('&', newLore);
                                    newLore = newLore.replace("_", " ");

                                    itemLore.add(newLore);
                                }
                            }

                            // Until a name; token has set itemName, the display name is the
                            // material name title-cased: DIAMOND_PICKAXE becomes "Diamond
                            // Pickaxe".
                            if (itemName == "") {
                                String words[] = item.getType().name().toLowerCase().split("_");
                                String newWords = "";
                                if (words.length > 0) {
                                    for (String str : words) {
                                        if (newWords == "") {
                                            newWords = StringUtils.capitalize(str);
                                        } else {
                                            newWords += " " + StringUtils.capitalize(str);
                                        }
                                    }
                                }
                                dropMeta.setDisplayName(newWords);
                            } else {
                                dropMeta.setDisplayName(itemName);
                            }
                            // Lore gathers across tokens of the line and is written again on each
                            // metadata token, so later lore; tokens add lines rather than replace
                            // them.
                            if (itemLore.size() > 0) {
                                dropMeta.setLore(itemLore);
                            }
                            // The meta goes back onto the shared ItemStack, so every weighted copy
                            // in the list carries it.
                            item.setItemMeta(dropMeta);
                        }
                    }
                }
            }

            if (index > 0) {
                // Pick a weighted random item
                Random random = new Random();
                // A uniform index over the list, so each item's odds equal its number of entries
                // over the list size.
                int rand = random.nextInt(weightedItemList.size());


                ItemStack drop = weightedItemList.get(rand);
                int pinv;
                // Block skills with a location drop there; otherwise the item goes into the
                // inventory, or drops at the player's eyes when firstEmpty reports no free slot
                // (-1).
                if (dropAtBlock && dropLocation != null) {
                    p.getWorld().dropItemNaturally(dropLocation, drop);
                } else {
                    pinv = p.getInventory().firstEmpty();

                    if (pinv == -1) {
                        p.getWorld().dropItemNaturally(p.getEyeLocation(), drop);
                    } else {
                        p.getInventory().addItem(drop);
                    }

                }
                // The announcement uses the display name, or the title-cased material name in the
                // fallback branch below.
                String words = drop.getItemMeta().getDisplayName();
                if(words == "") {
                    String oldwords[] = drop.getType().name().toLowerCase().split("_");
                    if (oldwords.length > 0) {
                        for (String str : oldwords) {
                            if (words == "") {
                                words = StringUtils.capitalize(str);
                            } else {
                                words += " " + StringUtils.capitalize(str);
                            }
                        }
                    }
                }

                // SendMessage controls this line; the name gets its first letter capitalized and
                // '&' codes expanded, e.g. "You got a random Mining drop. Lucky Pick."
                if (announce)
                    p.sendMessage(Logger.getPrefix() +  ChatColor.DARK_GREEN + "You got a random " + prefix + " drop. " + ChatColor.translateAlternateColorCodes('&', StringUtils.capitalize(words)) + ".");
            }
        }
    }
}
