/*
 * A border strip image that scrolls downward forever: the constructor starts a repeating move-by
 * action, and act snaps it back to y 0 once it has dropped kLandWidth below the origin.
 */
package com.raldaro.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.raldaro.utils.config;

public class Land extends Image {

    public Land(Texture regions) {
        super(regions);
        actionMoveDown();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (getY() <= -config.kLandWidth) {
            setY(0);
        }
    }

    private void actionMoveDown() {
        // Moves down one kLandHeight every kmoveDownDura seconds, repeated without end.
        this.addAction(Actions.forever(Actions.moveBy(0, -config.kLandHeight, config.kmoveDownDura)));
    }
}
