/*
 * Tracks one player's level and experience for each of nine skills, and turns stored experience
 * into level-ups using per-skill level tables from the plugin's configuration files. Experience is
 * stored with setXp. The static ExpCheck then looks up the requirement for the current level,
 * raises the level once if the requirement is met, plays feedback, gives an optional item reward,
 * and writes level and experience to the player data file. isMaxLevel treats a missing or
 * non-positive requirement as the top of a table, and setXp stops storing experience there.
 * isHighestTool compares the material in the main hand with configured unlock levels to decide
 * whether that tool fits the player's current level. The plugin reference is a static field set by
 * the constructor, so an instance must be built before the static methods run.
 */
package com.calrovex.havenrpg.rpgsystem;

import com.calrovex.havenrpg.HavenRPG;
import com.calrovex.havenrpg.utils.Logger;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Each instance holds one player's progress. ExpCheck, SavePlayerProfiles, isMaxLevel and setXp
 * take the instance to inspect as a parameter, while isHighestTool reads this instance's own
 * levels.
 */
public class RPGSystem {

  /* MARK: - VARIABLES
   */

  static HavenRPG plugin;

  /**
   * After lowercasing and capitalizing, each constant becomes the prefix of its config paths, e.g.
   * Mining gives "MiningLevels." in the level tables and in the player file. Only Mining,
   * Excavation, Fighter, Lumberjack, Farming and Fishing have a level table read in ExpCheck and
   * isMaxLevel.
   */
  public enum SkillType {
    Mining, Excavation, Fighter, Lumberjack, Farming, Archery, Taming, Fishing, Athletics
  }
  /**
   * Neither the constructor nor any method here assigns this field; every method takes its skill
   * as a parameter instead.
   */
  public SkillType skilltype;
  
  /**
   * Levels are kept exactly as given. A negative value is reset to 0 the next time getLevel reads
   * it.
   */
  private int miningLevel, excavationLevel, fighterLevel, archeryLevel, tamingLevel, fishingLevel, athleticsLevel, lumberjackLevel, farmingLevel;
  /**
   * Each value is the experience collected toward the next level, not a running total, because
   * ExpCheck subtracts the requirement on every level-up.
   */
  private float miningXp, excavationXp, fighterXp, lumberjackXp, farmingXp, archeryXp, tamingXp, fishingXp, athleticsXp;


  /* MARK: - CONSTRUCTOR
   */

  public RPGSystem(int miningLevel, float miningXp, int excavationLevel, float excavationXp, int fighterLevel, float fighterXp, int lumberjackLevel, float lumberjackXp, int farmingLevel, float farmingXp, int archeryLevel, float archeryXp, int tamingLevel, float tamingXp, int fishingLevel, float fishingXp, int athleticsLevel, float athleticsXp, HavenRPG plugin) {

    // Arguments are stored without checks. Negative values are clamped later, in the getters and
    // setters.
    this.miningLevel = miningLevel;
    this.miningXp = miningXp;

    this.excavationLevel = excavationLevel;
    this.excavationXp = excavationXp;

    this.fighterLevel = fighterLevel;
    this.fighterXp = fighterXp;

    this.lumberjackLevel = lumberjackLevel;
    this.lumberjackXp = lumberjackXp;

    this.farmingLevel = farmingLevel;
    this.farmingXp = farmingXp;

    this.archeryLevel = archeryLevel;
    this.archeryXp = archeryXp;

    this.tamingLevel = tamingLevel;
    this.tamingXp = tamingXp;

    this.fishingLevel = fishingLevel;
    this.fishingXp = fishingXp;

    this.athleticsLevel = athleticsLevel;
    this.athleticsXp = athleticsXp;

    // Every construction replaces the shared static reference that ExpCheck and isMaxLevel read.
    // Calling those before any instance exists would dereference a null plugin.
    RPGSystem.plugin = plugin;
  }


  /* MARK: - FUNCTIONS
   */

  // SAVE EXP
  public static void ExpCheck(Player player, RPGSystem playerLevelManager, SkillType skillType) {

    // set string for skill name
    String skillname = skillType.name().toLowerCase();
    // For every constant this yields the same text as its name, e.g. "Mining". That text is used
    // both in config paths and in chat messages.
    skillname = StringUtils.capitalize(skillname);

    // set init vars
    float xpNeeded = 0;
    // These defaults remain for Archery, Taming and Athletics, because those skills have no case
    // below. Their zero requirement then ends the method early.
    String itemName = "";
    int itemAmount = 0;

    // get xp needed based on player level for the skill
    switch (skillType) {
      case Mining:
        // Paths are built from the current level. A mining player at level 3 reads
        // "MiningLevels.3.item", "MiningLevels.3.itemamount" and "MiningLevels.3.xp". That entry
        // gives the cost of reaching level 4 and the reward for reaching it.
        itemName = plugin.miningData.getConfig().getString(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".item");
        itemAmount = plugin.miningData.getConfig().getInt(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".itemamount");
        xpNeeded = (float) plugin.miningData.getConfig().getDouble(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".xp");
        break;
      case Excavation:
        itemName = plugin.excavationData.getConfig().getString(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".item");
        itemAmount = plugin.excavationData.getConfig().getInt(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".itemamount");
        xpNeeded = (float) plugin.excavationData.getConfig().getDouble(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".xp");
        break;
      case Fighter:
        itemName = plugin.fighterData.getConfig().getString(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".item");
        itemAmount = plugin.fighterData.getConfig().getInt(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".itemamount");
        xpNeeded = (float) plugin.fighterData.getConfig().getDouble(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".xp");
        break;
      case Lumberjack:
        itemName = plugin.lumberjackData.getConfig().getString(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".item");
        itemAmount = plugin.lumberjackData.getConfig().getInt(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".itemamount");
        xpNeeded = (float) plugin.lumberjackData.getConfig().getDouble(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".xp");
        break;
      case Farming:
        itemName = plugin.farmingData.getConfig().getString(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".item");
        itemAmount = plugin.farmingData.getConfig().getInt(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".itemamount");
        xpNeeded = (float) plugin.farmingData.getConfig().getDouble(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".xp");
        break;
      case Fishing:
        itemName = plugin.fishingData.getConfig().getString(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".item");
        itemAmount = plugin.fishingData.getConfig().getInt(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".itemamount");
        xpNeeded = (float) plugin.fishingData.getConfig().getDouble(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".xp");
        break;
    }

    // return if XP is negative or 0 (mainly for athletics), ignores any level saving
    if (xpNeeded <= 0) {
      // getDouble returns 0 for a missing key, so a level with no table entry also stops
      // progression here. When the requirement is met further down, the level rises by at most one
      // per call. For example, 250 xp against a requirement of 100 gives level+1 with 150 carried
      // over, and that remainder is only tested against the next level on a later call.
      return;
    }
    // grab current xp
    float xp = playerLevelManager.getXp(skillType);
    // checks if current xp meets next levels requirement
    if (xp >= xpNeeded) {
      // sets excess xp after level up
      playerLevelManager.setXp(skillType, (xp - xpNeeded), playerLevelManager);
      // sets level up
      playerLevelManager.setLevel(skillType,(playerLevelManager.getLevel(skillType) + 1));
      // create new particle spawn location
      Location loc = new Location(player.getWorld(), player.getEyeLocation().getBlockX(), (player.getLocation().getBlockY() + 1), player.getEyeLocation().getBlockZ());
      // plays particles on player upon level up
      player.spawnParticle(Particle.HEART, loc, 10, 0.5, 0.75, 0.5);
      // plays sound on player upon level up
      player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 0.25F, 1);

      // only reward items whose configured name matches a material
      if (itemName != null && itemAmount > 0 && Material.matchMaterial(itemName) != null) {
        // This branch runs only when the configured name resolves to a material and the amount is
        // positive. The material is looked up twice, once in the test and once to build the stack.
        ItemStack item = new ItemStack(Material.matchMaterial(itemName), itemAmount);
        if (item != null) {
          // The level in this message is already the new one, because setLevel ran before this
          // point.
          player.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + "You received " + itemAmount + "x " + itemName + " for leveling up " + skillname + " to " + playerLevelManager.getLevel(skillType) + "!");
        }
        player.getInventory().addItem(item);
      } else {
        // Used when the level has no reward entry, or its name or amount does not resolve to a
        // usable item.
        player.sendMessage(Logger.getPrefix() + ChatColor.DARK_GREEN + skillname + " is now level " + playerLevelManager.getLevel(skillType) + "!");
      }
    }

    // if the player profile is set, then save the exp to config
    if (plugin.rpgManagerHashMap.containsKey(player.getUniqueId())) {
      // Values are nested under the player's UUID, e.g. "<uuid>.MiningLevels.level" and
      // "<uuid>.MiningLevels.xp", the same layout SavePlayerProfiles writes. Players without an
      // entry in rpgManagerHashMap are not written. saveConfig writes the file on every call that
      // reaches this point, whether or not a level-up happened.
      plugin.playerData.getConfig().set(player.getUniqueId() + "." + skillname + "Levels.level", playerLevelManager.getLevel(skillType));
      plugin.playerData.getConfig().set(player.getUniqueId() + "." + skillname + "Levels.xp", playerLevelManager.getXp(skillType));
      plugin.playerData.saveConfig();
    }
  }

  // SAVE PLAYER PROFILES
  public void SavePlayerProfiles (Player player, SkillType skillType, RPGSystem playerLevelManager) {

    // set string for skill name
    String skillname = skillType.name().toLowerCase();
    // Produces the same "Mining"-style prefix as ExpCheck, so both methods write to identical
    // keys.
    skillname = StringUtils.capitalize(skillname);

    // if the player profile is set, then save the exp to config
    if (plugin.rpgManagerHashMap.containsKey(player.getUniqueId())) {
      // This is the same write as the end of ExpCheck, but without any level-up test. Values come
      // from the manager passed in, not from this instance.
      plugin.playerData.getConfig().set(player.getUniqueId() + "." + skillname + "Levels.level", playerLevelManager.getLevel(skillType));
      plugin.playerData.getConfig().set(player.getUniqueId() + "." + skillname + "Levels.xp", playerLevelManager.getXp(skillType));
      plugin.playerData.saveConfig();
    }

  }


  /* MARK: - SKILL LEVELS GETTER/SETTER
   */

  public int getLevel(SkillType skilltype) {

    // A negative stored level is first overwritten with 0 in the field, so reading can change
    // state. The returned value is therefore never below zero.
    switch(skilltype)
    {
      //MINING
      case Mining:
        if(miningLevel<0){
          miningLevel = 0;
        }
        return this.miningLevel;

      //EXCAVATION
      case Excavation:
        if(excavationLevel<0){
          excavationLevel = 0;
        }
        return this.excavationLevel;

      //FIGHTER
      case Fighter:
        if(fighterLevel<0){
          fighterLevel = 0;
        }
        return this.fighterLevel;

      //LUMBERJACK
      case Lumberjack:
        if(lumberjackLevel<0){
          lumberjackLevel = 0;
        }
        return this.lumberjackLevel;

      //FARMING
      case Farming:
        if(farmingLevel<0){
          farmingLevel = 0;
        }
        return this.farmingLevel;

      //ARCHERY
      case Archery:
        if(archeryLevel<0){
          archeryLevel = 0;
        }
        return this.archeryLevel;

      //TAMING
      case Taming:
        if(tamingLevel<0){
          tamingLevel = 0;
        }
        return this.tamingLevel;

      //FISHING
      case Fishing:
        if(fishingLevel<0){
          fishingLevel = 0;
        }
        return this.fishingLevel;

      //ATHLETICS
      case Athletics:
        if(athleticsLevel<0){
          athleticsLevel = 0;
        }
        return this.athleticsLevel;
    }

    // Every enum constant returns inside the switch, so this line only satisfies the compiler.
    return 0;
  }

  /**
   * Negative levels are stored as 0. There is no upper bound, so a level beyond the configured
   * tables is accepted, and isMaxLevel then reports it as max.
   */
  public void setLevel(SkillType skilltype, int level) {

    if(level<0){
      level = 0;
    }

    switch(skilltype)
    {
      //MINING
      case Mining:
        this.miningLevel = level;
        break;

      //EXCAVATION
      case Excavation:
        this.excavationLevel = level;
        break;

      //FIGHTER
      case Fighter:
        this.fighterLevel = level;
        break;

      //LUMBERJACK
      case Lumberjack:
        this.lumberjackLevel = level;
        break;

      //FARMING
      case Farming:
        this.farmingLevel = level;
        break;

      //ARCHERY
      case Archery:
        this.archeryLevel = level;
        break;

      //TAMING
      case Taming:
        this.tamingLevel = level;
        break;

      //FISHING
      case Fishing:
        this.fishingLevel = level;
        break;

      //ATHLETICS
      case Athletics:
        this.athleticsLevel = level;
        break;
    }
  }

  /**
   * Like getLevel, a negative field is set to 0 in place before it is returned. The result is
   * experience within the current level.
   */
  public float getXp(SkillType skilltype){

    switch(skilltype)
    {
      //MINING
      case Mining:
        if(miningXp<0){
          miningXp = 0;
        }
        return this.miningXp;

      //EXCAVATION
      case Excavation:
        if(excavationXp<0){
          excavationXp = 0;
        }
        return this.excavationXp;

      //FIGHTER
      case Fighter:
        if(fighterXp<0){
          fighterXp = 0;
        }
        return this.fighterXp;

      //LUMBERJACK
      case Lumberjack:
        if(lumberjackXp<0){
          lumberjackXp = 0;
        }
        return this.lumberjackXp;

      //FARMING
      case Farming:
        if(farmingXp<0){
          farmingXp = 0;
        }
        return this.farmingXp;

      //ARCHERY
      case Archery:
        if(archeryXp<0){
          archeryXp = 0;
        }
        return this.archeryXp;

      //TAMING
      case Taming:
        if(tamingXp<0){
          tamingXp = 0;
        }
        return this.tamingXp;

      //FISHING
      case Fishing:
        if(fishingXp<0){
          fishingXp = 0;
        }
        return this.fishingXp;

      //ATHLETICS
      case Athletics:
        if(athleticsXp<0){
          athleticsXp = 0;
        }
        return this.athleticsXp;
    }

    // Every constant returns above, so this is reached only to satisfy the compiler.
    return 0;
  }

  /**
   * Nothing is stored when the manager passed in is at max level. Archery, Taming and Athletics
   * always count as max in isMaxLevel, so this method never changes their experience. ExpCheck
   * calls this before raising the level, so the check sees the level being left, whose requirement
   * was just found positive. If the level were raised first, reaching a level with no table entry
   * would keep the old experience instead of the remainder.
   */
  public void setXp(SkillType skilltype, float Xp, RPGSystem levelManager) {

    if (isMaxLevel(levelManager, skilltype)) {
      return;
    }

    // Negative results are stored as 0, so experience can never go below zero through this setter.
    if(Xp<0){
      Xp = 0;
    }

    switch(skilltype)
    {
      //MINING
      case Mining:
        this.miningXp = Xp;
        break;

      //EXCAVATION
      case Excavation:
        this.excavationXp = Xp;
        break;

      //FIGHTER
      case Fighter:
        this.fighterXp = Xp;
        break;

      //LUMBERJACK
      case Lumberjack:
        this.lumberjackXp = Xp;
        break;

      //FARMING
      case Farming:
        this.farmingXp = Xp;
        break;

      //ARCHERY
      case Archery:
        this.archeryXp = Xp;
        break;

      //TAMING
      case Taming:
        this.tamingXp = Xp;
        break;

      //FISHING
      case Fishing:
        this.fishingXp = Xp;
        break;

      //ATHLETICS
      case Athletics:
        this.athleticsXp = Xp;
        break;
    }
  }


  /* MARK: - UTILITIES
   */

  public boolean isMaxLevel (RPGSystem playerLevelManager, SkillType skillType) {

    // set string for skill name
    String skillname = skillType.name().toLowerCase();
    // Builds the same prefix as ExpCheck, so both methods read the same level-table paths.
    skillname = StringUtils.capitalize(skillname);

    // set init vars
    float xpNeeded = 0;

    // get xp needed based on player level for the skill
    switch (skillType) {
      // Only the .xp entry of the current level is read, e.g. "FishingLevels.7.xp". The three
      // skills without a case keep 0 and always count as max.
      case Mining:
        xpNeeded = (float) plugin.miningData.getConfig().getDouble(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".xp");
        break;
      case Excavation:
        xpNeeded = (float) plugin.excavationData.getConfig().getDouble(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".xp");
        break;
      case Fighter:
        xpNeeded = (float) plugin.fighterData.getConfig().getDouble(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".xp");
        break;
      case Lumberjack:
        xpNeeded = (float) plugin.lumberjackData.getConfig().getDouble(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".xp");
        break;
      case Farming:
        xpNeeded = (float) plugin.farmingData.getConfig().getDouble(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".xp");
        break;
      case Fishing:
        xpNeeded = (float) plugin.fishingData.getConfig().getDouble(skillname + "Levels." + playerLevelManager.getLevel(skillType) + ".xp");
        break;
    }

    // A requirement of 0 or less, including a missing key, marks the top of the table. ExpCheck
    // stops levelling on the same test, so the two agree as long as they read the same paths.
    if (xpNeeded <= 0) {
      return true;
    }
    return false;
  }

  // checks whether the held tool matches the tool tier unlocked by the player's skill level
  public boolean isHighestTool(SkillType skill, Player p, HavenRPG _plugin) {

    // Only the material of the held item is compared. An empty hand has type AIR, which matches no
    // tier below, so the method returns false when restrictions are on.
    ItemStack handItem = new ItemStack(p.getInventory().getItemInMainHand().getType());

    // When RestrictExpGain is false, or missing (getBoolean then defaults to false), every skill
    // and every held item passes.
    if (!_plugin.getConfig().getBoolean("RestrictExpGain")) {
      return true;
    }

    int stoneMining, goldMining, ironMining, diamondMining, netheriteMining;
    int playerLVLMining;

    int stoneExcavation, goldExcavation, ironExcavation, diamondExcavation, netheriteExcavation;
    int playerLVLExcavation;

    int stoneFighter, stoneAxeFighter, goldFighter, goldAxeFighter, ironFighter, ironAxeFighter, diamondFighter, diamondAxeFighter, netheriteFighter, netheriteAxeFighter;
    int playerLVLFighter;

    int stoneLumberjack, goldLumberjack, ironLumberjack, diamondLumberjack, netheriteLumberjack;
    int playerLVLLumberjack;

    int stoneFarming, goldFarming, ironFarming, diamondFarming, netheriteFarming;
    int playerLVLFarming;


    switch (skill) {
      case Mining:

        stoneMining = _plugin.miningData.getConfig().getInt("MiningLevelUnlock.STONE_PICKAXE");
        goldMining = _plugin.miningData.getConfig().getInt("MiningLevelUnlock.GOLDEN_PICKAXE");
        ironMining = _plugin.miningData.getConfig().getInt("MiningLevelUnlock.IRON_PICKAXE");
        diamondMining = _plugin.miningData.getConfig().getInt("MiningLevelUnlock.DIAMOND_PICKAXE");
        netheriteMining = _plugin.miningData.getConfig().getInt("MiningLevelUnlock.NETHERITE_PICKAXE");
        // Uses this instance's level. Each tool counts while the level lies between its own unlock
        // level and the next tier's unlock level, inclusive at both ends. With stone 10, gold 20
        // and iron 30, level 25 accepts only the golden pickaxe, while level 20 accepts both stone
        // and golden. A lower tier than the current band therefore returns false.
        playerLVLMining = getLevel(SkillType.Mining);

        if (playerLVLMining <= stoneMining) {
          if (handItem.getType() == Material.WOODEN_PICKAXE) {
            return true;
          }
        }
        if (playerLVLMining <= goldMining && playerLVLMining >= stoneMining) {
          if (handItem.getType() == Material.STONE_PICKAXE) {
            return true;
          }
        }
        if (playerLVLMining <= ironMining && playerLVLMining >= goldMining) {
          if (handItem.getType() == Material.GOLDEN_PICKAXE) {
            return true;
          }
        }
        if (playerLVLMining <= diamondMining && playerLVLMining >= ironMining) {
          if (handItem.getType() == Material.IRON_PICKAXE) {
            return true;
          }
        }
        if (playerLVLMining <= netheriteMining && playerLVLMining >= diamondMining) {
          if (handItem.getType() == Material.DIAMOND_PICKAXE) {
            return true;
          }
        }
        // Only the top tier has no upper bound, so any level at or above the netherite unlock
        // accepts the netherite pickaxe. At exactly that level the diamond pickaxe also still
        // counts.
        if (playerLVLMining >= netheriteMining) {
          if (handItem.getType() == Material.NETHERITE_PICKAXE) {
            return true;
          }
        }

        return false;

      case Excavation:

        stoneExcavation = _plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.STONE_SHOVEL");
        goldExcavation = _plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.GOLDEN_SHOVEL");
        ironExcavation = _plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.IRON_SHOVEL");
        diamondExcavation = _plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.DIAMOND_SHOVEL");
        netheriteExcavation = _plugin.excavationData.getConfig().getInt("ExcavationLevelUnlock.NETHERITE_SHOVEL");
        playerLVLExcavation = getLevel(SkillType.Excavation);

        // Here the wooden band is strict, unlike the other skills. At exactly the stone unlock
        // level only the stone shovel counts, not the wooden one.
        if (playerLVLExcavation < stoneExcavation) {
          if (handItem.getType() == Material.WOODEN_SHOVEL) {
            return true;
          }
        }
        if (playerLVLExcavation <= goldExcavation && playerLVLExcavation >= stoneExcavation) {
          if (handItem.getType() == Material.STONE_SHOVEL) {
            return true;
          }
        }
        if (playerLVLExcavation <= ironExcavation && playerLVLExcavation >= goldExcavation) {
          if (handItem.getType() == Material.GOLDEN_SHOVEL) {
            return true;
          }
        }
        if (playerLVLExcavation <= diamondExcavation && playerLVLExcavation >= ironExcavation) {
          if (handItem.getType() == Material.IRON_SHOVEL) {
            return true;
          }
        }
        if (playerLVLExcavation <= netheriteExcavation && playerLVLExcavation >= diamondExcavation) {
          if (handItem.getType() == Material.DIAMOND_SHOVEL) {
            return true;
          }
        }
        if (playerLVLExcavation >= netheriteExcavation) {
          if (handItem.getType() == Material.NETHERITE_SHOVEL) {
            return true;
          }
        }

        return false;

      case Fighter:

        stoneFighter = _plugin.fighterData.getConfig().getInt("FighterLevelUnlock.STONE_SWORD");
        goldFighter = _plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_SWORD");
        ironFighter = _plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_SWORD");
        diamondFighter = _plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_SWORD");
        // Swords and axes each have their own unlock keys, so a player can sit in different bands
        // for the two weapon kinds.
        netheriteFighter = _plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_SWORD");

        stoneAxeFighter = _plugin.fighterData.getConfig().getInt("FighterLevelUnlock.STONE_AXE");
        goldAxeFighter = _plugin.fighterData.getConfig().getInt("FighterLevelUnlock.GOLDEN_AXE");
        ironAxeFighter = _plugin.fighterData.getConfig().getInt("FighterLevelUnlock.IRON_AXE");
        diamondAxeFighter = _plugin.fighterData.getConfig().getInt("FighterLevelUnlock.DIAMOND_AXE");
        netheriteAxeFighter = _plugin.fighterData.getConfig().getInt("FighterLevelUnlock.NETHERITE_AXE");
        playerLVLFighter = getLevel(SkillType.Fighter);

        if (playerLVLFighter <= stoneFighter) {
          if (handItem.getType() == Material.WOODEN_SWORD) {
            return true;
          }
        }
        if (playerLVLFighter <= goldFighter && playerLVLFighter >= stoneFighter) {
          if (handItem.getType() == Material.STONE_SWORD) {
            return true;
          }
        }
        if (playerLVLFighter <= ironFighter && playerLVLFighter >= goldFighter) {
          if (handItem.getType() == Material.GOLDEN_SWORD) {
            return true;
          }
        }
        if (playerLVLFighter <= diamondFighter && playerLVLFighter >= ironFighter) {
          if (handItem.getType() == Material.IRON_SWORD) {
            return true;
          }
        }
        if (playerLVLFighter <= netheriteFighter && playerLVLFighter >= diamondFighter) {
          if (handItem.getType() == Material.DIAMOND_SWORD) {
            return true;
          }
        }
        if (playerLVLFighter >= netheriteFighter) {
          if (handItem.getType() == Material.NETHERITE_SWORD) {
            return true;
          }
        }

        // Axes are tested only after no sword matched. Any match in either list returns true.
        if (playerLVLFighter <= stoneAxeFighter) {
          if (handItem.getType() == Material.WOODEN_AXE) {
            return true;
          }
        }
        if (playerLVLFighter <= goldAxeFighter && playerLVLFighter >= stoneAxeFighter) {
          if (handItem.getType() == Material.STONE_AXE) {
            return true;
          }
        }
        if (playerLVLFighter <= ironAxeFighter && playerLVLFighter >= goldAxeFighter) {
          if (handItem.getType() == Material.GOLDEN_AXE) {
            return true;
          }
        }
        if (playerLVLFighter <= diamondAxeFighter && playerLVLFighter >= ironAxeFighter) {
          if (handItem.getType() == Material.IRON_AXE) {
            return true;
          }
        }
        if (playerLVLFighter <= netheriteAxeFighter && playerLVLFighter >= diamondAxeFighter) {
          if (handItem.getType() == Material.DIAMOND_AXE) {
            return true;
          }
        }
        if (playerLVLFighter >= netheriteAxeFighter) {
          if (handItem.getType() == Material.NETHERITE_AXE) {
            return true;
          }
        }

        return false;

      case Lumberjack:

        // These axe checks read lumberjackData keys and the Lumberjack level, independent of the
        // Fighter axe thresholds above.
        stoneLumberjack = _plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.STONE_AXE");
        goldLumberjack = _plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.GOLDEN_AXE");
        ironLumberjack = _plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.IRON_AXE");
        diamondLumberjack = _plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.DIAMOND_AXE");
        netheriteLumberjack = _plugin.lumberjackData.getConfig().getInt("LumberjackLevelUnlock.NETHERITE_AXE");
        playerLVLLumberjack = getLevel(SkillType.Lumberjack);

        if (playerLVLLumberjack <= stoneLumberjack) {
          if (handItem.getType() == Material.WOODEN_AXE) {
            return true;
          }
        }
        if (playerLVLLumberjack <= goldLumberjack && playerLVLLumberjack >= stoneLumberjack) {
          if (handItem.getType() == Material.STONE_AXE) {
            return true;
          }
        }
        if (playerLVLLumberjack <= ironLumberjack && playerLVLLumberjack >= goldLumberjack) {
          if (handItem.getType() == Material.GOLDEN_AXE) {
            return true;
          }
        }
        if (playerLVLLumberjack <= diamondLumberjack && playerLVLLumberjack >= ironLumberjack) {
          if (handItem.getType() == Material.IRON_AXE) {
            return true;
          }
        }
        if (playerLVLLumberjack <= netheriteLumberjack && playerLVLLumberjack >= diamondLumberjack) {
          if (handItem.getType() == Material.DIAMOND_AXE) {
            return true;
          }
        }
        if (playerLVLLumberjack >= netheriteLumberjack) {
          if (handItem.getType() == Material.NETHERITE_AXE) {
            return true;
          }
        }

        return false;

      case Farming:

        // Farming hoes use the same inclusive bands as pickaxes, keyed under "FarmingLevelUnlock".
        stoneFarming = _plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.STONE_HOE");
        goldFarming = _plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.GOLDEN_HOE");
        ironFarming = _plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.IRON_HOE");
        diamondFarming = _plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.DIAMOND_HOE");
        netheriteFarming = _plugin.farmingData.getConfig().getInt("FarmingLevelUnlock.NETHERITE_HOE");
        playerLVLFarming = getLevel(SkillType.Farming);

        if (playerLVLFarming <= stoneFarming) {
          if (handItem.getType() == Material.WOODEN_HOE) {
            return true;
          }
        }
        if (playerLVLFarming <= goldFarming && playerLVLFarming >= stoneFarming) {
          if (handItem.getType() == Material.STONE_HOE) {
            return true;
          }
        }
        if (playerLVLFarming <= ironFarming && playerLVLFarming >= goldFarming) {
          if (handItem.getType() == Material.GOLDEN_HOE) {
            return true;
          }
        }
        if (playerLVLFarming <= diamondFarming && playerLVLFarming >= ironFarming) {
          if (handItem.getType() == Material.IRON_HOE) {
            return true;
          }
        }
        if (playerLVLFarming <= netheriteFarming && playerLVLFarming >= diamondFarming) {
          if (handItem.getType() == Material.DIAMOND_HOE) {
            return true;
          }
        }
        if (playerLVLFarming >= netheriteFarming) {
          if (handItem.getType() == Material.NETHERITE_HOE) {
            return true;
          }
        }

        return false;

      // With restrictions on, these skills accept no tool at all.
      case Archery:
        return false;

      case Taming:
        return false;

      case Fishing:
      case Athletics:
        return false;

    }
    // Every constant returns inside the switch, so this line only satisfies the compiler.
    return false;
  }

}
