package com.lordetra.xmuso.xfly;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;

/**
 * The game's tuning values, read from config/game.json.
 */
public class GameConfig {

    /** The values; field names are the keys in the file. */
    public static class Values {
        /** Seconds a lucky star stays; 0 or less never times out. */
        public float luckyStar_lifeTime;
        /** Seconds between one lucky star going and the next coming. */
        public float luckyStar_interval;
        /** Gold a claimed lucky star gives. */
        public int luckyStar_reward;
        /** Speed-ups a player has. */
        public int speedBuff_count;
        /** Seconds a full speed bar holds. */
        public float speedBuff_maxTime;
        /** Whether speed-ups can be bought with gold. */
        public boolean coinBuy;
        /** Gold the player starts with. */
        public int startGold;
    }

    public final Values values;

    public GameConfig() {
        // Read once at construction. A key absent from the file leaves its field at the Java
        // default, 0 or false, and a missing file throws.
        values = new Json().fromJson(Values.class, Gdx.files.internal("config/game.json"));
    }
}
