// Stand-in for PRDownloader (com.mindorks.android:prdownloader, package com.downloader), which the
// registry does not serve: written from the calls in this app, not from the library's code.
package com.downloader;

/** Why a download failed: the HTTP status the server answered with, or the I/O failure. */
public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
