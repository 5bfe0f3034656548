/*
 * The player's car, moved between lanes by taps. tapMe replaces any running move with a sine-out
 * MoveToAction one onePartWidth to the left or right. hitMe marks the car dead and cancels that
 * move, and updateScore adds one point and writes it into MainScreen's static score label. The
 * owner must set onePartWidth before the first tap, because it is the step size.
 */
package com.raldaro.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.raldaro.Racing_Brick.RacingBrick;
import com.raldaro.screen.MainScreen;
import com.raldaro.utils.config;

public class Xe extends Image {

    /**
     * Polled every frame by the oncoming cars and the main screen to stop the game.
     */
    public boolean isDie;
    public float onePartWidth;
    public int score;
    float dura;
    private Action curAction;

    public Xe(Texture regions) {
        super(regions);
        setOrigin(getWidth() / 2, getHeight() / 2);
        dura = 0;
        isDie = false;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    //di chuyển theo tab vào màn hình (isLeft true: tab trái)
    public void tapMe(boolean isLeft) {
        // Cancelling the unfinished move first means a quick second tap starts from wherever the
        // car is mid-slide.
        removeAction(curAction);
        MoveToAction moveup = new MoveToAction();
        moveup.setDuration(config.kjumpDura);
        if (isLeft) {
            float xLeft = getX() - onePartWidth;
            if (xLeft < 0)
                return;
            moveup.setPosition(xLeft, getY());
        } else {
            float xRight = getX() + onePartWidth;
            if (xRight + config.kLandWidth >= RacingBrick.VIEWPORT.x) {
                return;
            } else {
                moveup.setPosition(xRight, getY());
            }
        }
        moveup.setInterpolation(Interpolation.sineOut);

        curAction = Actions.sequence(Actions.parallel(moveup));
        addAction(curAction);

    }

  //xe va cham
    public void hitMe() {
        isDie = true;
        removeAction(curAction);
    }

    public void updateScore() {
        score += 1;
        MainScreen.labelScore.setText(score + "");
    }
}
