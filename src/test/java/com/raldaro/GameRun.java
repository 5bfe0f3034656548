package com.raldaro;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.raldaro.Racing_Brick.RacingBrick;
import com.raldaro.actors.Xe;
import com.raldaro.actors.XeKhac;
import com.raldaro.utils.MyStage;

import java.util.function.Consumer;

/**
 * Runs the game in a real window, as the desktop launcher does, taking one step a frame; it exits
 * after the last step.
 */
public class GameRun implements ApplicationListener {
    private final RacingBrick game = new RacingBrick();
    private final Consumer<RacingBrick>[] steps;
    private int next;

    private GameRun(Consumer<RacingBrick>[] steps) {
        this.steps = steps;
    }

    @SafeVarargs
    public static void play(Consumer<RacingBrick>... steps) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode((int) RacingBrick.VIEWPORT.x, (int) RacingBrick.VIEWPORT.y);
        new Lwjgl3Application(new GameRun(steps), config);
    }

    public static MyStage stage() {
        // The current screen must have set its MyStage as the input processor, or the cast fails.
        return (MyStage) Gdx.input.getInputProcessor();
    }

    /** Touches the window at the given point, down then up. */
    public static void touch(int screenX, int screenY) {
        // Calls the stage directly, skipping the input queue, so the touch lands within the
        // current step.
        stage().touchDown(screenX, screenY, 0, 0);
        stage().touchUp(screenX, screenY, 0, 0);
    }

    /** Touches the middle of an actor on the current stage. */
    public static void touch(Actor actor) {
        Vector2 point = middle(actor);
        touch((int) point.x, (int) point.y);
    }

    /** Moves the pointer over the middle of an actor on the current stage, then lets a frame pass. */
    public static void hover(Actor actor) {
        Vector2 point = middle(actor);
        stage().mouseMoved((int) point.x, (int) point.y);
        // act runs what the hover set off, as a frame would.
        stage().act(0.1f);
    }

    private static Vector2 middle(Actor actor) {
        // Stage coordinates have y up; stageToScreenCoordinates gives window pixels with y down,
        // as touchDown expects.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return stage().stageToScreenCoordinates(point);
    }

    /** Puts an oncoming car of the player's size on the stage at the given place. */
    public static XeKhac addCar(Xe xe, float x, float y) {
        XeKhac car = new XeKhac(new Texture(Gdx.files.internal("data/xe.png")), xe, true);
        // Sized like the player's car; x and y place its lower-left corner in stage coordinates.
        car.setBounds(x, y, xe.getWidth(), xe.getHeight());
        stage().addActor(car);
        return car;
    }

    @Override
    public void create() {
        game.create();
    }

    @Override
    public void resize(int width, int height) {
        game.resize(width, height);
    }

    @Override
    public void render() {
        // Rendering comes first, so each step sees one full frame after the previous step.
        game.render();
        if (next < steps.length) {
            steps[next++].accept(game);
        } else {
            // The frame after the last step still renders. play returns only now, since the Lwjgl3
            // application runs its loop inside its constructor.
            Gdx.app.exit();
        }
    }

    @Override
    public void pause() {
        game.pause();
    }

    @Override
    public void resume() {
        game.resume();
    }

    @Override
    public void dispose() {
        game.dispose();
    }
}
