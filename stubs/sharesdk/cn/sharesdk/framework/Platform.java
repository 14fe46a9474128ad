// Stand-in for cn.sharesdk (ShareSDK, a service not rebuilt here): a plain stand-in that lets the app's calls run, written from those calls.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * A share target. {@link #share} logs what it would share and then answers the listener as a
 * phone without the target app does: onError, saying the WeChat client is not installed.
 */
public class Platform {

    /** The action code passed to the listener for a share. */
    public static final int ACTION_SHARE = 9;

    private static final String TAG = "ShareSDK";

    private final String name;
    private PlatformActionListener platformActionListener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    public void share(ShareParams params) {
        Log.i(TAG, "share to " + name + ": " + params);
        PlatformActionListener listener = platformActionListener;
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException(
                    "WechatClientNotExistException: the WeChat client is not installed, cannot share to " + name));
        }
    }

    /** What to share. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private int shareType;
        private Bitmap imageData;
        private String imagePath;
        private String imageUrl;

        public ShareParams() {
        }

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

        @Override
        public String toString() {
            return "ShareParams{title=" + title + ", text=" + text + ", url=" + url
                    + ", shareType=" + shareType
                    + ", imageData=" + (imageData == null ? "null" : imageData.getWidth() + "x" + imageData.getHeight())
                    + ", imagePath=" + imagePath + ", imageUrl=" + imageUrl + '}';
        }
    }
}
