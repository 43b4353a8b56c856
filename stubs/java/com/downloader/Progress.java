// Stand-in for PRDownloader (com.mindorks.android:prdownloader, package com.downloader), which the
// registry does not serve: written from the calls in this app, not from the library's code.
package com.downloader;

/** Bytes written so far and the size the server announced (-1 when it sent none). */
public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
