// Stand-in for PRDownloader (com.mindorks.android:prdownloader, package com.downloader), which the
// registry does not serve: written from the calls in this app, not from the library's code.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download: writes to "<file>.temp" and renames it when complete. Every listener is called on
 * the main thread.
 */
public class DownloadRequest {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;
    /**
     * Ids here count up from 1. The library derives the id from the URL, folder and file name, so
     * starting the same download twice gives the same id there.
     */
    private final int downloadId = NEXT_ID.getAndIncrement();
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private volatile boolean cancelled;
    private volatile boolean running;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /** Nothing pauses a download here (the app never calls PRDownloader.pause). */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        // The listener is dropped, unlike the library, which calls it when PRDownloader.pause
        // stops a download.
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        PRDownloader.register(downloadId, this);
        submit();
        return downloadId;
    }

    public void cancel() {
        cancelled = true;
    }

    public void resume() {
        if (cancelled && !running) {
            submit();
        }
    }

    private void submit() {
        cancelled = false;
        running = true;
        EXECUTOR.execute(this::run);
    }

    private void run() {
        if (onStartOrResumeListener != null) {
            mainHandler.post(onStartOrResumeListener::onStartOrResume);
        }
        File dir = new File(dirPath);
        File temp = new File(dir, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            long done = PRDownloader.isDatabaseEnabled() && temp.exists() ? temp.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are fixed at 20 seconds here; the library takes them from its config
            // or the request.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            if (code >= 400) {
                finish(new Error("HTTP " + code + " for " + url));
                return;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp, done > 0)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (onProgressListener != null && percent != lastPercent) {
                        lastPercent = percent;
                        Progress progress = new Progress(done, total);
                        mainHandler.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (cancelled) {
                if (!PRDownloader.isDatabaseEnabled()) {
                    temp.delete();
                }
                running = false;
                if (onCancelListener != null) {
                    mainHandler.post(onCancelListener::onCancel);
                }
                return;
            }
            File target = new File(dir, fileName);
            target.delete();
            if (!temp.renameTo(target)) {
                finish(new Error("Cannot write " + target));
                return;
            }
            finish(null);
        } catch (Exception e) {
            if (!PRDownloader.isDatabaseEnabled()) {
                temp.delete();
            }
            finish(new Error(String.valueOf(e)));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void finish(Error error) {
        running = false;
        PRDownloader.unregister(downloadId);
        if (onDownloadListener == null) {
            return;
        }
        mainHandler.post(() -> {
            if (error == null) {
                onDownloadListener.onDownloadComplete();
            } else {
                onDownloadListener.onError(error);
            }
        });
    }
}
