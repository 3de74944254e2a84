/*
 * Callbacks through which DownloadHelper reports progress, completion and failure.
 */
package com.norvidor.doctor.service;

public interface DownloadListener {

    void onDownloading(String url, int currentSize, int totalSize);

    void onDownloadComplete(String url);

    void onDownloadFailed();
}
