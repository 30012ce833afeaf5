/*
 * Turns the stored skin id into the list the skin screen draws. attach() pairs each icon with its
 * border, numbers them from 1, flags the one equal to PrefsManager's skin, and hands first the
 * list and then the id to the SkinView. The presenter only reads the preference; a pick is stored
 * elsewhere. onViewClicked answers just the back button.
 */
package com.jalrazo.lantern.torch.flashlight.pro.skin.presenter;

import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.skin.SkinView;
import com.jalrazo.lantern.torch.flashlight.pro.skin.bean.Skin;
import com.jalrazo.lantern.torch.flashlight.pro.util.PrefsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the skin list with the stored skin marked. Picking a skin is left to SkinAdapter.
 */
public class SkinPresenter {

    /**
     * The skin with id n sits at index n - 1: 1 green, 2 purple, 3 red, 4 blue_green, 5 blue,
     * 6 orange_red, 7 warm_yellow, 8 yellow, the order the other presenters switch on.
     */
    private static final int[] ICONS = {R.drawable.skin_green, R.drawable.skin_purple, R.drawable.skin_red,
            R.drawable.skin_blue_green, R.drawable.skin_blue, R.drawable.skin_orange_red,
            R.drawable.skin_warm_yellow, R.drawable.skin_yellow};
    /**
     * Must stay parallel to ICONS and at least as long, since attach indexes both arrays with the
     * same i, bounded by ICONS.length.
     */
    private static final int[] BORDERS = {R.drawable.skin_border_green, R.drawable.skin_border_purple,
            R.drawable.skin_border_red, R.drawable.skin_border_blue_green, R.drawable.skin_border_blue,
            R.drawable.skin_border_orange_red, R.drawable.skin_border_warm_yellow, R.drawable.skin_border_yellow};

    private SkinView view;

    public SkinPresenter(SkinView view) {
        this.view = view;
    }

    public void attach() {
        int skinId = PrefsManager.getInstance().getSkin();
        List<Skin> skins = new ArrayList<>();
        for (int i = 0; i < ICONS.length; i++) {
            Skin skin = new Skin(i + 1, ICONS[i], BORDERS[i]);
            // A stored id outside 1 to 8 marks nothing, yet selectSkin below still receives it.
            skin.setSelected(skin.getId() == skinId);
            skins.add(skin);
        }
        view.showSkins(skins);
        view.selectSkin(skinId);
    }

    public void onViewClicked(int id) {
        switch (id) {
            case R.id.back_view:
                view.close();
                break;
        }
    }
}
