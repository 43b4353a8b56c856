// Stand-in for Google's native-ad templates (googleads-mobile-android-native-templates, a source
// module not published to Maven): a frame that shows a native ad's headline, body and call to action.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private final TextView primaryView;
    private final TextView bodyView;
    private final TextView callToActionView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        primaryView = new TextView(context);
        bodyView = new TextView(context);
        callToActionView = new TextView(context);
        content.addView(primaryView);
        content.addView(bodyView);
        content.addView(callToActionView);
        addView(content);
    }

    /** The default style changes nothing in how the ad is drawn. */
    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * Only the three texts are set; the library also shows icon, media and rating and registers
     * the ad's view for clicks.
     */
    public void setNativeAd(NativeAd nativeAd) {
        primaryView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
    }
}
