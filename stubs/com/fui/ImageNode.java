// Stand-in for the com.fui UI framework's image node (the framework itself is not published).
package com.fui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A node showing an image file; it takes the image's size.
 */
public class ImageNode extends UiNode {
    private String image;

    /** Shows the PNG {path}.png and sizes the node to it. */
    public void setImage(String path) {
        image = path;
        FileHandle file = Gdx.files.internal(path + ".png");
        // The PNG header: 8 signature bytes, the IHDR length and type, then width and height.
        try (DataInputStream in = new DataInputStream(file.read())) {
            in.skipBytes(16);
            setSize(in.readInt(), in.readInt());
        } catch (IOException e) {
            throw new IllegalStateException("bad image " + path, e);
        }
    }
}
