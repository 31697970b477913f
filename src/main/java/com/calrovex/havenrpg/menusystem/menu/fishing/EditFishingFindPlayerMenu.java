/*
 * Gives FindPlayerMenu a new EditFishingMenu whenever one is needed, so a chosen head or Back
 * reopens the edit menu on the same PlayerMenuUtility.
 */
package com.calrovex.havenrpg.menusystem.menu.fishing;

import com.calrovex.havenrpg.menusystem.FindPlayerMenu;
import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;

/**
 * Chooses the player whose Fishing level EditFishingMenu changes.
 */
public class EditFishingFindPlayerMenu extends FindPlayerMenu {

    public EditFishingFindPlayerMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    protected Menu getEditMenu() {
        return new EditFishingMenu(playerMenuUtility);
    }
}
