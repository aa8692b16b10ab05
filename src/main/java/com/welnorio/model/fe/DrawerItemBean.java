package com.welnorio.model.fe;

/**
 * One row of the navigation drawer: its title and icon.
 */
public class DrawerItemBean {

    private final String itemName;
    private final int iconId;

    public DrawerItemBean(String itemName, int iconId) {
        this.itemName = itemName;
        this.iconId = iconId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getIconId() {
        return iconId;
    }
}
