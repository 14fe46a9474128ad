// Stand-in for com.yydcdut.markdown (not served by any registry here): a small working replacement written from the app's calls.
package com.yydcdut.markdown.theme;

/** Dark code-block theme: near-black background, light text. */
public class ThemeSunburst implements Theme {
    @Override
    public int getBackgroundColor() {
        return 0xFF141414;
    }

    @Override
    public int getCodeTextColor() {
        return 0xFFF8F8F8;
    }
}
