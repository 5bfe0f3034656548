package com.raldaro.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.raldaro.screen.MainScreen;
import com.raldaro.screen.MenuScreen;

/**
 * The stage of a screen and the screen's input: in a round a touch also moves the car one lane
 * toward the touched half of the window, and the back key quits.
 */
public class MyStage extends Stage {
    private MainScreen mainScreen;
    private MenuScreen menuScreen;

    /**
     * keepAspectRatio true fits the world into the window, false stretches it over the window.
     */
    public MyStage(float width, float height, boolean keepAspectRatio) {
        // Fit keeps the world's aspect ratio and leaves bars; stretch fills the window and can
        // distort it.
        super(new ScalingViewport(keepAspectRatio ? Scaling.fit : Scaling.stretch, width, height));
    }

    /**
     * Switches an existing stage between fit and stretch; true centres the camera on the new world
     * size.
     */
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

    /**
     * Releases the image or font of an actor that leaves the stage: each screen loads its own anew
     * for every actor it builds.
     */
    public static void release(Actor actor) {
        // An Image's drawable must be a TextureRegionDrawable or the cast fails. The disposed
        // texture or font is gone for every actor sharing it.
        if (actor instanceof Image) {
            ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture().dispose();
        } else if (actor instanceof Label) {
            ((Label) actor).getStyle().font.dispose();
        }
    }

    /**
     * Also releases the images and fonts of the actors it drops.
     */
    @Override
    public void clear() {
        // Runs before super.clear, while getActors still lists the actors.
        for (Actor actor : getActors()) {
            release(actor);
        }
        super.clear();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // The car moves before the actors see the touch, so the game-over Play button's new round
        // starts with its car in the middle lane.
        if (mainScreen != null) {
            // Screen pixels: the left half steers left, and a touch exactly at the middle counts
            // as right.
            mainScreen.xe.tapMe(screenX < Gdx.graphics.getWidth() / 2);
        }
        return super.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean keyDown(int keyCode) {
        if (keyCode == Input.Keys.BACK) {
            Gdx.app.exit();
        }
        return super.keyDown(keyCode);
    }
}
