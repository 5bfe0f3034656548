/*
 * Checks the start of the game in a real window: it opens on the menu, and showing the menu again
 * releases the images it had loaded. Touching the menu's Play button starts the round screen with
 * the car in the middle lane and a score of zero.
 */
package com.raldaro;

import com.badlogic.gdx.graphics.Texture;
import com.raldaro.screen.MainScreen;
import com.raldaro.screen.MenuScreen;
import com.raldaro.utils.config;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class StartTest {

    @Test
    public void gameOpensOnTheMenu() {
        GameRun.play(game -> {
            assertTrue(game.getScreen() instanceof MenuScreen);
            // Showing the menu again releases the images it had loaded before.
            int textures = Texture.getNumManagedTextures();
            // Game.setScreen hides the current screen and shows it again even when it is the same
            // screen.
            game.setScreen(game.getScreen());
            assertEquals(textures, Texture.getNumManagedTextures());
        });
    }

    @Test
    public void playButtonStartsARoundInTheMiddleLane() {
        GameRun.play(
                // The menu's actors: background, logo, b_mg, b_play, b_rang.
                game -> GameRun.touch(GameRun.stage().getActors().get(3)),
                game -> {
                    MainScreen round = game.getMainScreen();
                    assertSame(round, game.getScreen());
                    // Middle lane: the road's left edge plus one lane width.
                    assertEquals(config.kLandWidth + round.onePartWidth, round.xe.getX(), 0.01f);
                    // A new round shows a score of zero.
                    assertEquals("0", MainScreen.labelScore.getText().toString());
                });
    }
}
