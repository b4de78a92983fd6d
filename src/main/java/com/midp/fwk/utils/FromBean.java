/*
 * Pairs an install source type with a channel name, both fixed at construction; the shared
 * constants cover every type but self, each using its own name as the channel.
 */
package com.midp.fwk.utils;

/**
 * Where an install came from: its source type and channel name.
 */
public class FromBean {

    /**
     * InstallSource parses the stored type with valueOf, so renaming a constant changes which
     * stored values still parse.
     */
    public enum Type {
        buy, organic, other, share, self
    }

    public static final FromBean BUY = new FromBean(Type.buy, "buy");
    public static final FromBean ORGANIC = new FromBean(Type.organic, "organic");
    public static final FromBean OTHER = new FromBean(Type.other, "other");
    public static final FromBean SHARE = new FromBean(Type.share, "share");

    public final Type type;
    public final String channel;

    public FromBean(Type type, String channel) {
        this.type = type;
        this.channel = channel;
    }
}
