/*
 * The race screen. show makes the stage the input processor and calls resetGame, which builds two
 * scrolling borders, the player car and the score label; show then adds the tap hints and the slow
 * speed label. Each frame while the car lives, a timer spawns an oncoming car in a random lane,
 * and at scores 10, 20 and 50 it shows a new speed label and adds one point. On the first frame
 * after death, it stops the borders, saves the high score and overlays a game over panel whose
 * play button calls resetGame. The static labels and hint images are shared with Xe and XeKhac.
 */
package com.raldaro.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.raldaro.Racing_Brick.RacingBrick;
import com.raldaro.actors.Land;
import com.raldaro.actors.Xe;
import com.raldaro.actors.XeKhac;
import com.raldaro.utils.MyStage;
import com.raldaro.utils.config;

import java.util.Random;

public class MainScreen implements Screen {
    /**
     * Static so that Xe.updateScore can write the score text without holding a screen reference.
     */
    public static Label labelScore;
    public static Label speedGame;
    /**
     * Tap hint images; XeKhac takes them off the stage whenever a car spawns while the score is 10
     * or less.
     */
    public static Image tab1;
    public static Image tab2;
    /**
     * Seconds since the last spawn; reset to 0 on every spawn and by resetGame.
     */
    float duraAddXeKhac;
    public Xe xe;
    /**
     * Width of one of the three lanes between the two borders, worked out in addXe.
     */
    public float onePartWidth;
    RacingBrick game;
    private MyStage stage;
    private Land land;
    private Land land2;

    public MainScreen(RacingBrick game) {
        this.game = game;
        stage = new MyStage(0, 0, true);
        stage.setMainScreen(this);
    }

    @Override
    public void render(float delta) {
        // Runs on the first frame after death only: it stops the borders, so later frames skip it.
        if (xe.isDie && land.hasActions()) {
            //dừng tất cả
            land.clearActions();
            land2.clearActions();

            //lưu kỷ lục
            SaveHightScore();

            //thêm back ground khi die
            AddGameOver();
        } else if (!xe.isDie) {
            duraAddXeKhac += delta;
            // Past 50 points a car spawns every kTimeAddXeKhac seconds; at 50 or below the gap is
            // 0.8s.
            if (duraAddXeKhac > config.kTimeAddXeKhac && xe.score > 50) {
                duraAddXeKhac = 0;
                addXeKhac();
            } else if (duraAddXeKhac > 0.8f && xe.score <= 50) {
                //kiểm tra điểm để hiện tốc độ mới
                if (xe.score == 10 || xe.score == 20 || xe.score == 50) {
                    if (xe.score == 10) {
                        addLabelSpeed("Medium Speed");
                    } else if (xe.score == 20) {
                        addLabelSpeed("High Speed");
                    } else {
                        addLabelSpeed("Max Speed");
                    }
                    xe.score += 1;
                }
                duraAddXeKhac = 0;
                addXeKhac();
            }
        }
        stage.act(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
    }

    /**
     * Reads the stored best as an int, or 0 when the file is missing, and overwrites it only when
     * the current score is higher; file content that is not a number makes parseInt throw.
     */
    private void SaveHightScore() {
        FileHandle file = Gdx.files.local("savefile/highscore.txt");
        int highScore = 0;
        if (file.exists()) {
            highScore = Integer.parseInt(file.readString());
        }

        int currentScore = xe.score;
        if (highScore < currentScore) {
            file.writeString(Integer.toString(currentScore), false);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Width and height are ignored; the stage always keeps the fixed virtual size from
        // RacingBrick.VIEWPORT.
        stage.setViewport(RacingBrick.VIEWPORT.x, RacingBrick.VIEWPORT.y, false);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
        // The back key is delivered to the app instead of getting the system's default handling.
        Gdx.input.setCatchBackKey(true);
        resetGame();
        // The tabs come after resetGame because its stage.clear would drop them and they are
        // placed against the border widths it sets.
        AddTabHere();
        addLabelSpeed("Slow Speed");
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

    /**
     * A new Xe starts at score 0 with isDie false, so spawning and the speed tiers restart.
     * stage.clear also drops the game over panel.
     */
    public void resetGame() {
        stage.clear();
        duraAddXeKhac = 0;
        addLand();
        addXe();
        addLabelScore();
    }

    private void AddGameOver() {
        Image gameOver = new Image(new Texture(Gdx.files.internal("data/game_over.png")));
        // The panel takes two thirds of the road width between the borders and sits centred at
        // half the viewport height.
        gameOver.setWidth(((RacingBrick.VIEWPORT.x - land.getWidth() - land2.getWidth()) * 2 / 3));
        gameOver.setPosition(RacingBrick.VIEWPORT.x / 2 - gameOver.getWidth() / 2, RacingBrick.VIEWPORT.y / 2);
        stage.addActor(gameOver);

        Image score = new Image(new Texture(Gdx.files.internal("data/b3_1.png")));
        score.setPosition(RacingBrick.VIEWPORT.x / 2 - score.getWidth() / 2, RacingBrick.VIEWPORT.y * 2 / 3 - gameOver.getHeight());
        stage.addActor(score);

        //get hight score
        FileHandle file = Gdx.files.local("savefile/highscore.txt");
        String hightScore = "0";
        if (file.exists()) {
            hightScore = file.readString();
        }
        Label.LabelStyle textStyle = new Label.LabelStyle();
        textStyle.font = new BitmapFont(Gdx.files.internal("data/flappyfont.fnt"),
                Gdx.files.internal("data/flappyfont.png"), false);
        textStyle.fontColor = Color.GREEN;

        Label labelHighScore = new Label(hightScore, textStyle);
        // The stored best sits just right of centre, raised a fifth of the score badge's height
        // above the badge's bottom.
        labelHighScore.setPosition(RacingBrick.VIEWPORT.x / 2 + 10, RacingBrick.VIEWPORT.y * 2 / 3 - gameOver.getHeight() + score.getHeight() / 5);
        stage.addActor(labelHighScore);

        Image play = new Image(new Texture(Gdx.files.internal("data/b_play.png")));
        play.setPosition(RacingBrick.VIEWPORT.x / 2 - score.getWidth() / 2,
                RacingBrick.VIEWPORT.y * 2 / 3 - gameOver.getHeight() - score.getHeight());
        play.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Rebuilding the stage removes this button along with the rest of the panel.
                resetGame();
                RacingBrick.sounds.get(config.SoundButton).play();
                return false;
            }
        });
        stage.addActor(play);

        Image gamePage = new Image(new Texture(Gdx.files.internal("data/b_rang.png")));
        gamePage.setPosition(RacingBrick.VIEWPORT.x / 2,
                RacingBrick.VIEWPORT.y * 2 / 3 - gameOver.getHeight() - score.getHeight());
        gamePage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Opens the game's store page through the platform's URI handler.
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.raldaro.Racing_Brick");
                RacingBrick.sounds.get(config.SoundButton).play();
                return false;
            }
        });
        stage.addActor(gamePage);
    }

    private void addLand() {
        land = new Land(new Texture(Gdx.files.internal("data/land.png")));

        land.setWidth(config.kLandWidth);
        stage.addActor(land);

        land2 = new Land(new Texture(Gdx.files.internal("data/land.png")));
        // land is sized first so that land2, flush with the right edge, uses kLandWidth for its
        // offset.
        land2.setPosition(RacingBrick.VIEWPORT.x - land.getWidth(), 0);
        land2.setWidth(config.kLandWidth);
        stage.addActor(land2);
    }

    private void AddTabHere() {
        tab1 = new Image(new Texture(Gdx.files.internal("data/left.png")));
        tab1.setWidth(RacingBrick.VIEWPORT.x / 10);
        tab1.setHeight(RacingBrick.VIEWPORT.x / 6);
        // The hints sit at the inner edge of each border, halfway up the screen.
        tab1.setPosition(land.getWidth(), RacingBrick.VIEWPORT.y / 2);
        stage.addActor(tab1);

        tab2 = new Image(new Texture(Gdx.files.internal("data/right.png")));
        tab2.setWidth(RacingBrick.VIEWPORT.x / 10);
        tab2.setHeight(RacingBrick.VIEWPORT.x / 6);
        tab2.setPosition(RacingBrick.VIEWPORT.x - land2.getWidth() - tab2.getWidth(), RacingBrick.VIEWPORT.y / 2);
        stage.addActor(tab2);
    }

    private void addXe() {
        // Three equal lanes fill the gap between the borders: a 480-wide view with 40-wide borders
        // gives 400 / 3, about 133.3 per lane. The car starts in the middle lane, 35 up.
        onePartWidth = ((RacingBrick.VIEWPORT.x - land.getWidth() - land2.getWidth()) / 3);
        xe = new Xe(new Texture(Gdx.files.internal("data/xe.png")));
        xe.setPosition(onePartWidth + land.getWidth(), 35);
        xe.setWidth(onePartWidth);
        xe.setHeight(RacingBrick.VIEWPORT.y / 6);
        // tapMe steps by this width, so each tap moves exactly one lane.
        xe.onePartWidth = onePartWidth;

        stage.addActor(xe);

    }

    private void addLabelScore() {

        Label.LabelStyle textStyle = new Label.LabelStyle();
        textStyle.font = new BitmapFont(Gdx.files.internal("data/flappyfont.fnt"),
                Gdx.files.internal("data/flappyfont.png"), false);

        labelScore = new Label("0", textStyle);
        labelScore.setPosition(RacingBrick.VIEWPORT.x / 2 - labelScore.getWidth() / 2, RacingBrick.VIEWPORT.y - labelScore.getHeight());

        stage.addActor(labelScore);

    }

    private void addLabelSpeed(String value) {
        // The new speed replaces the one shown before, and its font is released; a label that the
        // stage's clear already dropped had its font released there.
        if (speedGame != null && speedGame.remove()) {
            MyStage.release(speedGame);
        }
        Label.LabelStyle textStyle = new Label.LabelStyle();
        textStyle.font = new BitmapFont(Gdx.files.internal("data/font.fnt"),
                Gdx.files.internal("data/font.png"), false);
        textStyle.fontColor = Color.GREEN;

        speedGame = new Label(value, textStyle);
        speedGame.setPosition(RacingBrick.VIEWPORT.x / 2 - speedGame.getWidth() / 2, RacingBrick.VIEWPORT.y / 2 - speedGame.getHeight());

        stage.addActor(speedGame);
    }

    //ramdom, hiện xe khác
    private void addXeKhac() {
        // Left edges of the three lanes; one is picked uniformly at random for each spawn.
        float[] laneX = {land.getWidth(), land.getWidth() + onePartWidth, land.getWidth() + 2 * onePartWidth};
        Random random = new Random();
        int idx = random.nextInt(laneX.length);

        XeKhac xekhac = new XeKhac(new Texture(Gdx.files.internal("data/xe.png")), xe, true);
        xekhac.setWidth(onePartWidth);
        xekhac.setHeight(RacingBrick.VIEWPORT.y / 6);
        xekhac.setZIndex(1);
        // Cars start at height kLandHeight, and XeKhac moves them down from there.
        xekhac.setPosition(laneX[idx], config.kLandHeight);
        stage.addActor(xekhac);
        // Reorders the border, the player car and the score label against the new car in the
        // stage's draw order, which decides what is drawn on top.
        land.setZIndex(xekhac.getZIndex());
        xe.setZIndex(land.getZIndex());
        labelScore.setZIndex(xe.getZIndex());
    }
}
