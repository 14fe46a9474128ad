/*
 * Wraps the PictureSelector library to open an image gallery in single-pick, crop or multi-pick
 * modes, and to preview images, all with a fixed dark UI style. A lazily created single instance
 * keeps the style objects. Each open method calls initPictureSelect(), which rebuilds those styles
 * from the activity and returns a pre-configured selection model; the caller then sets counts and
 * crop options and calls forResult(). Results go through MyResultCallback, which logs every item
 * and passes non-empty lists to an OnResultSelectListener. openPicturePreview() reuses uiStyle
 * from the last initPictureSelect() call, so before any selection has been opened it passes a null
 * style.
 */
package net.renralix.app.commonlibs.utils.views;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.List;

import net.renralix.app.commonlibs.R;
import net.renralix.app.commonlibs.base.actions.ToastAction;
import net.renralix.app.commonlibs.utils.GlideEngine;
import net.renralix.app.commonlibs.utils.LogUtils;

public class PictureSelectUtils implements ToastAction {

    /**
     * Created on the first getInstance() call and kept for the life of the process, together with
     * the style objects it holds.
     */
    private static PictureSelectUtils instance;
    public static boolean isVideoPublish = false;
    /**
     * These three style objects are replaced on every initDefaultStyle() call.
     */
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private PictureSelectorUIStyle uiStyle;
    private PictureCropParameterStyle mCropParameterStyle;

    public static PictureSelectUtils getInstance() {
        if (instance == null) {
            instance = new PictureSelectUtils();
        }
        return instance;
    }

    private PictureSelectUtils() {

    }


    /**
     * Builds new style objects on each call instead of reusing earlier ones. The context is only
     * used to resolve colour resources for the crop style.
     */
    private void initDefaultStyle(Context mContext) {

        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        uiStyle = new PictureSelectorUIStyle();
        uiStyle.isNewSelectStyle = true;
        uiStyle.picture_statusBarBackgroundColor = Color.parseColor("#393a3e");
        uiStyle.picture_container_backgroundColor = Color.parseColor("#000000");
        uiStyle.picture_switchSelectNumberStyle = true;
        uiStyle.picture_navBarColor = Color.parseColor("#393a3e");
        uiStyle.picture_check_style = R.drawable.selector_pic_selector_bg;
        uiStyle.picture_top_leftBack = R.drawable.picture_icon_close;
        uiStyle.picture_top_titleRightTextColor = new int[]{Color.parseColor("#53575e"), Color.parseColor("#FFFFFF")};
        uiStyle.picture_top_titleRightTextSize = 14;
        uiStyle.picture_top_titleTextSize = 18;
        uiStyle.picture_top_titleArrowUpDrawable = R.drawable.picture_icon_wechat_up;
        uiStyle.picture_top_titleArrowDownDrawable = R.drawable.picture_icon_wechat_down;
        uiStyle.picture_top_titleTextColor = Color.parseColor("#FFFFFF");
        uiStyle.picture_top_titleBarBackgroundColor = Color.parseColor("#393a3e");
        uiStyle.picture_top_titleAlbumBackground = R.drawable.picture_album_bg;
        uiStyle.picture_album_textSize = 16;
        uiStyle.picture_album_backgroundStyle = R.drawable.picture_item_select_bg;
        uiStyle.picture_album_textColor = Color.parseColor("#4d4d4d");
        uiStyle.picture_album_checkDotStyle = R.drawable.picture_orange_oval;
        uiStyle.picture_bottom_previewTextSize = 16;
        uiStyle.picture_bottom_previewTextColor = new int[]{Color.parseColor("#9b9b9b"), Color.parseColor("#FFFFFF")};
        uiStyle.picture_bottom_preview_editorTextSize = 16;
        uiStyle.picture_bottom_preview_editorTextColor = Color.parseColor("#FFFFFF");
        uiStyle.picture_bottom_completeTextColor = new int[]{Color.parseColor("#9b9b9b"), Color.parseColor("#FA632D")};
        // Color.parseColor reads eight hex digits as #AARRGGBB, so F2 gives the same grey as the
        // title bar at about 95% opacity.
        uiStyle.picture_bottom_barBackgroundColor = Color.parseColor("#F2393a3e");
        uiStyle.picture_adapter_item_camera_backgroundColor = Color.parseColor("#999999");
        uiStyle.picture_adapter_item_camera_textColor = Color.parseColor("#FFFFFF");
        uiStyle.picture_adapter_item_camera_textSize = 14;
        uiStyle.picture_adapter_item_camera_textTopDrawable = R.drawable.picture_icon_camera;
        uiStyle.picture_adapter_item_textSize = 12;
        uiStyle.picture_adapter_item_textColor = Color.parseColor("#FFFFFF");
        uiStyle.picture_adapter_item_video_textLeftDrawable = R.drawable.picture_icon_video;
        uiStyle.picture_adapter_item_audio_textLeftDrawable = R.drawable.picture_icon_audio;
        uiStyle.picture_bottom_originalPictureTextSize = 14;
        uiStyle.picture_bottom_originalPictureCheckStyle = R.drawable.picture_original_wechat_checkbox;
        uiStyle.picture_bottom_originalPictureTextColor = Color.parseColor("#FFFFFF");
        uiStyle.picture_top_titleRightTextDefaultBackground = R.drawable.picture_send_button_default_bg;
        uiStyle.picture_top_titleRightTextNormalBackground = R.drawable.picture_send_button_bg;

        //所有多图选择相关数量字符
        uiStyle.isCompleteReplaceNum = true;
        uiStyle.picture_top_titleRightDefaultText = R.string.picture_send;
        uiStyle.picture_top_titleRightNormalText = R.string.picture_cancel;
        uiStyle.picture_bottom_previewDefaultText = R.string.picture_preview;
        uiStyle.picture_bottom_previewNormalText = R.string.picture_preview_num;
        uiStyle.picture_bottom_completeDefaultText = R.string.picture_please_select;
        uiStyle.picture_bottom_completeNormalText = R.string.picture_completed;
        uiStyle.picture_adapter_item_camera_text = R.string.picture_take_picture;
        //多图选择未压缩和已压缩相关数量字符
        uiStyle.picture_bottom_selectedText = R.string.picture_select;
        uiStyle.picture_bottom_selectedCheckStyle = R.drawable.picture_wechat_select_cb;
        uiStyle.picture_bottom_selectedTextColor = Color.parseColor("#FFFFFF");
        uiStyle.picture_bottom_selectedTextSize = 16;
        //其他一些属性
        uiStyle.picture_bottom_gallery_backgroundColor = Color.parseColor("#F2393a3e");
        uiStyle.picture_bottom_gallery_dividerColor = Color.parseColor("#666666");
        uiStyle.picture_bottom_gallery_frameBackground = R.drawable.picture_preview_gallery_border_bg;

        // The last argument reads picture_statusBarChangeTextColor, which is not set above, so it
        // is whatever default the new PictureSelectorUIStyle holds.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(mContext, R.color.picture_color_grey),
                ContextCompat.getColor(mContext, R.color.picture_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(mContext, R.color.color_ffffff),
                uiStyle.picture_statusBarChangeTextColor);

    }

    /**
     * chooseMode is a PictureMimeType value such as ofImage(). selectedPics is passed to
     * selectionData() so earlier picks show as already selected; the single-pick methods pass
     * null. Callers chain more options onto the returned model, and a later call to the same
     * option replaces the one set here, as with isCompress() and hideBottomControls().
     */
    private PictureSelectionModel initPictureSelect(Activity activity, int chooseMode, List<LocalMedia> selectedPics) {

        // Must run before the chain below, because setPictureUIStyle(), setPictureCropStyle() and
        // setPictureWindowAnimationStyle() read the fields it fills.
        initDefaultStyle(activity);

        PictureSelectionModel stylePictureSelect =
                PictureSelector.create(activity)
                        .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .isUseCustomCamera(false);

        return stylePictureSelect.isPageStrategy(true)//分页模式
                .setPictureUIStyle(uiStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)//裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .setRecyclerAnimationMode(-1)//列表动画效果
                .isWithVideoImage(true)//类型相同支持 图片+视频 混选
                .isMaxSelectEnabledMask(true)
                .imageSpanCount(4)
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//相册列表方向
                .isOriginalImageControl(true)
                .selectionMode(2)// 多选
                .isSingleDirectReturn(true)
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .hideBottomControls(true)
                .isGif(true)// 是否显示gif图片
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionData(selectedPics);

    }

    /**
     * ====================================
     * 打开相册，预览图片
     * ====================================
     */
    public void openPicturePreview(Activity activity, int pos, List<LocalMedia> pic) {
        // pos is the index in pic of the item to show first. uiStyle is whatever the last
        // initPictureSelect() left, not rebuilt here.
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .setPictureUIStyle(uiStyle)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .openExternalPreview(pos, pic);
    }

    /**
     * 单选，不裁剪
     */
    public void openPictureSelectSingle(Activity activity, OnResultSelectListener mCallBackListener) {
        // Passes null as the pre-selection because a single pick starts empty.
        initPictureSelect(activity, PictureMimeType.ofImage(), null)
                .maxSelectNum(1)
                .minSelectNum(1)
                .isEnableCrop(false)
                .isCompress(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(new MyResultCallback(mCallBackListener));
    }

    /**
     * 单选——>裁剪 圆
     */
    public void openPictureSelectWithCropCircle(Activity activity, OnResultSelectListener mCallBackListener) {
        // Crops with a circular dimmed overlay and neither frame nor grid; freeStyleCropEnabled
        // lets the user resize the crop area.
        initPictureSelect(activity, PictureMimeType.ofImage(), null)
                .maxSelectNum(1)
                .minSelectNum(1)
                .isEnableCrop(true)
                .isCompress(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(new MyResultCallback(mCallBackListener));
    }

    /**
     * 单选——>裁剪  矩形
     */
    public void openPictureSelectWithCropRectangle(Activity activity, OnResultSelectListener mCallBackListener) {
        // Starts the crop box at 16:9, but freeStyleCropEnabled lets the user drag it to other
        // shapes.
        initPictureSelect(activity, PictureMimeType.ofImage(), null)
                .maxSelectNum(1)  //设置选择数量
                .minSelectNum(1)   //最小选择数量
                .isEnableCrop(true)  //单选裁剪
                .isCompress(true)   //是否压缩
                .withAspectRatio(16, 9)   //裁剪比例
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)          //裁剪框可拖拽
                .circleDimmedLayer(false)        //非圆形裁剪
                .showCropFrame(true)//显示可拖动裁剪框
                .showCropGrid(true)//显示虚线裁剪网格
                .forResult(new MyResultCallback(mCallBackListener));
    }


    /**
     * 多图片选择
     */
    public void openPictureSelectWithImage(Activity activity, int maxNum, List<LocalMedia> pic, OnResultSelectListener mCallBackListener) {
        // pic is shown pre-selected and counts toward maxNum; minSelectNum(1) requires at least
        // one item before completing.
        initPictureSelect(activity, PictureMimeType.ofImage(), pic)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)//最大选择数量
                .minSelectNum(1)
                .isEnableCrop(false)
                .isCompress(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(new MyResultCallback(mCallBackListener));
    }

    /**
     * 获得图片选择器效果后的图片地址，如果已压缩则返回压缩地址
     */
    public String getResultPath(LocalMedia media) {
        // Prefers the most processed file. Cut but not compressed gives the cut path; any
        // compressed item, cut or not, gives the compressed path. Otherwise it uses the Android Q
        // copy path when it is non-empty, else the original path. For example, isCut true and
        // isCompressed true gives getCompressPath().
        if (media.isCut() && !media.isCompressed()) {
            return media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            return media.getCompressPath();
        } else {
            return TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
        }
    }

    /**
     * Adapts the library's result callback to OnResultSelectListener; the listener may be null.
     */
    public static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        public final OnResultSelectListener listener;

        public MyResultCallback(OnResultSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logging runs for every item before the empty check, so it happens even when the
            // listener is not called.
            for (LocalMedia media : result) {
                LogUtils.i("是否压缩:" + media.isCompressed());
                LogUtils.i("压缩:" + media.getCompressPath());
                LogUtils.i("原图:" + media.getPath());
                LogUtils.i("是否裁剪:" + media.isCut());
                LogUtils.i("裁剪:" + media.getCutPath());
                LogUtils.i("是否开启原图:" + media.isOriginal());
                LogUtils.i("原图路径:" + media.getOriginalPath());
                LogUtils.i("Android Q 特有Path:" + media.getAndroidQToPath());
                LogUtils.i("宽高: " + media.getWidth() + "x" + media.getHeight());
                LogUtils.i("Size: " + media.getSize());
            }

            // An empty result list is dropped, so the listener is never called with an empty list.
            if (result.size() == 0) {
                return;
            }

            if (listener != null) {
                listener.onResult(result);
            }
        }


        /**
         * Cancel is not forwarded, so the listener hears nothing when the user backs out.
         */
        @Override
        public void onCancel() {

        }
    }


    /**
     * Called only with non-empty result lists, and never on cancel.
     */
    public interface OnResultSelectListener {
        void onResult(List<LocalMedia> result);
    }
}
