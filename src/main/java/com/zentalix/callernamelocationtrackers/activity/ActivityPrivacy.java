/*
 * Loads a fixed privacy policy page into a WebView, keeps every followed link inside that same
 * view, and hides the progress bar once a page finishes loading; back is routed through the ad
 * helper instead of closing directly.
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityPrivacy extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.CloseActivityWithAds(ActivityPrivacy.this, "True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        webView.setWebViewClient(new PrivacyWebViewClient());
        webView.loadUrl("http://privacy.example/privacypolicy.html");
    }

    public class PrivacyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing the link to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bar is only ever hidden, never shown again, so pages opened later from links
            // load with no progress indicator.
            progressBar.setVisibility(View.GONE);
        }
    }
}
