/*
 * Checks steering in a round: each touch on one half of the window moves the car one lane that
 * way, and a move past the road's edge leaves it in place. It then checks that the back key ends
 * the game before the next frame's step can run.
 */
package com.raldaro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.raldaro.actors.Xe;
import com.raldaro.utils.config;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class SteeringTest {
    private static float lane(Xe xe) {
        // The lane index from the car's x: x = kLandWidth + 2 * onePartWidth gives 2.
        return (xe.getX() - config.kLandWidth) / xe.onePartWidth;
    }

    /** Touches one half of the window in a round, then lets the car's move finish. */
    private static void tap(boolean left) {
        // Ten pixels in from an edge, halfway down, lands clearly inside one half of the window.
        GameRun.touch(left ? 10 : Gdx.graphics.getWidth() - 10, Gdx.graphics.getHeight() / 2);
        GameRun.stage().act(0.1f);
    }

    @Test
    public void tapsMoveTheCarOneLaneWithinTheRoadAndBackQuits() {
        GameRun.play(
                game -> game.setScreen(game.getMainScreen()),
                game -> {
                    Xe xe = game.getMainScreen().xe;
                    tap(false);
                    // From the middle lane 1, a right tap reaches lane 2.
                    assertEquals(2, lane(xe), 0.01f);
                    tap(false);
                    // A second right tap keeps the car in lane 2.
                    assertEquals(2, lane(xe), 0.01f);
                    tap(true);
                    assertEquals(1, lane(xe), 0.01f);
                    // The exit must stop the loop before the next step, which fails the test if it
                    // runs.
                    GameRun.stage().keyDown(Input.Keys.BACK);
                },
                game -> fail("the back key did not quit"));
    }
}
