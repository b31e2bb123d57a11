package com.ixtalix.module.chat.util;

import android.os.Environment;

/**
 * 存储卡相关
 */
public class FileHelper {

    /**
     * True when external storage is mounted for reading and writing.
     */
    public static boolean isSdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
