package com.raldaro.Racing_Brick;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.raldaro.screen.MainScreen;
import com.raldaro.screen.MenuScreen;
import com.raldaro.utils.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The game: loads the sounds, builds the round's screen once and opens on the menu.
 */
public class RacingBrick extends Game {
    /**
     * Virtual size of the screen; every layout works in these units.
     */
    public static Vector2 VIEWPORT = new Vector2(480, 800);
    /**
     * Sounds by their config key, loaded from data/KEY.wav.
     */
    public static Map<String, Sound> sounds = new HashMap<>();
    private MainScreen mainScreen;

    @Override
    public void create() {
        // Each key is both the map key and the file name, so key K is read from data/K.wav.
        for (String key : new String[]{config.SoundScore, config.SoundHit, config.SoundButton}) {
            sounds.put(key, Gdx.audio.newSound(Gdx.files.internal("data/" + key + ".wav")));
        }
        // Built once and reused by every round; getMainScreen always hands out this same instance.
        mainScreen = new MainScreen(this);
        setScreen(new MenuScreen(this));
    }

    public MainScreen getMainScreen() {
        return mainScreen;
    }
}
