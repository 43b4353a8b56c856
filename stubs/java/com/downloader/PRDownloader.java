// Stand-in for PRDownloader (com.mindorks.android:prdownloader, package com.downloader), which the
// registry does not serve: written from the calls in this app, not from the library's code.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Downloads a URL over HTTP into a folder and file, on a background thread. */
public final class PRDownloader {
    static volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    static final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        initialize(context, PRDownloaderConfig.newBuilder().build());
    }

    /**
     * The context is not used here, unlike the library, which keeps it to set up its download
     * database.
     */
    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Starts a cancelled request again; a running or finished one is left alone. */
    public static void resume(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null) {
            request.resume();
        }
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null) {
            request.cancel();
        }
    }

    /** For the request classes: the configuration and the table of live requests. */
    public static boolean isDatabaseEnabled() {
        return config.databaseEnabled;
    }

    public static void register(int downloadId, DownloadRequest request) {
        requests.put(downloadId, request);
    }

    public static void unregister(int downloadId) {
        requests.remove(downloadId);
    }
}
