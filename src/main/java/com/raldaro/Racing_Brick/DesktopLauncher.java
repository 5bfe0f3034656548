/*
 * Opens the game on the desktop in one window sized to the game's virtual screen.
 */
package com.raldaro.Racing_Brick;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: one window of the game's virtual size.
 */
public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        // The virtual size is 480 by 800, so the window is 480 by 800 pixels.
        config.setWindowedMode((int) RacingBrick.VIEWPORT.x, (int) RacingBrick.VIEWPORT.y);
        new Lwjgl3Application(new RacingBrick(), config);
    }
}
