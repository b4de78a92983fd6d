// Stand-in for the com.fui UI framework's sound player (the framework itself is not published).
package com.fui;

/**
 * Plays named sound effects; here it keeps the last one asked for and how many were played.
 */
public class SoundPlayer {
    private String lastPlayed;
    private int playCount;

    public void play(String name) {
        lastPlayed = name;
        playCount++;
    }

    public String getLastPlayed() {
        return lastPlayed;
    }
}
