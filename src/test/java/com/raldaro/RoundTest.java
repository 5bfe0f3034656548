/*
 * Checks whole rounds in a real window through GameRun, where each lambda runs as one frame's step
 * after that frame's render. The tests cover scoring, the speed change at ten points, a crash that
 * stores the best score, the game-over Play and rating buttons, and the menu buttons reacting to
 * touches but not to hovering. Values that later steps need are carried across frames in
 * one-element arrays, because a lambda can only capture effectively final locals.
 */
package com.raldaro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.raldaro.actors.Xe;
import com.raldaro.actors.XeKhac;
import com.raldaro.screen.MainScreen;
import com.raldaro.screen.MenuScreen;
import com.raldaro.utils.config;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RoundTest {
    private static final File HIGH_SCORE = new File("savefile/highscore.txt");
    private static final String GAME_PAGE = "https://play.google.com/store/apps/details?id=com.raldaro.Racing_Brick";

    /**
     * Runs before and after each test, so a best score saved by another test cannot leak into the
     * saved-score checks.
     */
    @Before
    @After
    public void removeHighScore() {
        HIGH_SCORE.delete();
    }

    private static String highScore() {
        try {
            // A missing or unreadable save file fails the test as an assertion error instead of
            // being read as no score.
            return Files.readString(HIGH_SCORE.toPath());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The game-over panel's last actors: panel, b3_1, best score, b_play, b_rang. */
    private static Actor fromEnd(int index) {
        Array<Actor> actors = GameRun.stage().getActors();
        // Counts back from the end of the stage's actors: index 1 is b_rang, 2 is b_play and 3 is
        // the best-score label.
        return actors.get(actors.size - index);
    }

    @Test
    public void passedCarScoresAndTenPointsBringMediumSpeed() {
        GameRun.play(
                game -> game.setScreen(game.getMainScreen()),
                game -> {
                    Xe xe = game.getMainScreen().xe;
                    // The car goes in lane 0, the leftmost, beside the player in the middle lane,
                    // so it cannot hit the player; it sits just above the player's y, and after
                    // one act the test expects one point.
                    GameRun.addCar(xe, config.kLandWidth, xe.getY() + 1);
                    GameRun.stage().act(0.1f);
                    assertEquals(1, xe.score);
                    assertEquals("1", MainScreen.labelScore.getText().toString());

                    // The texture count before cars come and go, so any image left undisposed by
                    // the departed car or the replaced label shows up as a difference.
                    int textures = Texture.getNumManagedTextures();
                    // Jumps straight to the ten-point threshold instead of passing ten cars.
                    xe.score = 10;
                    // The passed car leaves the road, then a new car comes, still far from the player.
                    game.getScreen().render(0.5f);
                    // With the 0.5 s frame this is 0.81 s of game time: enough for the passed car
                    // to leave, but the next car is still far from the player.
                    game.getScreen().render(0.31f);
                    assertEquals("Medium Speed", MainScreen.speedGame.getText().toString());
                    // The car that left and the replaced speed label have released their images.
                    assertEquals(textures, Texture.getNumManagedTextures());
                    // The old label must be gone from the stage, not just covered by the new one.
                    for (Actor actor : GameRun.stage().getActors()) {
                        assertFalse(actor instanceof Label && ((Label) actor).textEquals("Slow Speed"));
                    }
                });
    }

    @Test
    public void crashKeepsTheBestScoreAndPlayStartsAFreshRound() {
        int[] actorsAtGameOver = new int[1];
        int[] texturesAtRoundStart = new int[1];
        GameRun.play(
                game -> game.setScreen(game.getMainScreen()),
                game -> {
                    Xe xe = game.getMainScreen().xe;
                    // This score is what the crash should save as the best.
                    xe.score = 5;
                    // The car sits in the player's lane over its upper half, so the next frame's
                    // step already sees the player dead.
                    GameRun.addCar(xe, xe.getX(), xe.getY() + xe.getHeight() / 2);
                },
                game -> assertTrue(game.getMainScreen().xe.isDie),
                game -> {
                    // The save file holds the digits alone.
                    assertEquals("5", highScore());
                    assertEquals("5", ((Label) fromEnd(3)).getText().toString());
                    actorsAtGameOver[0] = GameRun.stage().getActors().size;
                },
                game -> {
                    // One frame later the actor count is unchanged, so the game-over panel is not
                    // added again every frame.
                    assertEquals(actorsAtGameOver[0], GameRun.stage().getActors().size);
                    GameRun.touch(fromEnd(2));
                },
                game -> {
                    MainScreen round = game.getMainScreen();
                    assertFalse(round.xe.isDie);
                    assertEquals(0, round.xe.score);
                    // Middle lane: the road's left edge plus one lane width.
                    assertEquals(config.kLandWidth + round.onePartWidth, round.xe.getX(), 0.01f);
                    for (Actor actor : GameRun.stage().getActors()) {
                        assertFalse(actor instanceof XeKhac);
                    }
                    // A worse round, 3 points, must leave the saved best at 5.
                    round.xe.score = 3;
                    // Counted before the test's own car is added, so the last step requires that
                    // car's image and the panel's images to be released as well.
                    texturesAtRoundStart[0] = Texture.getNumManagedTextures();
                    GameRun.addCar(round.xe, round.xe.getX(), round.xe.getY() + round.xe.getHeight() / 2);
                },
                game -> assertTrue(game.getMainScreen().xe.isDie),
                game -> {
                    assertEquals("5", highScore());
                    GameRun.touch(fromEnd(2));
                },
                // The next round releases the images of the last one and of its game-over panel.
                game -> assertEquals(texturesAtRoundStart[0], Texture.getNumManagedTextures()));
    }

    @Test
    public void buttonsReactToATouchNotToHovering() {
        List<String> opened = new ArrayList<>();
        GameRun.play(
                game -> {
                    // Stands in for the network backend; every call only records its first
                    // argument, the page address, so nothing is opened.
                    Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[]{Net.class},
                            (proxy, method, args) -> opened.add((String) args[0]));
                    // The menu's actors: background, logo, b_mg, b_play, b_rang.
                    Array<Actor> menu = GameRun.stage().getActors();
                    // The expected order of opened pages is b_mg's developer page, then b_rang's
                    // game page.
                    GameRun.touch(menu.get(2));
                    GameRun.touch(menu.get(4));
                    // Hovering over a button opens nothing and starts no round.
                    GameRun.hover(menu.get(4));
                    GameRun.hover(menu.get(3));
                    // Hovering b_play did not start a round.
                    assertTrue(game.getScreen() instanceof MenuScreen);
                    assertEquals(Arrays.asList("https://play.google.com/store/apps/developer?id=SampleDev", GAME_PAGE), opened);
                    game.setScreen(game.getMainScreen());
                    Xe xe = game.getMainScreen().xe;
                    GameRun.addCar(xe, xe.getX(), xe.getY() + xe.getHeight() / 2);
                },
                game -> { },
                game -> {
                    // Two frames after the car was added, the game-over panel is on the stage;
                    // hovering its b_play must leave the player dead rather than start a new
                    // round.
                    GameRun.hover(fromEnd(2));
                    assertTrue(game.getMainScreen().xe.isDie);
                    opened.clear();
                    // b_rang on the game-over panel opens only the game page.
                    GameRun.touch(fromEnd(1));
                    assertEquals(Arrays.asList(GAME_PAGE), opened);
                });
    }
}
