/*
 * Downloads a zip archive with OkHttp on an IO coroutine, saves it as web.zip in the destination
 * directory, then extracts every entry there with zip4j. Dialog progress jumps to 50 after the
 * download and rises toward 100 as entries are extracted. Afterwards the zip and any
 * check_file.txt are deleted. On success or any exception, the dialog is dismissed on the main
 * thread and the callback receives a status message.
 */
package net.renralix.app.commonlibs.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import net.renralix.app.commonlibs.utils.views.dialog.DownloadDialog
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadAndUnzipTask(
    private val destinationPath: String,
    private val fileUrl: String
) {
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    fun execute(downloadDialog: DownloadDialog, completionCallback: (String) -> Unit) {
        coroutineScope.launch {
            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(fileUrl).build()
                val response = withContext(Dispatchers.IO) {
                    client.newCall(request).execute()
                }

                if (!response.isSuccessful) {
                    response.close()
                    // The body is closed before throwing; the catch below turns this into a
                    // failure message that includes the HTTP status.
                    throw IOException("Unexpected code ${response.code}")
                }

                val zipFile = File("$destinationPath/web.zip")
                val outputStream = FileOutputStream(zipFile)
                // The whole body is buffered in memory by bytes() before it is written.
                outputStream.use { it.write(response.body?.bytes()) }

                // 下载完成，进度到一半
                withContext(Dispatchers.Main) {
                    downloadDialog.updateProgress(50)
                }

                // 解压
                val zip = ZipFile(zipFile)

                val fileHeaders = zip.fileHeaders
                val totalFiles = fileHeaders.size
                var processedFiles = 0

                // Progress uses integer division. With 4 entries it reads 62, 75, 87 and then 100.
                // An empty archive skips the loop, so there is no division by zero.
                for (fileHeader in fileHeaders) {
                    processedFiles++

                    // 更新进度
                    val progress = 50 + (processedFiles * 50 / totalFiles)
                    downloadDialog.updateProgress(progress)

                    // 确保文件或目录的完整路径
                    val outFile = File(destinationPath, fileHeader.fileName)

                    // 创建必要的目录
                    if (!outFile.parentFile!!.exists()) {
                        outFile.parentFile!!.mkdirs()
                    }

                    // 解压文件或目录
                    zip.extractFile(fileHeader, destinationPath)
                }

                // 删除ZIP文件
                zipFile.delete()

                // deleteRecursively removes this path whether the archive extracted it as a file
                // or as a directory.
                val checkFile = File(destinationPath, "check_file.txt")
                checkFile.deleteRecursively()

                withContext(Dispatchers.Main) {
                    downloadDialog.dismiss()
                    completionCallback("下载并解压成功")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    downloadDialog.dismiss()
                    completionCallback("下载或解压失败: ${e.message}")
                    LogUtils.e("未知错误:","${e.message?:"无详细信息"}")
                }

            }
        }
    }
}
