/*
 * Callbacks the skin presenter uses to fill, position and close the skin picker screen.
 */
package com.jalrazo.lantern.torch.flashlight.pro.skin;

import com.jalrazo.lantern.torch.flashlight.pro.skin.bean.Skin;

import java.util.List;

public interface SkinView {

    void showSkins(List<Skin> skins);

    void selectSkin(int skinId);

    void close();
}
