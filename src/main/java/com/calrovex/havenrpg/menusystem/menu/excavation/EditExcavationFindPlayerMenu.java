/*
 * Gives FindPlayerMenu a new EditExcavationMenu each time one is needed, so choosing a head or
 * pressing Back reopens the edit menu built on the same PlayerMenuUtility.
 */
package com.calrovex.havenrpg.menusystem.menu.excavation;

import com.calrovex.havenrpg.menusystem.FindPlayerMenu;
import com.calrovex.havenrpg.menusystem.Menu;
import com.calrovex.havenrpg.menusystem.PlayerMenuUtility;

/**
 * Chooses the player whose Excavation level EditExcavationMenu changes.
 */
public class EditExcavationFindPlayerMenu extends FindPlayerMenu {

    public EditExcavationFindPlayerMenu(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    protected Menu getEditMenu() {
        return new EditExcavationMenu(playerMenuUtility);
    }
}
