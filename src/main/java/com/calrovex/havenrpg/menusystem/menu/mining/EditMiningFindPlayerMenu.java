/*
 * Gives FindPlayerMenu a new EditMiningMenu whenever one is needed, so a chosen head or Back
 * reopens the edit menu on the same PlayerMenuUtility.
 */
package com.calrovex.havenrpg.menusystem.menu.mining;

import com.calrovex.havenrpg.menusystem.FindPlayerMenu;
import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;

/**
 * Chooses the player whose Mining level EditMiningMenu changes.
 */
public class EditMiningFindPlayerMenu extends FindPlayerMenu {

    public EditMiningFindPlayerMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    protected Menu getEditMenu() {
        return new EditMiningMenu(playerMenuUtility);
    }
}
