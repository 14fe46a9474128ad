/*
 * Builds an absolute path for a directory or file in one of four storage areas, chosen by
 * LocalType, and creates the directories it needs on disk. Callers pick a builder subclass, which
 * fixes localType and fills its Pararm. build() wraps that Pararm and a Context in a provider, and
 * create() picks one of the path helpers by localType, appends fileName if it is set and runs
 * mkdirs. External private paths fall back to internal ones when external storage is not usable or
 * the platform gives no directory.
 */
package net.renralix.app.commonlibs.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * Android 文件存储统一工具类
 */
public class FilePathProvider {

    /**
     * 自定义外置目录
     */
    private final static String JCY_EXTERNAL_DIR = "/renralix";

    /**
     * Holds the builder's own Pararm object, not a copy, so setters called on the builder after
     * build() still change what create() returns.
     */
    private Pararm mParam;
    private Context mContext;

    /**
     * Private, so instances come only from the nested builders' build() methods.
     */
    private FilePathProvider(Pararm param, Context mContext) {
        this.mParam = param;
        this.mContext = mContext;
    }


    /**
     * 获取扩展存储目录
     */
    private String getExtrnalPrivatePath() {
        // External storage counts as usable when it is mounted, or when it is not removable
        // (built-in storage), even if the state is not mounted. externaleEnable() uses the same
        // test.
        String state = Environment.getExternalStorageState();
        boolean extrnalEnable = false;
        if (state.equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
            extrnalEnable = true;
        }

        // Returning "" tells create() to retry with getInternalPrivatePath().
        if (mParam.sizeType == SizeType.CACHE) {
            if (extrnalEnable) {
                File file = mContext.getExternalCacheDir();
                // getExternalCacheDir() can return null even when the state check passed, so this
                // falls back to the internal cache directory directly.
                if (file == null) {
                    return mContext.getCacheDir().getAbsolutePath();
                }
                return file.getAbsolutePath();
            }
            return "";
        } else if (mParam.sizeType == SizeType.FILE) {
            if (extrnalEnable) {
                File file = mContext.getExternalFilesDir("");
                if (file == null) {
                    return mContext.getFilesDir().getAbsolutePath();
                } else {
                    return file.getAbsolutePath();
                }
            }
            return "";
        }
        // Reached only when sizeType is null; create() then retries internally, and
        // getInternalPrivatePath() maps a null sizeType to the files directory.
        return "";
    }

    /**
     * 获取内部存储目录
     */
    private String getInternalPrivatePath() {
        if (mParam.sizeType == SizeType.CACHE) {
            File file = mContext.getCacheDir();
            return file.getAbsolutePath();
        } else if (mParam.sizeType == SizeType.FILE) {
            File file = mContext.getFilesDir();
            return file.getAbsolutePath();
        }
        // Reached only for a null sizeType.
        return mContext.getFilesDir().getAbsolutePath();
    }

    /**
     * A null localType matches no branch and falls into the public-directory branch. Returns the
     * path whether or not mkdirs succeeded, because the mkdirs result is ignored.
     */
    public String create() {
        String path;

        if (mParam.localType == LocalType.EXTERNAL) {
            path = getExtrnalPrivatePath();
            // Covers the "" that getExtrnalPrivatePath() returns when external storage is not
            // usable or sizeType is null.
            if (TextUtils.isEmpty(path)) {
                path = getInternalPrivatePath();
            }
        } else if (mParam.localType == LocalType.INTERNAL) {
            path = getInternalPrivatePath();
        } else if (mParam.localType == LocalType.CUSTOM) {
            path = getExternalCustomPath();
        } else {
            path = getExternalPublicPath();
        }

        File realFile;

        // With no fileName the path itself is a directory and is created. With a fileName only the
        // parent directories are made, not the file. For example, fileName "a/b.txt" under the
        // cache directory gives ".../cache/a/b.txt" and creates ".../cache/a".
        if (TextUtils.isEmpty(mParam.fileName)) {
            realFile = new File(path);
            if (!realFile.exists()) {
                realFile.mkdirs();
            }
        } else {
            realFile = new File(path + File.separator + mParam.fileName);
            if (!realFile.getParentFile().exists()) {
                realFile.getParentFile().mkdirs();
            }
        }

        return realFile.getAbsolutePath();
    }

    /**
     * 返回自定义目录路径
     */
    public String getExternalCustomPath() {
        String rootPath;
        if (externaleEnable()) {
            //外部存储可用
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            // In this branch the "/renralix" segment is added here and again on the return line.
            // With the default DOCUMENT the result is "<getDir path>/renralix/renralix/document".
            rootPath = mContext.getDir("renralix", Context.MODE_PRIVATE).getAbsolutePath() + JCY_EXTERNAL_DIR;
        }
        // Resolves to "<external root>/renralix/<customFileType.value>". The default DOCUMENT
        // gives ".../renralix/document". CUSTOM_PATH_1 adds several nested levels, which create()
        // builds with mkdirs().
        return new StringBuilder(rootPath).append(JCY_EXTERNAL_DIR).append(File.separator).append(mParam.customFileType.value).toString();
    }

    /**
     * 返回共有目录路径
     */
    public String getExternalPublicPath() {
        // The fallback ignores publicFileType: every type gives the same "<getDir path>/renralix"
        // directory.
        if (externaleEnable()) {
            //外部存储可用
            return Environment.getExternalStoragePublicDirectory(mParam.publicFileType.value).getAbsolutePath();
        } else {
            return mContext.getDir("renralix", Context.MODE_PRIVATE).getAbsolutePath() + JCY_EXTERNAL_DIR;
        }

    }


    private boolean externaleEnable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || (!Environment.isExternalStorageRemovable());
    }


    public static enum CustomFileType {
        /**
         * Values are relative path segments placed under the "/renralix" directory and may
         * contain separators.
         */
        IMAGE("image"), VIDEO("video"), DOCUMENT("document"), CUSTOM_PATH_1("custom1/dir1/dir2/dir3");

        CustomFileType(String v) {
            this.value = v;
        }

        public String value;
    }

    /**
     * 公有目录
     */
    public static enum PublicFileType {
        DOWNLOADS(Environment.DIRECTORY_DOWNLOADS),
        DCIM(Environment.DIRECTORY_DCIM),
        PICTURES(Environment.DIRECTORY_PICTURES), DOCUMENTS(Environment.DIRECTORY_DOCUMENTS),
        /**
         * Not a top-level public directory but its "Camera" subfolder inside DCIM.
         */
        CAMERA(Environment.DIRECTORY_DCIM + "/Camera");

        PublicFileType(String value) {
            this.value = value;
        }

        public String value;
    }

    /**
     * 本地存储类型
     */
    public static enum LocalType {
        /**
         * 内部本地存储目录
         */
        INTERNAL,
        /**
         * 外部存储目录
         */
        EXTERNAL,
        /**
         * 自定义目录,在外部存储中生成
         */
        CUSTOM,
        /**
         * 共有目录
         */
        PUBLIC
    }

    /**
     * 存储目录大小
     */
    public static enum SizeType {
        CACHE,//缓存
        FILE;//文件
    }

    /**
     * The defaults select the external cache directory with no file name, the result of a builder
     * that only calls build().
     */
    public static class Pararm {
        public LocalType localType = LocalType.EXTERNAL;
        public SizeType sizeType = SizeType.CACHE;
        public CustomFileType customFileType = CustomFileType.DOCUMENT;
        public PublicFileType publicFileType = PublicFileType.DOWNLOADS;
        public String fileName = "";
    }

    /**
     * The private constructor means only classes nested in FilePathProvider can extend this. Every
     * build() hands the same param object to the provider, so calling build() twice gives
     * providers that share settings.
     */
    public abstract static class BaseBuilder {
        public final Pararm param = new Pararm();

        private BaseBuilder() {
        }

        public abstract FilePathProvider build(Context context);

        public abstract BaseBuilder setFileName(String fileName);
    }

    /**
     * Only sizeType matters for this type; customFileType and publicFileType are not read on the
     * external private path.
     */
    public static class ExternalPrivateBuilder extends BaseBuilder {

        public ExternalPrivateBuilder() {
            super();
            param.localType = LocalType.EXTERNAL;
        }

        @Override
        public ExternalPrivateBuilder setFileName(String fileName) {
            param.fileName = fileName;
            return this;
        }

        @Override
        public FilePathProvider build(Context context) {
            return new FilePathProvider(param, context);
        }

        public ExternalPrivateBuilder setSizeType(SizeType sizeType) {
            param.sizeType = sizeType;
            return this;
        }
    }


    /**
     * sizeType has no effect here; only publicFileType and fileName reach the result.
     */
    public static class ExternalPublicBuilder extends BaseBuilder {

        public ExternalPublicBuilder() {
            super();
            param.localType = LocalType.PUBLIC;
        }

        @Override
        public ExternalPublicBuilder setFileName(String fileName) {
            param.fileName = fileName;
            return this;
        }

        @Override
        public FilePathProvider build(Context context) {
            return new FilePathProvider(param, context);
        }

        public ExternalPublicBuilder setFileType(PublicFileType fileType) {
            param.publicFileType = fileType;
            return this;
        }
    }

    /**
     * Only customFileType and fileName reach the result of getExternalCustomPath().
     */
    public static class ExternalCustomBuilder extends BaseBuilder {

        public ExternalCustomBuilder() {
            super();
            param.localType = LocalType.CUSTOM;
        }

        @Override
        public ExternalCustomBuilder setFileName(String fileName) {
            param.fileName = fileName;
            return this;
        }

        @Override
        public FilePathProvider build(Context context) {
            return new FilePathProvider(param, context);
        }

        public ExternalCustomBuilder setFileType(CustomFileType fileType) {
            param.customFileType = fileType;
            return this;
        }
    }

    /**
     * sizeType picks between the internal cache and files directories.
     */
    public static class InternalPrivateBuilder extends BaseBuilder {
        public InternalPrivateBuilder() {
            super();
            param.localType = LocalType.INTERNAL;
        }

        @Override
        public InternalPrivateBuilder setFileName(String fileName) {
            param.fileName = fileName;
            return this;
        }

        @Override
        public FilePathProvider build(Context context) {
            return new FilePathProvider(param, context);
        }

        public InternalPrivateBuilder setSizeType(SizeType sizeType) {
            param.sizeType = sizeType;
            return this;
        }
    }
}
