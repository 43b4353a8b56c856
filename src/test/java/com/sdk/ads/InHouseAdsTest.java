/*
 * Places the SDK's common native and product ads into a container on a bare activity and checks
 * which layout came up: the default placeholder, the in-house native ad or the in-house product
 * list. The check goes by the data-binding class of the one view added. Server data comes from the
 * JSON record on disk and is loaded through SDKInitForServerData, the way the app loads a server
 * response.
 */
package com.sdk.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.databinding.SdkDefaultAdsContainerBinding;
import com.sdk.ads.databinding.SdkNativeAdViewBinding;
import com.sdk.ads.databinding.SdkProductNativeAdViewBinding;
import com.sdk.ads.sdkData.AppPrefrence;
import com.sdk.ads.sdkData.SdkMainModel;
import com.squareup.picasso.PicassoProvider;
import com.zentalix.callernamelocationtrackers.HomeTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import stubserver.StubServer;

/** The in-house ads as the screens place them: network first, then the server's ads_new data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkController.class)
public class InHouseAdsTest {
    private Activity activity;
    /**
     * The activity's whole content, and the only parent the ad calls fill.
     */
    private FrameLayout container;

    @Before
    public void setUp() {
        // Robolectric creates manifest providers only on demand; Picasso's gives it its Context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zentalix.callernamelocationtrackerss.com.squareup.picasso");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** Ads switched on or off, unit ids set (the stand-in network fails them), ads_new stored or not. */
    private void serverSent(String adsOnOff, boolean adsNew) throws Exception {
        AppPrefrence prefs = new AppPrefrence(activity);
        prefs.setAds_On_Off(adsOnOff);
        prefs.setAM_NATIVE_BIG_HOME("native-unit");
        prefs.setAM_RECT_BIG_HOME("rectangle-unit");
        if (adsNew) {
            // Read relative to the working directory; {{base}} in the record becomes the server
            // base URL string, so media links point at the test server.
            String record = new String(Files.readAllBytes(Paths.get("stubs/server/data/records/com.zentalix.callernamelocationtrackerss.json")), StandardCharsets.UTF_8)
                    .replace("{{base}}", activity.getString(R.string.server_base_url));
            // Stores the record's ads so the in-house fallback has something to show.
            new SDKInitForServerData(activity, new Gson().fromJson(record, SdkMainModel.class).getAds(), "com.zentalix.callernamelocationtrackerss", 1);
        }
    }

    private ViewDataBinding shown() {
        shadowOf(getMainLooper()).idle();
        // Exactly one child shows that the call placed a single layout.
        assertEquals(1, container.getChildCount());
        // getBinding returns the binding of a view inflated through data binding, so its class
        // names the layout that was used.
        return DataBindingUtil.getBinding(container.getChildAt(0));
    }

    @Test
    public void adsOffKeepsPlaceholder() throws Exception {
        serverSent("off", true);
        AllCommonAds.NativeAd(activity, container);
        // With ads off the placeholder stays, even though in-house data is stored.
        assertTrue(shown() instanceof SdkDefaultAdsContainerBinding);
    }

    @Test
    public void failedNetworkShowsInHouseNativeAd() throws Exception {
        serverSent("on", true);
        AllCommonAds.NativeAd(activity, container);
        SdkNativeAdViewBinding ad = (SdkNativeAdViewBinding) shown();
        // Either of the record's two titles passes, since the test does not fix which one is
        // picked.
        assertTrue(Arrays.asList("Photo Dialer", "Caller Themes").contains(ad.title.getText().toString()));
    }

    @Test
    public void failedNetworkWithoutAdsNewKeepsPlaceholder() throws Exception {
        serverSent("on", false);
        AllCommonAds.NativeAd(activity, container);
        assertTrue(shown() instanceof SdkDefaultAdsContainerBinding);
    }

    @Test
    public void productTapLogsClickAndOpensTarget() throws Exception {
        // The click is logged to a running server, so one is started here and stopped in finally
        // even when an assertion fails.
        StubServer server = HomeTest.startServer();
        try {
            serverSent("on", true);
            AllCommonAds.ProductNativeAd(activity, container);
            RecyclerView products = ((SdkProductNativeAdViewBinding) shown()).rvProduct;
            // A RecyclerView creates its item views only when it is measured and laid out; without
            // this, findViewHolderForAdapterPosition would return null.
            products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            products.layout(0, 0, 1080, products.getMeasuredHeight());
            assertEquals(4, products.getAdapter().getItemCount());

            products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ActivityAdsClick.class.getName(), opened.getComponent().getClassName());
            assertEquals(activity.getString(R.string.server_base_url) + "media/product_1.png", opened.getStringExtra("url"));
            // The click is reported asynchronously, so this waits up to 50 × 100 ms, that is 5 s,
            // for the first event.
            for (int i = 0; i < 50 && server.events().isEmpty(); i++) {
                Thread.sleep(100);
            }
            // Exactly one event: the tap is logged once and carries the first product's ad id and
            // the click event.
            assertEquals(1, server.events().size());
            assertTrue(server.events().get(0).contains("AdID=21"));
            assertTrue(server.events().get(0).contains("Event=Click"));
        } finally {
            server.stop();
        }
    }
}
