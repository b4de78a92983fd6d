// Stand-in for the com.fui UI framework's view loader (the framework itself is not published).
package com.fui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Builds nodes from a view file, views/{path}.txt: one node a line, "Type name key=value ...",
 * children indented two spaces under their parent. Type is a class of this package or a full
 * class name; keys are x, y, w, h, visible and text, text last and taking the rest of the line.
 * A first line "size W H" sizes the root.
 */
final class ViewReader {
    private ViewReader() {
    }

    static FileHandle file(String path) {
        return Gdx.files.internal("views/" + path + ".txt");
    }

    /** Fails when the view file is missing. */
    static void check(String path) {
        if (!file(path).exists()) {
            throw new IllegalStateException("no view " + path);
        }
    }

    static void read(UiNode root, String path) {
        UiNode[] levels = new UiNode[32];
        levels[0] = root;
        for (String raw : file(path).readString("UTF-8").split("\n")) {
            String line = raw.replace("\r", "");
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                continue;
            }
            String text = null;
            int t = trimmed.indexOf(" text=");
            if (t >= 0) {
                text = trimmed.substring(t + 6);
                trimmed = trimmed.substring(0, t);
            }
            String[] parts = trimmed.split("\\s+");
            if (parts[0].equals("size")) {
                root.setSize(Float.parseFloat(parts[1]), Float.parseFloat(parts[2]));
                continue;
            }
            int depth = (line.length() - line.replaceAll("^ +", "").length()) / 2;
            UiNode node = create(parts[0]);
            node.setName(parts[1]);
            float x = 0, y = 0, w = 0, h = 0;
            for (int i = 2; i < parts.length; i++) {
                String[] kv = parts[i].split("=", 2);
                switch (kv[0]) {
                    case "x": x = Float.parseFloat(kv[1]); break;
                    case "y": y = Float.parseFloat(kv[1]); break;
                    case "w": w = Float.parseFloat(kv[1]); break;
                    case "h": h = Float.parseFloat(kv[1]); break;
                    case "visible": node.setVisible(Boolean.parseBoolean(kv[1])); break;
                    default: throw new IllegalStateException("view " + path + ": unknown key " + kv[0]);
                }
            }
            if (text != null) {
                node.setText(text);
            }
            node.setPosition(x, y);
            node.setSize(w, h);
            levels[depth].addChild(node);
            levels[depth + 1] = node;
        }
    }

    private static UiNode create(String type) {
        String name = type.indexOf('.') < 0 ? "com.fui." + type : type;
        try {
            return (UiNode) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("unknown node type " + type, e);
        }
    }
}
