/*
 * An oncoming car that slides down one kLandHeight per cycle forever. The cycle length is picked
 * once, from the player's score, when the car is built. Each frame while the player lives, it
 * removes itself once it is fully below the screen, awards one point when it passes the player's
 * y, and ends the game on overlap. Once the player is dead it clears its actions and stays frozen.
 */
package com.raldaro.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.raldaro.Racing_Brick.RacingBrick;
import com.raldaro.screen.MainScreen;
import com.raldaro.utils.MyStage;
import com.raldaro.utils.config;

public class XeKhac extends Image {
    Xe xe;
    boolean getScore;

    public XeKhac(Texture region, Xe xe, boolean getScore) {
        super(region);
        this.xe = xe;
        this.getScore = getScore;
        actionMoveDown();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (xe.isDie) {
            clearActions();
        } else {
            // While the score is exactly 10 or 20, every car removes itself, clearing the road
            // until MainScreen bumps the score past that value.
            if (getY() < -getHeight() || xe.score == 10 || xe.score == 20) {
                remove();
                MyStage.release(this);
            }
            bypass();
            checkCollision();
        }
    }
    private void actionMoveDown() {
        MoveByAction movedown = new MoveByAction();
        // A score up to 10 gives 1.5 s per step, 11 to 20 gives 1 s, 21 to 50 gives 0.8 s, and
        // anything higher 0.5 s. In the first tier, each new car also takes the tap hints off the
        // stage.
        if (xe.score <= 10) {
            MainScreen.tab1.remove();
            MainScreen.tab2.remove();
            movedown.setDuration(1.5f);
        } else if (xe.score <= 20 && xe.score > 10) {
            movedown.setDuration(1);
        } else if (xe.score <= 50 && xe.score > 20){
            movedown.setDuration(0.8f);
        }else {
            movedown.setDuration(0.5f);
        }
        movedown.setAmountY(-config.kLandHeight);
        addAction(Actions.forever(movedown));
    }
    private void bypass() {
        if (getY() <= xe.getY() && getScore) {
            getScore = false;
            xe.updateScore();
            RacingBrick.sounds.get(config.SoundScore).play();
        }
    }

    private void checkCollision() {
        if (isCollision()) {
            xe.hitMe();
            RacingBrick.sounds.get(config.SoundHit).play();
        }
    }

    private boolean isCollision() {
        // Each box shrinks by 4 on every side, so barely touching edges don't count: for a car
        // spanning x 0 to 100 and one starting at 96, maxx1 is 96, below minx2 of 100, so there is
        // no hit.
        float sub = 4;
        float maxx1 = getX() + getWidth() - sub;
        float minx1 = getX() + sub;
        float maxy1 = getY() + getHeight() - sub;
        float miny1 = getY() + sub;

        float maxx2 = xe.getX() + xe.getWidth() - sub;
        float minx2 = xe.getX() + sub;
        float maxy2 = xe.getY() + xe.getHeight() - sub;
        float miny2 = xe.getY() + sub;

        return !(maxx1 < minx2 || maxx2 < minx1 || maxy1 < miny2 || maxy2 < miny1);
    }
}
