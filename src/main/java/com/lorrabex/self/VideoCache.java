/*
 * Keeps a local copy of one video URL in a "self" folder under the external cache directory, named
 * from the URL's hash. The constructor and startLoad first look for an existing copy through
 * checkCache. If none exists and the device is offline, a connectivity receiver waits and calls
 * startLoad again once connected. Otherwise the stream is downloaded on a background thread into a
 * temporary file, which is then renamed to the final name.
 */
package com.lorrabex.self;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.midp.fwk.utils.LogUtils;
import com.midp.fwk.utils.NetworkUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import unnamed.HashUtils;

class VideoCache {
    private static String cacheFolder = "self";
    private String url;
    /**
     * Set only by checkCache, so after a download getCachedFile still returns null until
     * checkCache runs again.
     */
    private File cachedFile;
    private NetworkReceiver receiver;

    VideoCache(String url) {
        this.url = url;
        checkCache();
    }

    private File getCacheFile(String url) {
        String name = "video_" + HashUtils.hash(url);
        // The match ignores case, and only URLs ending in .mp4 keep the suffix; the temporary file
        // never gets it.
        if (url.toLowerCase().endsWith(".mp4")) {
            name += ".mp4";
        }
        File parentFolder = getContext().getExternalCacheDir();
        File file = new File(parentFolder, cacheFolder);
        if (!file.exists()) {
            file.mkdirs();
        }
        File target = new File(file, name);
        LogUtils.debug(SelfSdk.TAG, "下载:", "缓存文件（" + target.exists() + "）：" + target.getPath());
        return target;
    }

    private void saveStream(InputStream is, String url) {
        try {
            // Writing under a temporary name keeps a partial download from ever matching the name
            // checkCache looks for.
            File tmpFile = getTempFile(url);
            LogUtils.debug(SelfSdk.TAG, "下载:", "写入：" + tmpFile.getAbsolutePath());

            // Both streams are closed however the copy ends.
            try (InputStream in = is; FileOutputStream fos = new FileOutputStream(tmpFile)) {
                byte[] buf = new byte[2048];
                int len;
                while ((len = in.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
            }

            File cacheFile = getCacheFile(url);
            // An existing cached copy is never replaced, and in that case the temporary file is
            // left in place.
            if (!cacheFile.exists()) {
                tmpFile.renameTo(cacheFile);
            }
            LogUtils.debug(SelfSdk.TAG, "下载:", "写流完成：" + tmpFile.getAbsolutePath());
        } catch (FileNotFoundException e) {
            LogUtils.error(SelfSdk.TAG, "下载:", "writeOs：" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            LogUtils.error(SelfSdk.TAG, "下载:", "writeOs：" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void download(URL u) {
        try {
            InputStream is = u.openStream();
            // saveStream closes the stream in its try-with-resources block.
            saveStream(is, url);

            LogUtils.debug(SelfSdk.TAG, "下载:", "load：" + url);
        } catch (IOException e) {
            LogUtils.error(SelfSdk.TAG, "下载:", "load：" + e.getMessage());
            e.printStackTrace();
        }
    }

    private File getTempFile(String url) {
        // Shares the hash with the final name, so each URL has one temporary path and a new
        // download reuses it.
        String name = "video_" + HashUtils.hash(url) + "_temp";
        File parentFolder = getContext().getExternalCacheDir();
        File file = new File(parentFolder, cacheFolder);
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, name);
    }

    private Context getContext() {
        return SelfSdk.peekInstance().getContext();
    }

    private void registerNetworkReceiver() {
        // One receiver waits at a time; a second offline startLoad keeps it.
        if (null != receiver) {
            return;
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // The receiver is kept in a field so that unregisterNetworkReceiver can remove it
            // later.
            receiver = new NetworkReceiver();
            getContext().registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterNetworkReceiver() {
        try {
            if (null != receiver) {
                getContext().unregisterReceiver(receiver);
            }
            // Clearing the field lets a later offline startLoad register a new receiver.
            receiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtils.isConnected(context)) {
                // The receiver is removed before reloading, so the next connectivity broadcast
                // does not start the load again.
                unregisterNetworkReceiver();
                LogUtils.debug(SelfSdk.TAG, "网络恢复，重新请求");
                startLoad();
            }
        }
    }

    File getCachedFile() {
        return cachedFile;
    }

    /**
     * 判断缓存可用性
     */
    boolean checkCache() {
        // A file found earlier is reused only while it still exists on disk.
        if (null != cachedFile && cachedFile.exists()) {
            LogUtils.debug(SelfSdk.TAG, "已缓存：" + cachedFile.getAbsolutePath());
            return true;
        }

        File cacheFile = getCacheFile(url);
        // Finding the file on disk also stores it in cachedFile, which getCachedFile then returns.
        if (cacheFile.exists()) {
            cachedFile = cacheFile;
            LogUtils.debug(SelfSdk.TAG, "已缓存：" + cachedFile.getAbsolutePath());
            return true;
        }
        return false;
    }

    /**
     * The download runs on a new HandlerThread each call, which quits once the download is done.
     */
    void startLoad() {
        if (checkCache()) {
            return;
        }

        // Offline calls end here after arming the receiver, which calls this method again when the
        // network returns.
        if (!NetworkUtils.isNetworkAvailable(SelfSdk.peekInstance().getContext())) {
            LogUtils.debug(SelfSdk.TAG, "网络错误，等待网络恢复");
            registerNetworkReceiver();
            return;
        }

        URL u;
        try {
            u = new URL(url);
        } catch (MalformedURLException e) {
            LogUtils.error(SelfSdk.TAG, "下载:", "load：" + e.getMessage());
            e.printStackTrace();
            return;
        }
        Runnable downloadTask = () -> download(u);

        // Each call makes a thread named after HandlerThread plus this object's hash code.
        HandlerThread thread = new HandlerThread(HandlerThread.class.getName() + hashCode(), 1);
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        handler.post(downloadTask);
        // The download task is already queued, so quitSafely lets it run and then ends the looper.
        thread.quitSafely();
    }
}
