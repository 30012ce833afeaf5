/*
 * Plain holder for one grid cell: SkinPresenter fills ids 1 to 8 with matching icon and border
 * drawables, and afterwards only the selected flag changes.
 */
package com.jalrazo.lantern.torch.flashlight.pro.skin.bean;

/**
 * One entry of the skin grid: its id as stored by PrefsManager, its icon and border drawables,
 * and whether it is the chosen one.
 */
public class Skin {

    private int id;
    private int iconResId;
    private int borderResId;
    /**
     * False until setSelected is called; in a list built by SkinPresenter at most one skin is
     * true, since the ids are unique.
     */
    private boolean selected;

    public Skin(int id, int iconResId, int borderResId) {
        this.id = id;
        this.iconResId = iconResId;
        this.borderResId = borderResId;
    }

    public int getId() {
        return id;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getBorderResId() {
        return borderResId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
