/*
 * Builds and handles a 27-slot profile menu for the menu's owner. The owner's head carries their
 * general statistics, and six skill buttons show each skill's level, current XP and a progress bar
 * toward the XP that the skill's config file sets for that level. setMenuItems puts nether-star
 * edit buttons in the top row, but only for skills whose admin permission the owner holds; the
 * head and skill buttons go in the middle row and a close button in the last slot. handleMenu maps
 * a click back to a menu: by material for the skill buttons, and by stripped display name for the
 * stars. GenerateStatsLore turns the owner's tick-based play time and vanilla statistics into the
 * head's lore lines.
 */
package com.calrovex.havenrpg.menusystem.menu;

import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;
import com.calrovex.havenrpg.menusystem.menu.excavation.EditExcavationMenu;
import com.calrovex.havenrpg.menusystem.menu.excavation.ExcavationInfoMenu;
import com.calrovex.havenrpg.menusystem.menu.farming.EditFarmingMenu;
import com.calrovex.havenrpg.menusystem.menu.farming.FarmingInfoMenu;
import com.calrovex.havenrpg.menusystem.menu.fighter.EditFighterMenu;
import com.calrovex.havenrpg.menusystem.menu.fighter.FighterInfoMenu;
import com.calrovex.havenrpg.menusystem.menu.fishing.EditFishingMenu;
import com.calrovex.havenrpg.menusystem.menu.fishing.FishingInfoMenu;
import com.calrovex.havenrpg.menusystem.menu.lumberjack.EditLumberjackMenu;
import com.calrovex.havenrpg.menusystem.menu.lumberjack.LumberjackInfoMenu;
import com.calrovex.havenrpg.menusystem.menu.mining.EditMiningMenu;
import com.calrovex.havenrpg.menusystem.menu.mining.MiningInfoMenu;
import com.calrovex.havenrpg.rpgsystem.RPGSystem;
import com.calrovex.havenrpg.utils.MiscUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class PlayerStatsMenu extends Menu{

    public PlayerStatsMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        // stripColor removes any colour codes in the owner's display name, so the whole title
        // renders light purple; LIGHT_PURPLE is applied again before the suffix.
        return ChatColor.LIGHT_PURPLE + ChatColor.stripColor(playerMenuUtility.getOwner().getDisplayName()) + ChatColor.LIGHT_PURPLE + "'s Profile";
    }

    @Override
    public int getSlots() {
        // Three rows of nine give slots 0 to 26, so slot 26 is the bottom-right corner.
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        // Cancelling first, on every click and before any branch runs, keeps menu items from being
        // taken out or moved.
        e.setCancelled(true);
        // Skill buttons are matched by material alone, so each material here must stay unique to
        // one button, while their display names and slots can change freely; any other material
        // falls through with no action.
        switch (e.getCurrentItem().getType()){
            case DIAMOND_PICKAXE:
                new MiningInfoMenu(playerMenuUtility).open();
                break;
            case DIAMOND_SHOVEL:
                new ExcavationInfoMenu(playerMenuUtility).open();
                break;
            case DIAMOND_AXE:
                new LumberjackInfoMenu(playerMenuUtility).open();
                break;
            case DIAMOND_HOE:
                new FarmingInfoMenu(playerMenuUtility).open();
                break;
            case DIAMOND_SWORD:
                new FighterInfoMenu(playerMenuUtility).open();
                break;
            case FISHING_ROD:
                new FishingInfoMenu(playerMenuUtility).open();
                break;
            case BARRIER:
                e.getWhoClicked().closeInventory();
                break;
            case NETHER_STAR:
                // All edit buttons share one material, so they are told apart by display name with
                // colour stripped. These strings must match the names set in setMenuItems,
                // ignoring case, e.g. DARK_RED + "Edit Mining" becomes "Edit Mining".
                String itemName = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
                if (itemName.equalsIgnoreCase("Edit Mining")) {
                    // The target player on the shared utility is cleared before the mining edit
                    // menu opens; the other edit branches leave it as it is.
                    playerMenuUtility.setTargetPlayer(null);
                    new EditMiningMenu(playerMenuUtility).open();
                }else if (itemName.equalsIgnoreCase("Edit Excavation")){
                    new EditExcavationMenu(playerMenuUtility).open();
                }else if(itemName.equalsIgnoreCase("Edit Farming")){
                    new EditFarmingMenu(playerMenuUtility).open();
                } else if (itemName.equalsIgnoreCase("Edit Fighter")){
                    new EditFighterMenu(playerMenuUtility).open();
                } else if (itemName.equalsIgnoreCase("Edit Lumberjack")){
                    new EditLumberjackMenu(playerMenuUtility).open();
                } else if (itemName.equalsIgnoreCase("Edit Fishing")){
                    new EditFishingMenu(playerMenuUtility).open();
                }
        }
    }

    @Override
    public void setMenuItems() {
        // Creating the players levels. Grabing the HashMap from the main program and linking it to the players levels.
        RPGSystem levelManager = playerMenuUtility.plugin.rpgManagerHashMap.get(playerMenuUtility.getOwner().getUniqueId());
        // The owner must already have an entry in rpgManagerHashMap under their UUID, since every
        // skill below reads from it; "0.00" always gives two decimals, e.g. 7.5 XP shows as "7.50"
        // and 0 as "0.00".
        DecimalFormat dFormat = new DecimalFormat("0.00");

        // Creating the admin edit buttons
        if (playerMenuUtility.getOwner().hasPermission("havenrpg.mining.admin")){
            // Top-row slots 2 to 7 each hold one skill's edit star, and each is placed only when
            // the owner holds that skill's admin permission.
            inventory.setItem(2, makeItem(Material.NETHER_STAR, ChatColor.DARK_RED + "Edit Mining"));
        }

        if (playerMenuUtility.getOwner().hasPermission("havenrpg.excavation.admin")){
            inventory.setItem(3, makeItem(Material.NETHER_STAR, ChatColor.DARK_RED + "Edit Excavation"));
        }

        if (playerMenuUtility.getOwner().hasPermission("havenrpg.farming.admin")){
            inventory.setItem(4, makeItem(Material.NETHER_STAR, ChatColor.DARK_RED + "Edit Farming"));
        }

        if (playerMenuUtility.getOwner().hasPermission("havenrpg.fighter.admin")){
            inventory.setItem(5, makeItem(Material.NETHER_STAR, ChatColor.DARK_RED + "Edit Fighter"));
        }

        if (playerMenuUtility.getOwner().hasPermission("havenrpg.lumberjack.admin")){
            inventory.setItem(6, makeItem(Material.NETHER_STAR, ChatColor.DARK_RED + "Edit Lumberjack"));
        }

        if (playerMenuUtility.getOwner().hasPermission("havenrpg.fishing.admin")){
            inventory.setItem(7, makeItem(Material.NETHER_STAR, ChatColor.DARK_RED + "Edit Fishing"));
        }

        // Creating the player's stat head
        ItemStack generalStats = new ItemStack(Material.PLAYER_HEAD, 1);
        SkullMeta meta = (SkullMeta) generalStats.getItemMeta();
        // The head is looked up by the owner's account name.
        meta.setOwner(playerMenuUtility.getOwner().getName());
        // The lore is rebuilt from the owner's live statistics each time the menu items are set.
        ArrayList<String> statsLore = GenerateStatsLore();
        meta.setLore(statsLore);
        meta.setDisplayName(ChatColor.DARK_GREEN + "General Stats");
        // Bukkit's getItemMeta returns a copy, so the name, owner and lore only take effect once
        // the meta is set back on the stack.
        generalStats.setItemMeta(meta);
        // Slot 10, in the middle row, is just left of the six skill buttons in 11 to 16.
        inventory.setItem(10, generalStats);

        // Creating the Mining button
        ItemStack mining = new ItemStack(Material.DIAMOND_PICKAXE, 1);
        ItemMeta mining_meta = mining.getItemMeta();
        mining_meta.setDisplayName(ChatColor.GREEN + "Mining Stats");
        ArrayList<String> miningLore = new ArrayList<>();
        // A gold italic divider line opens and closes each skill's lore.
        miningLore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // The requirement is read from the key "MiningLevels.<level>.xp", so level 3 reads
        // "MiningLevels.3.xp"; Bukkit's getInt gives 0 when the key is absent, so a level with no
        // entry shows "/0".
        int xpNeededMining = playerMenuUtility.plugin.miningData.getConfig().getInt("MiningLevels." + levelManager.getLevel(RPGSystem.SkillType.Mining) + "." + "xp");
        miningLore.add("Mining: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Mining));
        float expMining = levelManager.getXp(RPGSystem.SkillType.Mining);
        String expMiningText = dFormat.format(expMining);
        // The bar is given the raw float XP while the text uses the two-decimal string, so 12.5 XP
        // toward 100 reads "Exp: 12.50/100" after the bar.
        miningLore.add(ChatColor.DARK_GREEN + MiscUtils.MakeProgressBar(levelManager.getXp(RPGSystem.SkillType.Mining), xpNeededMining, 45, '|') + ChatColor.GRAY + " Exp: " + ChatColor.GOLD + expMiningText + ChatColor.DARK_GREEN + "/" + ChatColor.GOLD + xpNeededMining);
        miningLore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        mining_meta.setLore(miningLore);
        mining.setItemMeta(mining_meta);
        // Skill buttons fill slots 11 to 16 in the order mining, excavation, farming, fighter,
        // lumberjack, fishing.
        inventory.setItem(11, mining);

        // Creating the Excavation button
        ItemStack excavation = new ItemStack(Material.DIAMOND_SHOVEL, 1);
        ItemMeta excavation_meta = excavation.getItemMeta();
        excavation_meta.setDisplayName(ChatColor.GREEN + "Excavation Stats");
        ArrayList<String> excavationLore = new ArrayList<>();
        excavationLore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // Same lookup as mining, against the excavation config with the "ExcavationLevels."
        // prefix.
        int xpNeededExcavation = playerMenuUtility.plugin.excavationData.getConfig().getInt("ExcavationLevels." + levelManager.getLevel(RPGSystem.SkillType.Excavation) + "." + "xp");
        excavationLore.add("Excavation: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Excavation));
        float expExcavation = levelManager.getXp(RPGSystem.SkillType.Excavation);
        String expExcavationText = dFormat.format(expExcavation);
        excavationLore.add(ChatColor.DARK_GREEN + MiscUtils.MakeProgressBar(levelManager.getXp(RPGSystem.SkillType.Excavation), xpNeededExcavation, 45, '|') + ChatColor.GRAY + " Exp: " + ChatColor.GOLD + expExcavationText + ChatColor.DARK_GREEN + "/" + ChatColor.GOLD + xpNeededExcavation);
        excavationLore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        excavation_meta.setLore(excavationLore);
        excavation.setItemMeta(excavation_meta);
        inventory.setItem(12, excavation);

        // Creating the farming button
        ItemStack farming = new ItemStack(Material.DIAMOND_HOE, 1);
        ItemMeta farming_meta = farming.getItemMeta();
        farming_meta.setDisplayName(ChatColor.GREEN + "Farming Stats");
        ArrayList<String> farmingLore = new ArrayList<>();
        farmingLore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // Same lookup against the farming config with the "FarmingLevels." prefix.
        int xpNeededFarming = playerMenuUtility.plugin.farmingData.getConfig().getInt("FarmingLevels." + levelManager.getLevel(RPGSystem.SkillType.Farming) + "." + "xp");
        farmingLore.add("Farming: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Farming));
        float expFarming = levelManager.getXp(RPGSystem.SkillType.Farming);
        String expFarmingText = dFormat.format(expFarming);
        farmingLore.add(ChatColor.DARK_GREEN + MiscUtils.MakeProgressBar(levelManager.getXp(RPGSystem.SkillType.Farming), xpNeededFarming, 45, '|') + ChatColor.GRAY + " Exp: " + ChatColor.GOLD + expFarmingText + ChatColor.DARK_GREEN + "/" + ChatColor.GOLD + xpNeededFarming);
        farmingLore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        farming_meta.setLore(farmingLore);
        farming.setItemMeta(farming_meta);
        inventory.setItem(13, farming);

        // Creating the fighter button
        ItemStack fighter = new ItemStack(Material.DIAMOND_SWORD, 1);
        ItemMeta fighter_meta = fighter.getItemMeta();
        fighter_meta.setDisplayName(ChatColor.GREEN + "Fighter Stats");
        ArrayList<String> fighterLore = new ArrayList<>();
        fighterLore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // Same lookup against the fighter config with the "FighterLevels." prefix.
        int xpNeededFighter = playerMenuUtility.plugin.fighterData.getConfig().getInt("FighterLevels." + levelManager.getLevel(RPGSystem.SkillType.Fighter) + "." + "xp");
        fighterLore.add("Fighter: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fighter));
        float expFighter = levelManager.getXp(RPGSystem.SkillType.Fighter);
        String expFighterText = dFormat.format(expFighter);
        fighterLore.add(ChatColor.DARK_GREEN + MiscUtils.MakeProgressBar(levelManager.getXp(RPGSystem.SkillType.Fighter), xpNeededFighter, 45, '|') + ChatColor.GRAY + " Exp: " + ChatColor.GOLD + expFighterText + ChatColor.DARK_GREEN + "/" + ChatColor.GOLD + xpNeededFighter);
        fighterLore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        fighter_meta.setLore(fighterLore);
        fighter.setItemMeta(fighter_meta);
        inventory.setItem(14, fighter);

        // Creating the lumberjack button
        ItemStack lumberjack = new ItemStack(Material.DIAMOND_AXE, 1);
        ItemMeta lumberjack_meta = lumberjack.getItemMeta();
        lumberjack_meta.setDisplayName(ChatColor.GREEN + "Lumberjack Stats");
        ArrayList<String> lumberjackLore = new ArrayList<>();
        lumberjackLore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // Same lookup against the lumberjack config with the "LumberjackLevels." prefix.
        int xpNeededLumberjack = playerMenuUtility.plugin.lumberjackData.getConfig().getInt("LumberjackLevels." + levelManager.getLevel(RPGSystem.SkillType.Lumberjack) + "." + "xp");
        lumberjackLore.add("Lumberjack: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Lumberjack));
        float expLumberjack = levelManager.getXp(RPGSystem.SkillType.Lumberjack);
        String expLumberjackText = dFormat.format(expLumberjack);
        lumberjackLore.add(ChatColor.DARK_GREEN + MiscUtils.MakeProgressBar(levelManager.getXp(RPGSystem.SkillType.Lumberjack), xpNeededLumberjack, 45, '|') + ChatColor.GRAY + " Exp: " + ChatColor.GOLD + expLumberjackText + ChatColor.DARK_GREEN + "/" + ChatColor.GOLD + xpNeededLumberjack);
        lumberjackLore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        lumberjack_meta.setLore(lumberjackLore);
        lumberjack.setItemMeta(lumberjack_meta);
        inventory.setItem(15, lumberjack);

        // Creating the Fishing button
        ItemStack fishing = new ItemStack(Material.FISHING_ROD, 1);
        ItemMeta fishing_meta = fishing.getItemMeta();
        fishing_meta.setDisplayName(ChatColor.GREEN + "Fishing Stats");
        ArrayList<String> fishingLore = new ArrayList<>();
        fishingLore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // Same lookup against the fishing config with the "FishingLevels." prefix.
        int xpNeededFishing = playerMenuUtility.plugin.fishingData.getConfig().getInt("FishingLevels." + levelManager.getLevel(RPGSystem.SkillType.Fishing) + "." + "xp");
        fishingLore.add("Fishing: " + ChatColor.GOLD + levelManager.getLevel(RPGSystem.SkillType.Fishing));
        float expFishing = levelManager.getXp(RPGSystem.SkillType.Fishing);
        String expFishingText = dFormat.format(expFishing);
        fishingLore.add(ChatColor.DARK_GREEN + MiscUtils.MakeProgressBar(levelManager.getXp(RPGSystem.SkillType.Fishing), xpNeededFishing, 45, '|') + ChatColor.GRAY + " Exp: " + ChatColor.GOLD + expFishingText + ChatColor.DARK_GREEN + "/" + ChatColor.GOLD + xpNeededFishing);
        fishingLore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        fishing_meta.setLore(fishingLore);
        fishing.setItemMeta(fishing_meta);
        inventory.setItem(16, fishing);

        // Putting the close button at the end of the menu
        inventory.setItem(26, makeItem(Material.BARRIER, ChatColor.DARK_RED + "Close"));

        // Setting the glass background
        setFillerGlass();
    }

    /**
     * Generating the lore for the skull in the general stats menu
     */
    private ArrayList<String> GenerateStatsLore(){
        ArrayList<String> lore = new ArrayList<>();
        lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
        // PLAY_ONE_MINUTE counts ticks at 20 per second, and each unit below starts as the full
        // total, e.g. 100000 ticks give 5000 s, 83 min, 1 hr and 0 days.
        int ticks = playerMenuUtility.getOwner().getStatistic(Statistic.PLAY_ONE_MINUTE);
        int sec = ticks/20;
        int min = sec/60;
        int hrs = min/60;
        int day = hrs/24;
        String Seconds = "";
        String Minutes = "";
        String Hours = "";
        String Days = "";

        // Reducing sec, min and hrs to what remains after the larger units
        for (int m = 0; m < min; m++){
            // Subtracting 60 once per whole minute leaves the seconds remainder. The three loops
            // must run in this order, because each one uses the next unit's total before that
            // total is itself reduced. Continuing the example gives 5000 − 83×60 = 20 s and 83 −
            // 60 = 23 min, while hours stay at 1.
            sec = sec -60;
        }
        for (int h = 0; h < hrs; h++){
            min = min -60;
        }
        for (int d = 0; d < day; d++){
            hrs = hrs -24;
        }

        // Generating the playtime
        if (sec <= 1 && sec != 0){
            // Only a value of exactly 1 takes the singular word; 0 and anything above 1 take the
            // plural, so zero shows as "0 Seconds".
            Seconds = sec + " Second";
        } else {
            Seconds = sec + " Seconds";
        }
        if (min <= 1 && min != 0){
            Minutes = min + " Minute";
        } else {
            Minutes = min + " Minutes";
        }
        if (hrs <= 1 && hrs != 0){
            Hours = hrs + " Hour";
        } else {
            Hours = hrs + " Hours";
        }
        if (day <= 1 && day != 0){
            Days = day + " Day";
        } else {
            Days = day + " Days";
        }
        // Leading units that are zero are dropped by starting at the largest nonzero unit, but
        // every smaller unit follows even when zero. The example above reaches the third branch as
        // "1 Hour 23 Minutes 20 Seconds.", and exactly 1728000 ticks give "1 Day 0 Hours 0 Minutes
        // 0 Seconds."
        if (day < 1 && hrs < 1 && min < 1){
            lore.add(ChatColor.GOLD + "Playtime: " + Seconds + ".");

        } else if (day < 1 && hrs< 1){
            lore.add(ChatColor.GOLD + "Playtime: " + Minutes + " " + Seconds + ".");
        } else if (day < 1){
            lore.add(ChatColor.GOLD + "Playtime: " + Hours + " " + Minutes + " " + Seconds + ".");
        } else {
            lore.add(ChatColor.GOLD + "Playtime: " + Days + " " + Hours + " " + Minutes + " " + Seconds + ".");
        }
        // Empty strings add blank lore lines that space out the statistics.
        lore.add("");
        // Deaths, mob kills, player kills and jumps are shown as the raw vanilla statistic counts.
        lore.add(ChatColor.DARK_GREEN + "Deaths: " + ChatColor.GOLD + playerMenuUtility.getOwner().getStatistic(Statistic.DEATHS));
        lore.add("");
        lore.add(ChatColor.DARK_GREEN + "Mob Kills: " + ChatColor.GOLD + playerMenuUtility.getOwner().getStatistic(Statistic.MOB_KILLS));
        lore.add("");
        lore.add(ChatColor.DARK_GREEN + "Player Kills: " + ChatColor.GOLD + playerMenuUtility.getOwner().getStatistic(Statistic.PLAYER_KILLS));
        lore.add("");
        lore.add(ChatColor.DARK_GREEN + "Jumps: " + ChatColor.GOLD + playerMenuUtility.getOwner().getStatistic(Statistic.JUMP));
        lore.add("");
        // Each statistic is in centimetres and is cut to whole blocks on its own before summing,
        // so the total can fall just under five blocks short. Only these five movement statistics
        // are counted.
        int distance = playerMenuUtility.getOwner().getStatistic(Statistic.SPRINT_ONE_CM) / 100;
        distance += playerMenuUtility.getOwner().getStatistic(Statistic.WALK_ONE_CM) / 100;
        distance += playerMenuUtility.getOwner().getStatistic(Statistic.SWIM_ONE_CM) / 100;
        distance += playerMenuUtility.getOwner().getStatistic(Statistic.WALK_ON_WATER_ONE_CM) / 100;
        distance += playerMenuUtility.getOwner().getStatistic(Statistic.WALK_UNDER_WATER_ONE_CM) / 100;
        lore.add(ChatColor.DARK_GREEN + "Blocks Traveled: " + ChatColor.GOLD + distance);
        lore.add("" + ChatColor.GOLD + ChatColor.ITALIC + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");

        // A new list is built on each call, and setMenuItems hands it straight to the head's meta.
        return lore;
    }
}
