/*
 * Decodes a Base64 string into a bitmap and saves it as a PNG in the shared image collection under
 * DCIM through MediaStore. The row is inserted as pending with an expiry a day ahead. The bitmap
 * is then compressed into the stream the resolver opens for that row, and only after that is the
 * pending flag cleared and the expiry removed. An IOException, including one raised for a bitmap
 * that failed to decode or compress, is logged instead of thrown.
 */
package net.renralix.app.commonlibs.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException
import java.util.Base64

class ImageUtils {

    companion object {

        /**
         * 保存base64图片
         * @param context Context
         * @param base64String String
         * @param fileName String
         */
        fun saveBase64AsImage(context: Context, base64String: String, fileName: String) {
            val bytes = Base64.getDecoder().decode(base64String)
            // Null when the bytes are not a decodable image; the check at compress time turns that
            // into the logged IOException.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

            // One timestamp serves as the fallback file name and, divided by 1000, as every
            // seconds-based date column.
            val currentTimeMillis = System.currentTimeMillis()

            //文件名
            val displayName = if (fileName.isEmpty()) currentTimeMillis.toString()
            else fileName
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Renralix" + File.separator + "pics")
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")

                //添加时间（秒）
                put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis / 1000)

                //文件最后修改时间
                put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeMillis / 1000)

                // 24小时
                put(MediaStore.Images.ImageColumns.DATE_EXPIRES, (currentTimeMillis + 24 * 60 * 60 * 1000) / 1000)

                //未完成
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }


            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            //保存图片
            try {
                resolver.openOutputStream(uri!!).use { out ->
                    if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out!!)) {
                        throw IOException("Failed to compress")
                    }
                }

                //完成写入
                contentValues.clear()
                // Clearing the pending flag makes the finished image visible, and nulling the
                // expiry keeps the system from removing it after the day set above.
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)

                //有效时间设为空
                contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
                resolver.update(uri, contentValues, null, null)
            } catch (e: IOException) {
                LogUtils.e("File", e.message)
            }

        }
    }
}
