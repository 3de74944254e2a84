/*
 * Wraps the system DownloadManager to fetch a file by URL into the app's external Downloads
 * directory, and reports progress, failure and completion to one DownloadListener. The constructor
 * registers a content observer on the downloads provider and a receiver for the completion
 * broadcast, so destroy must be called to unregister them. startDownload enqueues a request, keeps
 * its id in mDownloadId and records the url-to-id pair through DownloadDbManager. Each provider
 * change then leads to changeDownloadStatus. The completion broadcast leads to onCompleteListener,
 * which reports success only when the file on disk matches the size DownloadManager recorded.
 */
package com.norvidor.doctor.service;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.welveto.utils.LOG;
import com.norvidor.doctor.provider.DownloadDbManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;

import norvidor.IoUtils;

/**
 * DownloadManager 为系统提供的用于下载大文件的服务。使用DownloadManager进行下载，并且将下载任务加入到下载队列中。
 * 下载任务由系统来进行管理，包括重试下载失败的链接和在网络变化的情况下暂停和恢复下载等。
 */
public class DownloadHelper {

    /**
     * Observed with descendants included, so a change to any row under this URI triggers
     * DownloadChangeObserver, not only a change to the row for mDownloadId.
     */
    public final static Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

    /**
     * Id that changeDownloadStatus queries; it is set by startDownload or changeDownloadUrl and
     * stays zero until one of them runs.
     */
    private long mDownloadId;
    DownloadManager mDownloadManager;
    private Context mContext;
    DownloadChangeObserver mDownloadChangeObserver;
    DownloadCompleteReceiver mDownloadCompleteReceiver;
    /**
     * URL passed to the listener; completion matching looks up the id stored for it in the
     * database rather than using mDownloadId.
     */
    private String mCurUrl;
    DownloadListener mDownloadListener;

    public DownloadHelper(Context context) {
        this.mContext = context;
        init(context);
    }

    /**
     * Points the helper at a download started earlier, so later status changes query this id and
     * report under this url; nothing is enqueued.
     */
    public void changeDownloadUrl(String url, long downloadId){
        this.mCurUrl = url;
        this.mDownloadId = downloadId;
    }

    public static String getFileName(String url){
        if(TextUtils.isEmpty(url))
            return "";
        Uri urlUri = Uri.parse(url);
        String path = urlUri.getPath();
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Undoes the two registrations made in init; it should run once when the helper is no longer
     * needed.
     */
    public void destroy(){
        if(mDownloadChangeObserver != null){
            mContext.getContentResolver().unregisterContentObserver(mDownloadChangeObserver);
        }
        if(mDownloadCompleteReceiver != null){
            mContext.unregisterReceiver(mDownloadCompleteReceiver);
        }
    }

    private void init(Context context){
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The handler on the main looper makes onChange, and so changeDownloadStatus and
        // onDownloading, run on the main thread.
        mDownloadChangeObserver = new DownloadChangeObserver(new Handler(Looper.getMainLooper()),this);
        mDownloadCompleteReceiver = new DownloadCompleteReceiver(this);
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.registerReceiver(mDownloadCompleteReceiver, intentFilter);
        context.getContentResolver().registerContentObserver(CONTENT_URI, true, mDownloadChangeObserver);
    }

    // 文件是否在下载中
    public boolean isDownloading(long downloadId){
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = mDownloadManager.query(query);
        if (cursor != null &&cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            cursor.close();
            // Only STATUS_RUNNING counts; pending, paused, failed or finished downloads and ids
            // with no row all give false.
            return DownloadManager.STATUS_RUNNING == status;
        }
        if(cursor != null){
            cursor.close();
        }
        return false;
    }

    /**
     * 根据下载的id查询下载文件的大小
     */
    private int queryFileSize(long downloadId){
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = mDownloadManager.query(query);
        if(cursor != null && cursor.moveToFirst()){
            // An id with no matching row gives 0, which a non-empty file on disk will not match.
            int size = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            cursor.close();
            return size;
        }
        if(cursor != null){
            cursor.close();
        }
        return 0;
    }

    /**
     * 判断某个下载文件是否已经存在
     */
    public boolean isFileExits(String url, long downloadId){
        // Looks in the same directory and under the same name that startDownload gives the
        // request, so a file counts only if it sits where DownloadManager was told to write it.
        final String fileName = getFileName(url);
        final File file = new File(getDownLoadPath(), fileName);
        if (file.exists() && file.isFile()){
            int queryFileSize = queryFileSize(downloadId);
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                long size = fileInputStream.getChannel().size();
                // An exact size match counts as complete: a 1048576-byte file is accepted only if
                // DownloadManager also reports 1048576 total bytes.
                if (queryFileSize == size){
                    return true;
                } else {
                    // A file of the wrong size is deleted on a separate thread while the method
                    // goes on to return false, so the delete can finish after the return.
                    new Thread() {
                        @Override
                        public void run() {
                            if (!file.delete()) {
                                LOG.d("Test", "delete failed");
                            }
                        }
                    }.start();
                }
            } catch (FileNotFoundException e){
            } catch (IOException e){
            } catch (Exception e){
            } finally {
                // Runs on every path, including the early true return, so the stream is closed
                // before the result is handed back; any exception above falls through to false.
                IoUtils.closeSilently(fileInputStream);
            }
        }
        return false;
    }

    // 开始下载文件
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void startDownload(String url){
        // Without mounted external storage it only shows a toast, leaving mDownloadId, mCurUrl and
        // the database unchanged.
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            Toast.makeText(mContext,"无法操作SD卡",Toast.LENGTH_LONG).show();
            return;
        }
        this.mCurUrl = url;
        Uri downurI = Uri.parse(url);
        DownloadManager.Request req = new DownloadManager.Request(downurI);
        // The MIME type comes from the URL's extension; for an unknown extension the lookup yields
        // null.
        String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(mCurUrl));
        req.setMimeType(mimeString);
        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        // With the notification hidden, progress is visible only through the listener.
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        String fileName = getFileName(url);
        // Writes to the app-specific external Downloads folder that getDownLoadPath returns, named
        // by getFileName, so two URLs with the same last path segment target the same file name.
        req.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, fileName );
        // enqueue returns the id that changeDownloadStatus polls; storing it with the url lets
        // queryDownloadId find it later for the completion check and exitDownload.
        mDownloadId = mDownloadManager.enqueue(req);
        //将url和downloadId添加到数据库
        DownloadDbManager.insertData(mContext, url, mDownloadId);
    }

    // 下载过程中监听下载状态
    private void changeDownloadStatus(){
        // Called on every provider change, but reads status and byte counts for mDownloadId only.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mDownloadId);
        Cursor c = mDownloadManager.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    int downloadState = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    int totalIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    int currentIndex = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    int total = c.getInt(totalIndex);
                    int current = c.getInt(currentIndex);
                    switch (downloadState){
                        // Success is left to the completion broadcast, which also verifies the
                        // file size.
                        case DownloadManager.STATUS_SUCCESSFUL:
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            if(mDownloadListener != null){
                                // Byte counts come from the current row as int, for example
                                // current 524288 of total 1048576 at the halfway point.
                                mDownloadListener.onDownloading(mCurUrl, current, total);
                            }
                            break;
                        case DownloadManager.STATUS_FAILED:
                            // The failed entry is removed from DownloadManager before the listener
                            // is told, so it no longer shows up in later queries.
                            mDownloadManager.remove(mDownloadId);
                            if(mDownloadListener != null){
                                mDownloadListener.onDownloadFailed();
                            }
                            break;
                        default:

                            break;
                    }
                }
            } finally {
                c.close();
            }
        }
        if(c != null){
            c.close();
        }
    }

    /**
     * Called only when the broadcast's id matches the id stored for mCurUrl, and checks that id.
     * Completion is reported only if the file size matches.
     */
    private void onCompleteListener(){
        if(mDownloadListener != null){
            // Uses the id recorded for mCurUrl rather than mDownloadId, the same id the receiver
            // has just matched against the broadcast.
            long downLoadId = queryDownloadId(mCurUrl);
            // A missing file or one of the wrong size gives no callback at all, neither complete
            // nor failed.
            if (isFileExits(mCurUrl, downLoadId)) {
                mDownloadListener.onDownloadComplete(mCurUrl);
            }
        }
    }

    public String getDownLoadPath(){
        // Same directory that startDownload targets, so isFileExits finds the files it wrote.
        return mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    // 从数据库查询url对应的DownloadManager下载ID
    public long queryDownloadId(String url){
        return DownloadDbManager.findDownloadId(mContext, url);
    }

    // 外部调用，取消正在进行的下载
    public void exitDownload(String url){
        long downLoadId = queryDownloadId(url);
        // -1 is treated as no recorded download; only a running download is removed, so pending or
        // paused ones stay queued.
        if(downLoadId != -1 && isDownloading(downLoadId)){
            mDownloadManager.remove(downLoadId);
        }
    }

    public void setDownloadListener(DownloadListener downloadListener){
        // Holds a single listener: a new call replaces the previous one, and null stops all
        // callbacks.
        this.mDownloadListener = downloadListener;
    }

    // 监听下载状态的变化
    public static class DownloadChangeObserver extends ContentObserver {

        /**
         * Weak, so the registered observer does not keep the helper alive; once the helper is
         * collected, onChange does nothing.
         */
        private WeakReference<DownloadHelper> reference;

        public DownloadChangeObserver(Handler handler, DownloadHelper helper) {
            super(handler);
            this.reference = new WeakReference<DownloadHelper>(helper);
        }

        @Override
        public void onChange(boolean selfChange) {
            DownloadHelper helper = reference.get();
            if(helper != null){
                notifyDownloadStatusChanged(helper);
            }
        }
    }

    // 监听下载完成的广播接收器
    public static class DownloadCompleteReceiver extends BroadcastReceiver {

        /**
         * Weak for the same reason as in DownloadChangeObserver.
         */
        private WeakReference<DownloadHelper> reference;

        public DownloadCompleteReceiver(DownloadHelper helper) {
            this.reference = new WeakReference<DownloadHelper>(helper);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // completedId falls back to -1 when the extra is absent; only a broadcast whose id
            // equals the one stored for mCurUrl is passed on, so other downloads are ignored.
            if(action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){
                DownloadHelper helper = reference.get();
                long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if(helper != null && completedId == helper.queryDownloadId(helper.mCurUrl)){
                    notifyDownloadComplete(helper);
                }
            }
        }
    }

    /**
     * Static bridges that let the nested observer and receiver reach the helper's private
     * handlers.
     */
    public static void notifyDownloadStatusChanged(DownloadHelper helper){
        helper.changeDownloadStatus();
    }

    public static void notifyDownloadComplete(DownloadHelper helper){
        helper.onCompleteListener();
    }
}
