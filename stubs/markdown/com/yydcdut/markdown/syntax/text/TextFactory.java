// Stand-in for com.yydcdut.markdown (not served by any registry here): a small working replacement written from the app's calls.
package com.yydcdut.markdown.syntax.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineBackgroundSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.yydcdut.markdown.MarkdownConfiguration;
import com.yydcdut.markdown.callback.OnLinkClickCallback;
import com.yydcdut.markdown.callback.OnTodoClickCallback;
import com.yydcdut.markdown.loader.MDImageLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Line-by-line markdown renderer for TextViews. Block syntax (one per line): ``` fenced code,
 * "&gt; " quotes (nestable), # .. ###### headings, --- / *** / ___ rules, "- [ ] " / "- [x] " todos,
 * "- " / "* " / "+ " bullets, "1. " numbered items (indent 2 spaces per level). Inline syntax:
 * `code`, **bold** / __bold__, *italic* / _italic_, ~~strike~~, [text](url), ![alt](url), \-escapes.
 */
public class TextFactory {
    private static final Pattern FENCE = Pattern.compile("^\\s*```.*$");
    private static final Pattern QUOTE = Pattern.compile("^ {0,3}> ?(.*)$");
    private static final Pattern RULE = Pattern.compile("^ {0,3}([-*_])(\\s*\\1){2,}\\s*$");
    private static final Pattern HEADING = Pattern.compile("^ {0,3}(#{1,6})(?:\\s+(.*?))?(?:\\s+#+)?\\s*$");
    private static final Pattern TODO = Pattern.compile("^(\\s*)[-*+]\\s+\\[([ xX])\\](?:\\s+(.*))?$");
    private static final Pattern BULLET = Pattern.compile("^(\\s*)[-*+]\\s+(.*)$");
    private static final Pattern ORDERED = Pattern.compile("^(\\s*)(\\d{1,9}[.)])\\s+(.*)$");
    private static final int EXCL = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    protected TextFactory() {
    }

    public static TextFactory create() {
        return new TextFactory();
    }

    public CharSequence parse(CharSequence markdown, MarkdownConfiguration config) {
        String[] lines = markdown.toString().split("\r\n|\r|\n", -1);
        SpannableStringBuilder out = new SpannableStringBuilder();
        Context context = config.getContext();
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        boolean inFence = false;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (FENCE.matcher(line).matches()) {
                inFence = !inFence;
                continue;
            }
            int start = out.length();
            if (inFence) {
                out.append(line.isEmpty() ? " " : line).append('\n');
                span(out, new TypefaceSpan("monospace"), start);
                span(out, new ForegroundColorSpan(config.getTheme().getCodeTextColor()), start);
                span(out, new LineFill(config.getTheme().getBackgroundColor(), -1), start);
                continue;
            }
            int quoteDepth = 0;
            String body = line;
            Matcher q;
            while ((q = QUOTE.matcher(body)).matches()) {
                quoteDepth++;
                body = q.group(1);
            }
            block(body, line, i, config, density, out);
            out.append('\n');
            for (int d = 0; d < quoteDepth; d++) {
                span(out, new QuoteSpan(config.getBlockQuotesLineColor()), start);
            }
        }
        if (out.length() > 0 && out.charAt(out.length() - 1) == '\n') out.delete(out.length() - 1, out.length());
        return out;
    }

    /** Renders one line's content (quote markers already removed), without its line break. */
    private void block(String body, String rawLine, int lineNumber, MarkdownConfiguration config,
                       float density, SpannableStringBuilder out) {
        int start = out.length();
        Matcher m;
        if (RULE.matcher(body).matches()) {
            out.append(' ');
            span(out, new LineFill(config.getHorizontalRulesColor(), Math.max(1, config.getHorizontalRulesHeight())),
                    start);
        } else if ((m = HEADING.matcher(body)).matches()) {
            int level = m.group(1).length();
            inline(m.group(2) == null ? "" : m.group(2), config, out);
            span(out, new RelativeSizeSpan(config.getHeaderRelativeSize(level)), start);
            span(out, new StyleSpan(Typeface.BOLD), start);
        } else if ((m = TODO.matcher(body)).matches()) {
            boolean done = !" ".equals(m.group(2));
            out.append(done ? "\u2611 " : "\u2610 ");
            int textStart = out.length();
            inline(m.group(3) == null ? "" : m.group(3), config, out);
            if (done) span(out, new StrikethroughSpan(), textStart);
            int color = done ? config.getTodoDoneColor() : config.getTodoColor();
            OnTodoClickCallback cb = config.getOnTodoClickCallback();
            span(out, cb == null ? new ForegroundColorSpan(color) : new TodoSpan(cb, color, rawLine, lineNumber),
                    start);
            indent(m.group(1), density, start, out);
        } else if ((m = BULLET.matcher(body)).matches()) {
            inline(m.group(2), config, out);
            span(out, new BulletSpan(Math.round(8 * density), config.getUnOrderListColor()), start);
            indent(m.group(1), density, start, out);
        } else if ((m = ORDERED.matcher(body)).matches()) {
            out.append(m.group(2)).append(' ');
            inline(m.group(3), config, out);
            indent(m.group(1), density, start, out);
        } else {
            inline(body, config, out);
        }
    }

    /** Sets a span from start to the current end; nothing when that range is empty. */
    private static void span(SpannableStringBuilder out, Object what, int start) {
        if (out.length() > start) out.setSpan(what, start, out.length(), EXCL);
    }

    /** Nested list items: every 2 columns of leading whitespace (a tab counts 4) indent one step. */
    private static void indent(String leading, float density, int start, SpannableStringBuilder out) {
        int cols = 0;
        for (int i = 0; i < leading.length(); i++) cols += leading.charAt(i) == '\t' ? 4 : 1;
        int level = cols / 2;
        if (level > 0) span(out, new LeadingMarginSpan.Standard(Math.round(level * 16 * density)), start);
    }

    private void inline(String s, MarkdownConfiguration config, SpannableStringBuilder out) {
        int n = s.length();
        int i = 0;
        while (i < n) {
            char c = s.charAt(i);
            int start = out.length();
            if (c == '\\' && i + 1 < n && isPunctuation(s.charAt(i + 1))) {
                out.append(s.charAt(i + 1));
                i += 2;
                continue;
            }
            if (c == '`') {
                int e = s.indexOf('`', i + 1);
                if (e > i + 1) {
                    out.append(s, i + 1, e);
                    span(out, new BackgroundColorSpan(config.getCodeBgColor()), start);
                    span(out, new TypefaceSpan("monospace"), start);
                    i = e + 1;
                    continue;
                }
            }
            if ((c == '*' || c == '_' || c == '~') && i + 1 < n && s.charAt(i + 1) == c) {
                int e = closing(s, i + 2, c, 2);
                if (e > 0) {
                    inline(s.substring(i + 2, e), config, out);
                    span(out, c == '~' ? new StrikethroughSpan() : new StyleSpan(Typeface.BOLD), start);
                    i = e + 2;
                    continue;
                }
            }
            if ((c == '*' || c == '_') && (c == '*' || i == 0 || !Character.isLetterOrDigit(s.charAt(i - 1)))) {
                int e = closing(s, i + 1, c, 1);
                if (e > 0) {
                    inline(s.substring(i + 1, e), config, out);
                    span(out, new StyleSpan(Typeface.ITALIC), start);
                    i = e + 1;
                    continue;
                }
            }
            if (c == '[' || (c == '!' && i + 1 < n && s.charAt(i + 1) == '[')) {
                boolean image = c == '!';
                int open = image ? i + 1 : i;
                int close = s.indexOf(']', open + 1);
                if (close > 0 && close + 1 < n && s.charAt(close + 1) == '(') {
                    int end = s.indexOf(')', close + 2);
                    if (end > 0) {
                        String text = s.substring(open + 1, close);
                        String url = s.substring(close + 2, end).trim();
                        int sp = url.indexOf(' ');
                        if (sp > 0) url = url.substring(0, sp); // drop a "title"
                        if (image) image(text, url, config, out);
                        else link(text, url, config, out);
                        i = end + 1;
                        continue;
                    }
                }
            }
            out.append(c);
            i++;
        }
    }

    /** Index of the closing run of count delimiter chars after from, or -1; the content must not be empty or start with a space. */
    private static int closing(String s, int from, char d, int count) {
        if (from >= s.length() || s.charAt(from) == ' ') return -1;
        for (int e = from + 1; e + count <= s.length(); e++) {
            boolean run = true;
            for (int k = 0; k < count; k++) run &= s.charAt(e + k) == d;
            if (!run || s.charAt(e - 1) == ' ' || s.charAt(e - 1) == '\\') continue;
            // take the last char of a longer run, so ***x*** closes as bold around *x*
            if (e + count < s.length() && s.charAt(e + count) == d) continue;
            if (d == '_' && e + count < s.length() && Character.isLetterOrDigit(s.charAt(e + count))) continue;
            return e;
        }
        return -1;
    }

    private static boolean isPunctuation(char c) {
        return "\\`*_{}[]()#+-.!>~|".indexOf(c) >= 0;
    }

    private void link(String text, String url, MarkdownConfiguration config, SpannableStringBuilder out) {
        int start = out.length();
        inline(text.isEmpty() ? url : text, config, out);
        span(out, new LinkSpan(url, config.getOnLinkClickCallback(), config.getLinkFontColor(),
                config.isShowLinkUnderline()), start);
    }

    /** Shows the image through the configured loader; without one (or when loading fails) shows the alt text. */
    private void image(String alt, String url, MarkdownConfiguration config, SpannableStringBuilder out) {
        MDImageLoader loader = config.getRxMDImageLoader();
        Context context = config.getContext();
        if (loader != null && context != null) {
            try {
                byte[] bytes = loader.loadSync(url);
                Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);
                    d.setBounds(0, 0, config.getDefaultImageWidth(), config.getDefaultImageHeight());
                    int start = out.length();
                    out.append('\uFFFC');
                    span(out, new ImageSpan(d, url), start);
                    return;
                }
            } catch (Exception ignored) {
                // fall through to the alt text
            }
        }
        out.append(alt.isEmpty() ? url : alt);
    }

    /** Link text: configured colour and underline; a tap goes to the link callback (or opens the URL). */
    private static final class LinkSpan extends ClickableSpan {
        private final String url;
        private final OnLinkClickCallback callback;
        private final int color;
        private final boolean underline;

        LinkSpan(String url, OnLinkClickCallback callback, int color, boolean underline) {
            this.url = url;
            this.callback = callback;
            this.color = color;
            this.underline = underline;
        }

        @Override
        public void onClick(View widget) {
            if (callback != null) callback.onLinkClicked(widget, url);
            else new URLSpan(url).onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(underline);
        }
    }

    /** A todo line: drawn in its colour; a tap calls the todo callback and shows the text it returns. */
    private static final class TodoSpan extends ClickableSpan {
        private final OnTodoClickCallback callback;
        private final int color;
        private final String line;
        private final int lineNumber;

        TodoSpan(OnTodoClickCallback callback, int color, String line, int lineNumber) {
            this.callback = callback;
            this.color = color;
            this.line = line;
            this.lineNumber = lineNumber;
        }

        @Override
        public void onClick(View widget) {
            CharSequence result = callback.onTodoClicked(widget, line, lineNumber);
            if (result != null && widget instanceof TextView) ((TextView) widget).setText(result);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    /** Fills the line's width: a centred bar of the given height, or the whole line when height &lt; 0. */
    private static final class LineFill implements LineBackgroundSpan {
        private final int color;
        private final int height;

        LineFill(int color, int height) {
            this.color = color;
            this.height = height;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                                   int bottom, CharSequence text, int start, int end, int lineNumber) {
            int old = paint.getColor();
            Paint.Style oldStyle = paint.getStyle();
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            if (height < 0) {
                canvas.drawRect(left, top, right, bottom, paint);
            } else {
                float mid = (top + bottom) / 2f;
                canvas.drawRect(left, mid - height / 2f, right, mid - height / 2f + height, paint);
            }
            paint.setColor(old);
            paint.setStyle(oldStyle);
        }
    }
}
