package net.renralix.app.commonlibs.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import net.renralix.app.commonlibs.R

class GlideUtil private constructor() {

    /**
     * The private constructor blocks normal creation; this throw also stops instantiation through
     * reflection.
     */
    init {
        throw IllegalStateException("Utility class")
    }

    companion object {

        /**
         * 头像默认处理
         * @param context Context
         * @param url String?
         * @param view ImageView
         */
        fun loadAvatarDefault(context: Context, url: String?, view: ImageView) {
            // A null or failing url still ends with the default avatar, because the error drawable
            // covers both cases.
            Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .into(view)
        }

        /**
         * 图片默认加载
         * @param context Context
         * @param url String?
         * @param view ImageView
         */
        fun loadImageDefault(context: Context, url: String?, view: ImageView) {
            // A null or empty url returns without touching the view, so a reused ImageView keeps
            // whatever it showed before.
            if(TextUtils.isEmpty(url)) return
            Glide.with(context)
                .load(url)
                .into(view)
        }

        /**
         * 加载本地图片
         * @param context Context
         * @param resourceId Int?
         * @param view ImageView
         */
        @JvmStatic
        fun loadImageLocal(context: Context, resourceId: Int?, view: ImageView) {
            Glide.with(context)
                .load(resourceId)
                .into(view)
        }
    }
}
