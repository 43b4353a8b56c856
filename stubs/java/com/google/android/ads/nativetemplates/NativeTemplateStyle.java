// Stand-in for Google's native-ad templates (googleads-mobile-android-native-templates, a source
// module not published to Maven): the style a TemplateView draws a native ad with. Only the
// default style (no options set) is used, which keeps the template's own look.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
