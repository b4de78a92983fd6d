package com.midp.fwk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Reads and writes a whole text file in a directory. With {@code encoded} the text is kept on
 * disk Base64-encoded.
 */
public class FileUtils {

    /**
     * @return the file's text, or null when it is missing or unreadable
     */
    public static String readString(String dir, String name, boolean encoded) {
        File file = new File(dir, name);
        // A missing file and a directory of that name both return null.
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = in.readAllBytes();
            if (encoded) {
                // Bad Base64 throws IllegalArgumentException, caught below, so it returns null.
                data = Base64.getDecoder().decode(data);
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.error("FileUtils", "read ", file, ": ", e.getMessage());
            return null;
        }
    }

    public static boolean writeString(String dir, String name, String text, boolean encoded) {
        File folder = new File(dir);
        // Missing parent folders are created; the call fails only when the folder cannot be made.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        if (encoded) {
            data = Base64.getEncoder().encode(data);
        }
        // Opening the stream truncates an existing file before the new text is written.
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            LogUtils.error("FileUtils", "write ", name, ": ", e.getMessage());
            return false;
        }
    }
}
