// Stand-in for PRDownloader (com.mindorks.android:prdownloader, package com.downloader), which the
// registry does not serve: written from the calls in this app, not from the library's code.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
