package com.sytelor.business.callback;

import java.io.File;

/**
 * Download listener; onAccept receives the requested url before any progress arrives.
 */
public interface DownloadCallback {
    void onAccept(String url);

    /**
     * 下载完成回调
     *
     * @param path 文件路径
     */
    void onComplete(String path);

    /**
     * 下载进度回调
     *
     * @param currentLength 当前下载长度
     * @param totalLength   总长度
     */
    void onProgress(long currentLength, long totalLength);

    /**
     * 失败回调
     *
     * @param e 异常信息
     */
    void onError(String e);

    /**
     * Receives the downloaded File, while onComplete reports only a path string.
     */
    void onSuccess(File file);
}
