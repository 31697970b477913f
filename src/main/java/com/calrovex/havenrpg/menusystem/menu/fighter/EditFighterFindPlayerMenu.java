/*
 * Gives FindPlayerMenu a new EditFighterMenu whenever one is needed, so a chosen head or Back
 * reopens the edit menu on the same PlayerMenuUtility.
 */
package com.calrovex.havenrpg.menusystem.menu.fighter;

import com.calrovex.havenrpg.menusystem.FindPlayerMenu;
import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;

/**
 * Chooses the player whose Fighter level EditFighterMenu changes.
 */
public class EditFighterFindPlayerMenu extends FindPlayerMenu {

    public EditFighterFindPlayerMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    protected Menu getEditMenu() {
        return new EditFighterMenu(playerMenuUtility);
    }
}
