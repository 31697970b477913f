/*
 * Gives FindPlayerMenu a new EditFarmingMenu whenever one is needed, so a chosen head or Back
 * reopens the edit menu on the same PlayerMenuUtility.
 */
package com.calrovex.havenrpg.menusystem.menu.farming;

import com.calrovex.havenrpg.menusystem.FindPlayerMenu;
import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;

/**
 * Chooses the player whose Farming level EditFarmingMenu changes.
 */
public class EditFarmingFindPlayerMenu extends FindPlayerMenu {

    public EditFarmingFindPlayerMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    protected Menu getEditMenu() {
        return new EditFarmingMenu(playerMenuUtility);
    }
}
