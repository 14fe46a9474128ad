// Stand-in for com.yydcdut.markdown (not served by any registry here): a small working replacement written from the app's calls.
package com.yydcdut.markdown;

import android.content.Context;

import com.yydcdut.markdown.callback.OnLinkClickCallback;
import com.yydcdut.markdown.callback.OnTodoClickCallback;
import com.yydcdut.markdown.loader.MDImageLoader;
import com.yydcdut.markdown.theme.Theme;
import com.yydcdut.markdown.theme.ThemeSunburst;

/** Colours, sizes and callbacks used when rendering. Built with Builder. */
public class MarkdownConfiguration {
    private final Context context;
    private final int defaultImageWidth;
    private final int defaultImageHeight;
    private final float[] headerRelativeSizes;
    private final int blockQuotesLineColor;
    private final int horizontalRulesColor;
    private final int horizontalRulesHeight;
    private final int codeBgColor;
    private final int todoColor;
    private final int todoDoneColor;
    private final int unOrderListColor;
    private final int linkFontColor;
    private final boolean linkUnderline;
    private final Theme theme;
    private final MDImageLoader imageLoader;
    private final OnLinkClickCallback onLinkClickCallback;
    private final OnTodoClickCallback onTodoClickCallback;

    private MarkdownConfiguration(Builder b) {
        context = b.context;
        defaultImageWidth = b.defaultImageWidth;
        defaultImageHeight = b.defaultImageHeight;
        headerRelativeSizes = b.headerRelativeSizes.clone();
        blockQuotesLineColor = b.blockQuotesLineColor;
        horizontalRulesColor = b.horizontalRulesColor;
        horizontalRulesHeight = b.horizontalRulesHeight;
        codeBgColor = b.codeBgColor;
        todoColor = b.todoColor;
        todoDoneColor = b.todoDoneColor;
        unOrderListColor = b.unOrderListColor;
        linkFontColor = b.linkFontColor;
        linkUnderline = b.linkUnderline;
        theme = b.theme;
        imageLoader = b.imageLoader;
        onLinkClickCallback = b.onLinkClickCallback;
        onTodoClickCallback = b.onTodoClickCallback;
    }

    public Context getContext() { return context; }

    /** Image width in pixels. */
    public int getDefaultImageWidth() { return defaultImageWidth; }

    /** Image height in pixels. */
    public int getDefaultImageHeight() { return defaultImageHeight; }

    /** Relative text size of a heading of the given level (1..6). */
    public float getHeaderRelativeSize(int level) { return headerRelativeSizes[level - 1]; }

    public int getBlockQuotesLineColor() { return blockQuotesLineColor; }

    public int getHorizontalRulesColor() { return horizontalRulesColor; }

    /** Rule thickness in pixels. */
    public int getHorizontalRulesHeight() { return horizontalRulesHeight; }

    public int getCodeBgColor() { return codeBgColor; }

    public int getTodoColor() { return todoColor; }

    public int getTodoDoneColor() { return todoDoneColor; }

    public int getUnOrderListColor() { return unOrderListColor; }

    public int getLinkFontColor() { return linkFontColor; }

    public boolean isShowLinkUnderline() { return linkUnderline; }

    public Theme getTheme() { return theme; }

    public MDImageLoader getRxMDImageLoader() { return imageLoader; }

    public OnLinkClickCallback getOnLinkClickCallback() { return onLinkClickCallback; }

    public OnTodoClickCallback getOnTodoClickCallback() { return onTodoClickCallback; }

    public static class Builder {
        private final Context context;
        private int defaultImageWidth = 100;
        private int defaultImageHeight = 100;
        private final float[] headerRelativeSizes = {1.6f, 1.5f, 1.4f, 1.3f, 1.2f, 1.1f};
        private int blockQuotesLineColor = 0xFFDDDDDD;
        private int horizontalRulesColor = 0xFFCCCCCC;
        private int horizontalRulesHeight = 1;
        private int codeBgColor = 0xFFEEEEEE;
        private int todoColor = 0xFF333333;
        private int todoDoneColor = 0xFF999999;
        private int unOrderListColor = 0xFF000000;
        private int linkFontColor = 0xFF0000EE;
        private boolean linkUnderline = true;
        private Theme theme = new ThemeSunburst();
        private MDImageLoader imageLoader;
        private OnLinkClickCallback onLinkClickCallback;
        private OnTodoClickCallback onTodoClickCallback;

        public Builder(Context context) {
            this.context = context;
        }

        /** Size, in pixels, images are shown at. */
        public Builder setDefaultImageSize(int width, int height) {
            defaultImageWidth = width;
            defaultImageHeight = height;
            return this;
        }

        public Builder setBlockQuotesLineColor(int color) { blockQuotesLineColor = color; return this; }

        public Builder setHeader1RelativeSize(float size) { headerRelativeSizes[0] = size; return this; }

        public Builder setHeader2RelativeSize(float size) { headerRelativeSizes[1] = size; return this; }

        public Builder setHeader3RelativeSize(float size) { headerRelativeSizes[2] = size; return this; }

        public Builder setHeader4RelativeSize(float size) { headerRelativeSizes[3] = size; return this; }

        public Builder setHeader5RelativeSize(float size) { headerRelativeSizes[4] = size; return this; }

        public Builder setHeader6RelativeSize(float size) { headerRelativeSizes[5] = size; return this; }

        public Builder setHorizontalRulesColor(int color) { horizontalRulesColor = color; return this; }

        /** Rule thickness in pixels. */
        public Builder setHorizontalRulesHeight(int height) { horizontalRulesHeight = height; return this; }

        public Builder setCodeBgColor(int color) { codeBgColor = color; return this; }

        public Builder setTodoColor(int color) { todoColor = color; return this; }

        public Builder setTodoDoneColor(int color) { todoDoneColor = color; return this; }

        public Builder setUnOrderListColor(int color) { unOrderListColor = color; return this; }

        public Builder setLinkFontColor(int color) { linkFontColor = color; return this; }

        public Builder showLinkUnderline(boolean show) { linkUnderline = show; return this; }

        public Builder setTheme(Theme theme) {
            this.theme = theme == null ? new ThemeSunburst() : theme;
            return this;
        }

        /** Null: images are shown as their alt text. */
        public Builder setRxMDImageLoader(MDImageLoader loader) { imageLoader = loader; return this; }

        public Builder setOnLinkClickCallback(OnLinkClickCallback callback) { onLinkClickCallback = callback; return this; }

        public Builder setOnTodoClickCallback(OnTodoClickCallback callback) { onTodoClickCallback = callback; return this; }

        public MarkdownConfiguration build() {
            return new MarkdownConfiguration(this);
        }
    }
}
