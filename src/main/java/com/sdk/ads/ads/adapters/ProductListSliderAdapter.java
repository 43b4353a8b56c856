/*
 * Feeds a RecyclerView used as a slider, with each ProductAdapterAd shown as a single
 * Picasso-loaded image in the slider row layout. On a tap it takes the item's redirect type and
 * URL, or the ad group's pair from SdkCommonPlace when the item's URL is empty. It then logs a
 * "Click" event and either opens an app or opens a redirect screen titled with the product title.
 * Count and clicks both read the one list passed in at construction.
 */
package com.sdk.ads.ads.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.R;
import com.sdk.ads.SdkCommonPlace;
import com.sdk.ads.Shared;
import com.sdk.ads.databinding.SdkProductNativeSliderViewAdapterBinding;
import com.sdk.ads.sdkmodels.ProductAdapterAd;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;
import com.squareup.picasso.Picasso;

public class ProductListSliderAdapter extends RecyclerView.Adapter<ProductListSliderAdapter.MyViewHolder> {
    public Shared shared;
    public Context mContext;
    public ArrayList<ProductAdapterAd> arrayList;

    /**
     * The given list is stored directly, so it is shared with the caller and its size decides how
     * many slides there are.
     */
    public ProductListSliderAdapter(Context mContext, ArrayList<ProductAdapterAd> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        shared = new Shared(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Not attached to the parent here, since RecyclerView attaches each slide view when it
        // lays it out.
        SdkProductNativeSliderViewAdapterBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.sdk_product_native_slider_view_adapter, viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        try {
            SdkProductNativeSliderViewAdapterBinding binding = myViewHolder.binding;
            Picasso.get().load(arrayList.get(i).getProductImage1Link()).into(binding.image);
            // The listener closes over the bound position i and looks the item up in arrayList
            // only once the slide is tapped.
            binding.image.setOnClickListener(view -> {
                String redirectType = arrayList.get(i).getRedirectType1();
                String redirectUrl = arrayList.get(i).getRedirectURL1();
                // An empty item URL means the ad group for getAdGId supplies both redirect type
                // and URL, replacing them as a pair.
                if (redirectUrl.equals("")) {
                    RedirectUrlDatum redirectUrlDatum = SdkCommonPlace.getSdkAdsGroupData(mContext, arrayList.get(i).getAdGId());
                    redirectType = redirectUrlDatum.getAdsType();
                    redirectUrl = redirectUrlDatum.getRedirectUrl();
                }
                String AdsID = arrayList.get(i).getAdID();
                String FormName = arrayList.get(i).getFormName();
                Shared shared = new Shared(mContext);
                String PackageName = shared.getPackageName();
                // The event is logged before the redirect, with the final URL, including one taken
                // from the group data.
                SdkCommonPlace.GenerateEventLog(AdsID, PackageName, FormName, redirectUrl, "Click", "0");
                // Only a type equal to "App", ignoring case, opens an app; anything else opens
                // RedirectTestScreen.
                if (redirectType.equalsIgnoreCase("App")) {
                    SdkCommonPlace.getApp(mContext, redirectUrl);
                } else {
                    SdkCommonPlace.RedirectTestScreen(redirectUrl, arrayList.get(i).getProductTitle(), mContext);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Keeps the binding so the image view is reached without view lookups on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public SdkProductNativeSliderViewAdapterBinding binding;

        public MyViewHolder(@NonNull SdkProductNativeSliderViewAdapterBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }
    }
}
