package com.zentalix.callernamelocationtrackers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.zentalix.callernamelocationtrackerss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void layoutInflatesFromTheGeneratedResources() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_privacy, null);
        assertTrue(root.findViewById(R.id.webView) instanceof WebView);
        assertNotNull(root.findViewById(R.id.progressBar));
    }
}
