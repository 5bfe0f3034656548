package com.raldaro.utils;

/**
 * Holds mutable static fields, not constants; any code can reassign them and the change is seen by
 * every reader of this class.
 */
public class config {
    /**
     * These strings are sound keys, so a key with no matching sound gives no playback.
     */
    public static String SoundJump = "jump";
    public static String SoundScore = "score";
    public static String SoundHit = "hit";
    public static String SoundButton = "button";

    public static int kLandHeight = 672; // khoang cach tu mat dat den man hinh
    public static float kLandWidth = 40f;
    public static float kmoveDownDura = 3.0f; // tg di chuyen
    public static int kjumpHeight = 60; // do cao mỗi lần nhảy
    public static float kjumpDura = 0.03f; // tg cua 1 lan nhay

    public static float kTimeAddXeKhac = 0.5f; //khoang cach giua moi lan ve 1 xe khac moi
    public static float kHoleBetweenPipes = 100f;
}
