/*
 * Connects Android layout resource ids and root-view tags to the data-binding classes for this
 * module's layouts. `getDataBinder` first converts a layout resource id into a small local number
 * (1 to 23) through `INTERNAL_LAYOUT_ID_LOOKUP`. A switch on that number then checks the root
 * view's tag and builds the matching binding. `InnerLayoutIdLookup` runs the other way, from a tag
 * string back to a resource id, and `InnerBrLookup` turns binding-variable ids into names. All
 * three tables are static and filled once in static initializers, so every instance shares them
 * and no setup call is needed before use.
 */
package com.sdk.ads;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sdk.ads.databinding.ActivityAdsClickBindingImpl;
import com.sdk.ads.databinding.AdsAmActivityNativeAdsTemp1BindingImpl;
import com.sdk.ads.databinding.AdsAmActivityNativeAdsTempBindingImpl;
import com.sdk.ads.databinding.SdkBackInterstitialBindingImpl;
import com.sdk.ads.databinding.SdkBannerAdViewBindingImpl;
import com.sdk.ads.databinding.SdkDefaultAdsContainer1BindingImpl;
import com.sdk.ads.databinding.SdkDefaultAdsContainer2BindingImpl;
import com.sdk.ads.databinding.SdkDefaultAdsContainerBindingImpl;
import com.sdk.ads.databinding.SdkDigRdBindingImpl;
import com.sdk.ads.databinding.SdkInterstitial3BindingImpl;
import com.sdk.ads.databinding.SdkInterstitialBindingImpl;
import com.sdk.ads.databinding.SdkInterstitialLottieBindingImpl;
import com.sdk.ads.databinding.SdkNativeAdView1BindingImpl;
import com.sdk.ads.databinding.SdkNativeAdViewBindingImpl;
import com.sdk.ads.databinding.SdkNativeAdViewLottieBindingImpl;
import com.sdk.ads.databinding.SdkNativeBannerAdViewBindingImpl;
import com.sdk.ads.databinding.SdkNativeDialogAdViewBindingImpl;
import com.sdk.ads.databinding.SdkNativeDialogAdViewLottieBindingImpl;
import com.sdk.ads.databinding.SdkProductNative5ViewAdapterBindingImpl;
import com.sdk.ads.databinding.SdkProductNativeAdViewAdapterBindingImpl;
import com.sdk.ads.databinding.SdkProductNativeAdViewBindingImpl;
import com.sdk.ads.databinding.SdkProductNativeSliderViewAdapterBindingImpl;
import com.sdk.ads.databinding.SdkProductNativeSliderViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Holds no instance state, so each method's result depends only on its arguments and the static
 * tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because `SparseIntArray.get` returns 0 for an absent key, so 0 stays
   * free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYADSCLICK = 1;

  private static final int LAYOUT_ADSAMACTIVITYNATIVEADSTEMP = 2;

  private static final int LAYOUT_ADSAMACTIVITYNATIVEADSTEMP1 = 3;

  private static final int LAYOUT_SDKBACKINTERSTITIAL = 4;

  private static final int LAYOUT_SDKBANNERADVIEW = 5;

  private static final int LAYOUT_SDKDEFAULTADSCONTAINER = 6;

  private static final int LAYOUT_SDKDEFAULTADSCONTAINER1 = 7;

  private static final int LAYOUT_SDKDEFAULTADSCONTAINER2 = 8;

  private static final int LAYOUT_SDKDIGRD = 9;

  private static final int LAYOUT_SDKINTERSTITIAL = 10;

  private static final int LAYOUT_SDKINTERSTITIAL3 = 11;

  private static final int LAYOUT_SDKINTERSTITIALLOTTIE = 12;

  private static final int LAYOUT_SDKNATIVEADVIEW = 13;

  private static final int LAYOUT_SDKNATIVEADVIEW1 = 14;

  private static final int LAYOUT_SDKNATIVEADVIEWLOTTIE = 15;

  private static final int LAYOUT_SDKNATIVEBANNERADVIEW = 16;

  private static final int LAYOUT_SDKNATIVEDIALOGADVIEW = 17;

  private static final int LAYOUT_SDKNATIVEDIALOGADVIEWLOTTIE = 18;

  private static final int LAYOUT_SDKPRODUCTNATIVE5VIEWADAPTER = 19;

  private static final int LAYOUT_SDKPRODUCTNATIVEADVIEW = 20;

  private static final int LAYOUT_SDKPRODUCTNATIVEADVIEWADAPTER = 21;

  private static final int LAYOUT_SDKPRODUCTNATIVESLIDERVIEW = 22;

  /**
   * Highest local number, equal to the number of layouts, which is also the capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_SDKPRODUCTNATIVESLIDERVIEWADAPTER = 23;

  /**
   * Keyed by `R.layout` resource id, with the local constant as the value. A capacity of 23
   * matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // A layout is fully supported only with an entry here, its own constant, a switch case and a
    // tag entry in `InnerLayoutIdLookup`. Without the entry here its id maps to 0 and
    // `getDataBinder` returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.activity_ads_click, LAYOUT_ACTIVITYADSCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.ads_am_activity_native_ads_temp, LAYOUT_ADSAMACTIVITYNATIVEADSTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.ads_am_activity_native_ads_temp1, LAYOUT_ADSAMACTIVITYNATIVEADSTEMP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_back_interstitial, LAYOUT_SDKBACKINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_banner_ad_view, LAYOUT_SDKBANNERADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_default_ads_container, LAYOUT_SDKDEFAULTADSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_default_ads_container1, LAYOUT_SDKDEFAULTADSCONTAINER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_default_ads_container2, LAYOUT_SDKDEFAULTADSCONTAINER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_dig_rd, LAYOUT_SDKDIGRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_interstitial, LAYOUT_SDKINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_interstitial3, LAYOUT_SDKINTERSTITIAL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_interstitial_lottie, LAYOUT_SDKINTERSTITIALLOTTIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_native_ad_view, LAYOUT_SDKNATIVEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_native_ad_view1, LAYOUT_SDKNATIVEADVIEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_native_ad_view_lottie, LAYOUT_SDKNATIVEADVIEWLOTTIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_native_banner_ad_view, LAYOUT_SDKNATIVEBANNERADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_native_dialog_ad_view, LAYOUT_SDKNATIVEDIALOGADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_native_dialog_ad_view_lottie, LAYOUT_SDKNATIVEDIALOGADVIEWLOTTIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_product_native_5_view_adapter, LAYOUT_SDKPRODUCTNATIVE5VIEWADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_product_native_ad_view, LAYOUT_SDKPRODUCTNATIVEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_product_native_ad_view_adapter, LAYOUT_SDKPRODUCTNATIVEADVIEWADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_product_native_slider_view, LAYOUT_SDKPRODUCTNATIVESLIDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sdk.ads.R.layout.sdk_product_native_slider_view_adapter, LAYOUT_SDKPRODUCTNATIVESLIDERVIEWADAPTER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the mapper from the androidx base adapters library, so lookups this class cannot answer
    // can be tried there as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, which gives "_all". Any other id returns null from
    // `SparseArray.get`.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns null when `layoutId` is not one of this module's layouts. For a known layout it throws
   * `RuntimeException` if the root view has no tag, and `IllegalArgumentException` if the tag is
   * not the single string expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table, such as a layout from another module, maps to 0. That
    // skips the whole block and reaches the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Read only after the layout is known to belong here, so a foreign layout with no tag still
      // returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: `layoutId R.layout.sdk_dig_rd` gives local 9. Only the tag "layout/sdk_dig_rd_0"
      // produces `SdkDigRdBindingImpl`, and any other non-null tag throws with the received tag in
      // the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADSCLICK: {
          // `equals` is called on the string literal, so a tag that is not a `String` just fails
          // the match and leads to the exception rather than a cast error.
          if ("layout/activity_ads_click_0".equals(tag)) {
            return new ActivityAdsClickBindingImpl(component, view);
          }
          // Every case ends by either returning or throwing, so no case falls through into the
          // next one.
          throw new IllegalArgumentException("The tag for activity_ads_click is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSAMACTIVITYNATIVEADSTEMP: {
          if ("layout/ads_am_activity_native_ads_temp_0".equals(tag)) {
            return new AdsAmActivityNativeAdsTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_am_activity_native_ads_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSAMACTIVITYNATIVEADSTEMP1: {
          if ("layout/ads_am_activity_native_ads_temp1_0".equals(tag)) {
            return new AdsAmActivityNativeAdsTemp1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_am_activity_native_ads_temp1 is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKBACKINTERSTITIAL: {
          if ("layout/sdk_back_interstitial_0".equals(tag)) {
            return new SdkBackInterstitialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_back_interstitial is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKBANNERADVIEW: {
          if ("layout/sdk_banner_ad_view_0".equals(tag)) {
            return new SdkBannerAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_banner_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKDEFAULTADSCONTAINER: {
          if ("layout/sdk_default_ads_container_0".equals(tag)) {
            return new SdkDefaultAdsContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_default_ads_container is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKDEFAULTADSCONTAINER1: {
          if ("layout/sdk_default_ads_container1_0".equals(tag)) {
            return new SdkDefaultAdsContainer1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_default_ads_container1 is invalid. Received: " + tag);
        }
        // Each numbered variant of a layout has its own tag and binding class. A view inflated
        // from `sdk_default_ads_container1` is rejected by this case even though the names are
        // similar.
        case  LAYOUT_SDKDEFAULTADSCONTAINER2: {
          if ("layout/sdk_default_ads_container2_0".equals(tag)) {
            return new SdkDefaultAdsContainer2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_default_ads_container2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKDIGRD: {
          if ("layout/sdk_dig_rd_0".equals(tag)) {
            return new SdkDigRdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_dig_rd is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKINTERSTITIAL: {
          if ("layout/sdk_interstitial_0".equals(tag)) {
            return new SdkInterstitialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_interstitial is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKINTERSTITIAL3: {
          if ("layout/sdk_interstitial3_0".equals(tag)) {
            return new SdkInterstitial3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_interstitial3 is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKINTERSTITIALLOTTIE: {
          if ("layout/sdk_interstitial_lottie_0".equals(tag)) {
            return new SdkInterstitialLottieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_interstitial_lottie is invalid. Received: " + tag);
        }
        // The plain, "1" and lottie versions of the native ad view are separate cases, each bound
        // only to its own tag.
        case  LAYOUT_SDKNATIVEADVIEW: {
          if ("layout/sdk_native_ad_view_0".equals(tag)) {
            return new SdkNativeAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_native_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKNATIVEADVIEW1: {
          if ("layout/sdk_native_ad_view1_0".equals(tag)) {
            return new SdkNativeAdView1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_native_ad_view1 is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKNATIVEADVIEWLOTTIE: {
          if ("layout/sdk_native_ad_view_lottie_0".equals(tag)) {
            return new SdkNativeAdViewLottieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_native_ad_view_lottie is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKNATIVEBANNERADVIEW: {
          if ("layout/sdk_native_banner_ad_view_0".equals(tag)) {
            return new SdkNativeBannerAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_native_banner_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKNATIVEDIALOGADVIEW: {
          if ("layout/sdk_native_dialog_ad_view_0".equals(tag)) {
            return new SdkNativeDialogAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_native_dialog_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKNATIVEDIALOGADVIEWLOTTIE: {
          if ("layout/sdk_native_dialog_ad_view_lottie_0".equals(tag)) {
            return new SdkNativeDialogAdViewLottieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_native_dialog_ad_view_lottie is invalid. Received: " + tag);
        }
        // The tag keeps the "_5_" segment from the layout file name, so it must be compared letter
        // for letter, not derived from the constant's name.
        case  LAYOUT_SDKPRODUCTNATIVE5VIEWADAPTER: {
          if ("layout/sdk_product_native_5_view_adapter_0".equals(tag)) {
            return new SdkProductNative5ViewAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_product_native_5_view_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKPRODUCTNATIVEADVIEW: {
          if ("layout/sdk_product_native_ad_view_0".equals(tag)) {
            return new SdkProductNativeAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_product_native_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKPRODUCTNATIVEADVIEWADAPTER: {
          if ("layout/sdk_product_native_ad_view_adapter_0".equals(tag)) {
            return new SdkProductNativeAdViewAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_product_native_ad_view_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SDKPRODUCTNATIVESLIDERVIEW: {
          if ("layout/sdk_product_native_slider_view_0".equals(tag)) {
            return new SdkProductNativeSliderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_product_native_slider_view is invalid. Received: " + tag);
        }
        // Each value stored in `INTERNAL_LAYOUT_ID_LOOKUP`, 1 through 23, has a case, so a
        // positive local number always returns or throws inside the switch.
        case  LAYOUT_SDKPRODUCTNATIVESLIDERVIEWADAPTER: {
          if ("layout/sdk_product_native_slider_view_adapter_0".equals(tag)) {
            return new SdkProductNativeSliderViewAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdk_product_native_slider_view_adapter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from `INTERNAL_LAYOUT_ID_LOOKUP`.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array keeps `views[0]` below from being read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same 0-means-unknown rule as the single-view method, so a foreign layout skips the tag
    // check.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here, just as the single-view overload
        // does.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 directly, without looking anything up in the map.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when an entry exists, so an unknown tag such as "layout/unknown_0" gives 0
    // instead of a `NullPointerException`.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names of binding variables indexed by id. It holds one entry, so `convertBrIdToString` can
   * only name id 0.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor blocks instances, since the class only carries its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * The keys are the same strings `getDataBinder` compares tags against, so a renamed tag must
   * change in both places or one direction of the mapping breaks.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 23 rounds up to 32 buckets, and with the default 0.75 load factor the resize
     * threshold is 24, so the 23 puts never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", and each value is that layout's
      // resource id.
      sKeys.put("layout/activity_ads_click_0", com.sdk.ads.R.layout.activity_ads_click);
      sKeys.put("layout/ads_am_activity_native_ads_temp_0", com.sdk.ads.R.layout.ads_am_activity_native_ads_temp);
      sKeys.put("layout/ads_am_activity_native_ads_temp1_0", com.sdk.ads.R.layout.ads_am_activity_native_ads_temp1);
      sKeys.put("layout/sdk_back_interstitial_0", com.sdk.ads.R.layout.sdk_back_interstitial);
      sKeys.put("layout/sdk_banner_ad_view_0", com.sdk.ads.R.layout.sdk_banner_ad_view);
      sKeys.put("layout/sdk_default_ads_container_0", com.sdk.ads.R.layout.sdk_default_ads_container);
      sKeys.put("layout/sdk_default_ads_container1_0", com.sdk.ads.R.layout.sdk_default_ads_container1);
      sKeys.put("layout/sdk_default_ads_container2_0", com.sdk.ads.R.layout.sdk_default_ads_container2);
      sKeys.put("layout/sdk_dig_rd_0", com.sdk.ads.R.layout.sdk_dig_rd);
      sKeys.put("layout/sdk_interstitial_0", com.sdk.ads.R.layout.sdk_interstitial);
      sKeys.put("layout/sdk_interstitial3_0", com.sdk.ads.R.layout.sdk_interstitial3);
      sKeys.put("layout/sdk_interstitial_lottie_0", com.sdk.ads.R.layout.sdk_interstitial_lottie);
      sKeys.put("layout/sdk_native_ad_view_0", com.sdk.ads.R.layout.sdk_native_ad_view);
      sKeys.put("layout/sdk_native_ad_view1_0", com.sdk.ads.R.layout.sdk_native_ad_view1);
      sKeys.put("layout/sdk_native_ad_view_lottie_0", com.sdk.ads.R.layout.sdk_native_ad_view_lottie);
      sKeys.put("layout/sdk_native_banner_ad_view_0", com.sdk.ads.R.layout.sdk_native_banner_ad_view);
      sKeys.put("layout/sdk_native_dialog_ad_view_0", com.sdk.ads.R.layout.sdk_native_dialog_ad_view);
      sKeys.put("layout/sdk_native_dialog_ad_view_lottie_0", com.sdk.ads.R.layout.sdk_native_dialog_ad_view_lottie);
      sKeys.put("layout/sdk_product_native_5_view_adapter_0", com.sdk.ads.R.layout.sdk_product_native_5_view_adapter);
      sKeys.put("layout/sdk_product_native_ad_view_0", com.sdk.ads.R.layout.sdk_product_native_ad_view);
      sKeys.put("layout/sdk_product_native_ad_view_adapter_0", com.sdk.ads.R.layout.sdk_product_native_ad_view_adapter);
      sKeys.put("layout/sdk_product_native_slider_view_0", com.sdk.ads.R.layout.sdk_product_native_slider_view);
      sKeys.put("layout/sdk_product_native_slider_view_adapter_0", com.sdk.ads.R.layout.sdk_product_native_slider_view_adapter);
    }

    /**
     * Also a holder of static data only, so it cannot be instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
