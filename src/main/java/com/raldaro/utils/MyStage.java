package com.raldaro.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.raldaro.screen.MainScreen;
import com.raldaro.screen.MenuScreen;

/**
 * The stage of a screen; it knows which screen it belongs to.
 */
public class MyStage extends Stage {
    private MainScreen mainScreen;
    private MenuScreen menuScreen;

    /**
     * keepAspectRatio true fits the world into the window, false stretches it over the window.
     */
    public MyStage(float width, float height, boolean keepAspectRatio) {
        super(new ScalingViewport(keepAspectRatio ? Scaling.fit : Scaling.stretch, width, height));
    }

    public void setViewport(float width, float height, boolean keepAspectRatio) {
        ScalingViewport viewport = (ScalingViewport) getViewport();
        viewport.setScaling(keepAspectRatio ? Scaling.fit : Scaling.stretch);
        viewport.setWorldSize(width, height);
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
    }

    public void setMainScreen(MainScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    public void setMenuScreen(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }
}
