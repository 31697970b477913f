/*
 * Gives FindPlayerMenu a new EditLumberjackMenu each time one is needed, so a chosen head or Back
 * reopens the edit menu built on the same PlayerMenuUtility.
 */
package com.calrovex.havenrpg.menusystem.menu.lumberjack;

import com.calrovex.havenrpg.menusystem.FindPlayerMenu;
import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;

/**
 * Chooses the player whose Lumberjack level EditLumberjackMenu changes.
 */
public class EditLumberjackFindPlayerMenu extends FindPlayerMenu {

    public EditLumberjackFindPlayerMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    protected Menu getEditMenu() {
        return new EditLumberjackMenu(playerMenuUtility);
    }
}
