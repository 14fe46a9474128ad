/*
 * Static helpers that start rounded-corner drawable builders and join a string prefix with an okio
 * Path.
 */
package net.renralix.app.commonlibs.utils.views.dialog;

import com.noober.background.drawable.DrawableCreator;

import okio.Path;

public abstract class DialogHelper {
    public static DrawableCreator.Builder roundedBuilder(float f) {
        return new DrawableCreator.Builder().setCornersRadius(f);
    }

    /**
     * Passes the four radii straight to the builder in the same order.
     */
    public static DrawableCreator.Builder roundedBuilderPerCorner(float f, float f2, float f3, float f4) {
        return new DrawableCreator.Builder().setCornersRadius(f, f2, f3, f4);
    }

    public static String appendPath(Path path, String str) {
        // The string comes first and the path's text follows with no separator added: "dir/" and
        // the path "a.txt" give "dir/a.txt".
        StringBuilder sb = new StringBuilder(str);
        sb.append(path);
        return sb.toString();
    }
}
