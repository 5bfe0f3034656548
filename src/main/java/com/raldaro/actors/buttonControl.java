/*
 * An Image built from a texture, adding no behavior of its own.
 */
package com.raldaro.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class buttonControl extends Image {
    public buttonControl(Texture region) {
        super(region);
    }
}
