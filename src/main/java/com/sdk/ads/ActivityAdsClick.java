/*
 * Shows a web page in a WebView below a title, both taken from the launching intent's "url" and
 * "title" extras, with a close control that finishes the screen.
 */
package com.sdk.ads;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.sdk.ads.databinding.ActivityAdsClickBinding;

/**
 * The SDK's ad screen: shows the page an in-house ad leads to, under the ad's title.
 */
public class ActivityAdsClick extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAdsClickBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ads_click);
        binding.txtTitle.setText(getIntent().getStringExtra("title"));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
        binding.txtClose.setOnClickListener(v -> finish());
    }
}
