// Stand-in for com.yydcdut.markdown (not served by any registry here): a small working replacement written from the app's calls.
package com.yydcdut.markdown.loader;

import java.io.IOException;

/** Fetches the bytes of an image named in ![alt](url). Called synchronously while parsing. */
public interface MDImageLoader {
    byte[] loadSync(String url) throws IOException;
}
