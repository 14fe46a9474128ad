/*
 * Saves a Bitmap as a PNG under a Renralix/pics folder, and also holds small helpers for views,
 * RxJava disposables, date strings, URL encoding and drawables. isSaveImage is the public entry
 * point: on API 29 and up it writes through MediaStore, and below that it writes straight to
 * external storage. Both save paths return true only after PNG compression succeeds, and false
 * when an IOException is caught. The object keeps no state, and each date helper builds a new
 * SimpleDateFormat on every call.
 */
package net.renralix.app.commonlibs.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date


object BaseUtils {

    /**
     * Android10之前
     * 保存到外部存储路径
     */
    private fun saveImage(context: Context, image: Bitmap, fileName:String): Boolean {
        // A blank name falls back to the current time in milliseconds, so the file becomes that
        // number followed by .png.
        val filName = if (fileName.isEmpty()) {
            System.currentTimeMillis().toString()
        } else {
            fileName
        }

        val path =
            (Environment.getExternalStorageDirectory().toString() + File.separator + "Renralix"
                    + File.separator
                    + "pics"
                    + File.separator)

        val fos: FileOutputStream
        try {
            val fileF = File(path)
            // 目录不存在创建
            if (!fileF.exists()) {
                // The result of mkdirs is not checked; if the folder still does not exist, opening
                // the stream throws FileNotFoundException, which is caught below and returns
                // false.
                fileF.mkdirs()
            }
            LogUtils.e("File","saveAndGetImage:" + fileF)
            val file = File("$fileF/$filName.png")
            LogUtils.e("File", "filePath:" + file)
            fos = FileOutputStream(file)
            val isSuccess: Boolean
            // The inner finally closes the stream even when compress throws; the stream is flushed
            // only after compress reports success.
            try {
                isSuccess = image.compress(Bitmap.CompressFormat.PNG, 100, fos)
                if (isSuccess) {
                    fos.flush()
                }
            } finally {
                fos.close()
            }
            // When compress returns false, the method returns false before the media scan
            // broadcast is sent.
            if (!isSuccess) {
                return false
            }
            LogUtils.e("File","saveAndGetImage:END")

            // 通知图库更新
            if ( ContextCompat.checkSelfPermission(context,  Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

                // Asks the media scanner to index the new file so it shows in the gallery, but
                // only when WRITE_EXTERNAL_STORAGE is granted.
                context.sendBroadcast( Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            }
            return true
        } catch (e: FileNotFoundException) {
            LogUtils.e("File","FileNotFoundException e.toString: $e")
            e.printStackTrace()
        } catch (e: IOException) {
            LogUtils.e("File","IOException e.toString: $e")
            e.printStackTrace()
        }
        return false
    }

    /**
     * 保存文件，适配Android10
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveImageQ(context: Context, image: Bitmap, fileName: String): Boolean {
        // 保存的时间
        val currentTime = System.currentTimeMillis()
        // DISPLAY_NAME gets no extension here; MediaStore is told the format through the image/png
        // MIME type instead.
        val filName = if (fileName.isEmpty()) {
            currentTime.toString()
        } else {
            fileName
        }

        // 设置保存参数到ContentValues中
        val contentValues = ContentValues()
        // 设置文件目录
        contentValues.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            (Environment.DIRECTORY_DCIM + File.separator + "Renralix" + File.separator + "pics")
        )
        // 设置文件名
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filName)
        // 设置文件类型
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        // 设置创建时间
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTime / 1000)
        // 设置修改时间
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTime / 1000)
        // 24 * 60 * 60 * 1000 (1天之后失效)
        contentValues.put(MediaStore.MediaColumns.DATE_EXPIRES, (currentTime + 24 * 60 * 60 * 1000) / 1000)
        // 设置	IS_PENDING = 1,代表数据还在进行加工处理，这期间，只有本App能够访问到此数据
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
        LogUtils.e("File",""+contentValues[MediaStore.MediaColumns.RELATIVE_PATH].toString())

        // The row is inserted as pending, with times in seconds. Its expiry is one day ahead:
        // 24*60*60*1000 = 86,400,000 ms is added before dividing by 1000.
        val resolver = context.contentResolver
        // 获取ContentResolver操作数据资源的uri地址，此处是为了拿到URI来获取文件输出流
        val insertUri = resolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )

        try {
            // use closes the output stream before the row is updated. A false result from compress
            // becomes an IOException, so it reaches the same catch as stream errors.
            resolver.openOutputStream(insertUri!!).use { os ->
                if (!image.compress(Bitmap.CompressFormat.PNG, 100, os!!)) {
                    throw IOException("Failed to compress")
                }
            }

            // The values are cleared so the update changes only IS_PENDING and DATE_EXPIRES, not
            // the name, path or times set for the insert.
            contentValues.clear()
            // 保存完成之后将IS_PENDING改成0，代表本App已经处理完成，
            // 其它的App这个时候可以访问到这个文件数据了
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            // 清除失效时间
            contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
            // 更新操作
            resolver.update(insertUri, contentValues, null, null)
            // Returns true without checking how many rows the update changed.
            return true
        } catch (e: IOException) {
            LogUtils.e("File",e.message)
        }
        return false
    }


    /**
     * 保存文件
     */
    fun isSaveImage(context: Context, bm: Bitmap, name: String): Boolean {
        // 29 is Android 10 (Q), the first level where saveImageQ may be called.
        return if (Build.VERSION.SDK_INT >= 29) {
            saveImageQ(context, bm, name)
        } else {
            saveImage(context, bm, name)
        }
    }

    /**
     * 将'ビュー'转换成位图
     * @param view 变换目标视图
     * @return 已转换的位图
     */
    fun convertViewToBitmap(view: View):Bitmap{
        // createBitmap throws IllegalArgumentException for a zero width or height, so the view
        // must already be laid out.
        val bitmap=Bitmap.createBitmap(view.width,view.height,Bitmap.Config.ARGB_8888)
        val bitmapCanvas=Canvas(bitmap)
        // The white fill makes transparent parts of the view come out white instead of clear.
        bitmapCanvas.drawColor(Color.WHITE)
        view.draw(bitmapCanvas)

        return bitmap
    }

    fun dispose(disposable: Disposable?) {
        // A null or already disposed Disposable is left alone, so repeated calls are harmless.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }


    fun convertToDate(strDate:String): Date {
        // Parses day-precision text with hours and minutes, using the default locale and time
        // zone; a ParseException is rethrown unchecked as RuntimeException.
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val output: Date
        try {
            output = sdf.parse(strDate)!!
        } catch (e: ParseException) {
            throw RuntimeException(e)
        }
        return output
    }

    fun convertToYMDHm(date:Date): String {
        val sdf: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        return sdf.format(date)
    }

    fun getTimeHms(date: Date): String{
        // Gives a 14-digit string with no separators, down to the second.
        val sdf: DateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        return sdf.format(date)
    }

    /**
     * 转换URL参数，编码
     */
    @JvmStatic
    fun toURLEncoded(paramString: String?): String {
        // A null or empty input is logged and yields an empty string.
        if (paramString == null || paramString == "") {
            LogUtils.d("toURLEncoded", "toURLEncoded error:$paramString")
            return ""
        }
        return try {
            // The text is turned into bytes with the default charset and decoded back as UTF-8,
            // then percent-encoded; URLEncoder turns spaces into plus signs.
            val str = String(paramString.toByteArray(),Charsets.UTF_8)
            URLEncoder.encode(str, "UTF-8")
        } catch (localException: Exception) {
            LogUtils.d("toURLEncoded", "toURLEncoded error:$paramString",localException)
            ""
        }
    }

    fun drawableToBitmap(drawable: Drawable): Bitmap{
        // Any Drawable that is not a BitmapDrawable throws ClassCastException here.
        val bitmapDrawable = drawable as BitmapDrawable
        return bitmapDrawable.bitmap
    }

}
