// Stand-in for com.yydcdut.markdown (not served by any registry here): a small working replacement written from the app's calls.
package com.yydcdut.markdown;

import android.content.Context;

import com.yydcdut.markdown.syntax.text.TextFactory;

/** Turns markdown text into styled, clickable Android text. */
public class MarkdownProcessor {
    private final Context context;
    private TextFactory factory;
    private MarkdownConfiguration configuration;

    public MarkdownProcessor(Context context) {
        this.context = context;
    }

    public void factory(TextFactory factory) {
        this.factory = factory;
    }

    public void config(MarkdownConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Renders markdown; null gives "". Without factory/config, TextFactory and default settings are used. */
    public CharSequence parse(CharSequence markdown) {
        if (markdown == null) return "";
        if (factory == null) factory = TextFactory.create();
        if (configuration == null) configuration = new MarkdownConfiguration.Builder(context).build();
        return factory.parse(markdown, configuration);
    }
}
