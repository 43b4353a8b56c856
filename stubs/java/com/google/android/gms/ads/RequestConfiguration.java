// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which cannot be had
// here: no ad network is reached, so every load ends in its failure callback with "no fill".
package com.google.android.gms.ads;

import java.util.List;

/** No request reaches a network, so the test-device list is not kept. */
public class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
