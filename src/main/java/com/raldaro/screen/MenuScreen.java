/*
 * The start menu. show makes the stage the input processor and calls resetGame, which clears the
 * stage and rebuilds a full-viewport background, a logo and three buttons. render only acts and
 * draws that stage. The play button switches the game to the screen from game.getMainScreen(), and
 * the other two buttons open store pages.
 */
package com.raldaro.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.raldaro.Racing_Brick.RacingBrick;
import com.raldaro.utils.MyStage;
import com.raldaro.utils.config;

public class MenuScreen implements Screen {
    RacingBrick game;
    private MyStage stage;

    public MenuScreen(RacingBrick game) {
        this.game = game;
        stage = new MyStage(0, 0, true);
        stage.setMenuScreen(this);
    }

    @Override
    public void render(float delta) {
        stage.act(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Width and height are ignored; the stage keeps the fixed virtual size from
        // RacingBrick.VIEWPORT.
        stage.setViewport(RacingBrick.VIEWPORT.x, RacingBrick.VIEWPORT.y, false);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        resetGame();

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    public void resetGame() {
        // Clearing first keeps a repeated show from stacking a second copy of every actor.
        stage.clear();
        addBackground();
        AddButtonMenu();
    }

    private void addBackground() {
        Image bg = new Image(new Texture(Gdx.files.internal("data/bg.jpg")));
        bg.setWidth(RacingBrick.VIEWPORT.x);
        bg.setHeight(RacingBrick.VIEWPORT.y);
        stage.addActor(bg);
    }

    private void AddButtonMenu() {
        Image logo = new Image(new Texture(Gdx.files.internal("data/logo.png")));
        // The logo spans two thirds of the width, centred, with its bottom at two thirds of the
        // height.
        logo.setWidth(RacingBrick.VIEWPORT.x * 2 / 3);
        logo.setPosition(RacingBrick.VIEWPORT.x / 2 - logo.getWidth() / 2, RacingBrick.VIEWPORT.y * 2 / 3);
        stage.addActor(logo);

        Image developerPage = new Image(new Texture(Gdx.files.internal("data/b_mg.png")));
        // This button is centred directly under the logo.
        developerPage.setPosition(RacingBrick.VIEWPORT.x / 2 - developerPage.getWidth() / 2, RacingBrick.VIEWPORT.y * 2 / 3 - logo.getHeight());
        developerPage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                RacingBrick.sounds.get(config.SoundButton).play();
                Gdx.net.openURI("https://play.google.com/store/apps/developer?id=SampleDev");
                // Returning false means the listener does not claim the touch, so no touchUp
                // follows for it.
                return false;
            }
        });
        stage.addActor(developerPage);

        Image play = new Image(new Texture(Gdx.files.internal("data/b_play.png")));
        // Play and the store button sit side by side, 10 below the developer button. Play is
        // shifted left of centre by the developer button's width, and the store button starts at
        // the centre.
        play.setPosition(RacingBrick.VIEWPORT.x / 2 - developerPage.getWidth() / 2,
                RacingBrick.VIEWPORT.y * 2 / 3 - logo.getHeight() - developerPage.getHeight() - 10);
        play.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                RacingBrick.sounds.get(config.SoundButton).play();
                // setScreen hides this menu and shows the screen returned by getMainScreen.
                game.setScreen(game.getMainScreen());
                return false;
            }
        });
        stage.addActor(play);

        Image gamePage = new Image(new Texture(Gdx.files.internal("data/b_rang.png")));
        gamePage.setPosition(RacingBrick.VIEWPORT.x / 2,
                RacingBrick.VIEWPORT.y * 2 / 3 - logo.getHeight() - developerPage.getHeight() - 10);

        gamePage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.raldaro.Racing_Brick");
                RacingBrick.sounds.get(config.SoundButton).play();
                return false;
            }
        });
        stage.addActor(gamePage);
    }
}
