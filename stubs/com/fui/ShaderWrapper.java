// Stand-in for the com.fui UI framework's shader holder (the framework itself is not published).
package com.fui;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * A named shader program.
 */
public class ShaderWrapper {
    public final ShaderProgram program;
    public final String name;

    public ShaderWrapper(ShaderProgram program, String name) {
        this.program = program;
        this.name = name;
    }

    public void bind() {
        program.bind();
    }
}
