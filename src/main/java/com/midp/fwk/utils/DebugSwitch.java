package com.midp.fwk.utils;

/**
 * Debug switches of the framework. A switch is on when the JVM/system property
 * {@code debug.<name>} is "true" (e.g. {@code -Ddebug.log=true}).
 */
public class DebugSwitch {

    public static boolean isOn(String name) {
        // Any value other than "true" (case ignored), or an unset property, means off.
        return Boolean.parseBoolean(System.getProperty("debug." + name));
    }
}
