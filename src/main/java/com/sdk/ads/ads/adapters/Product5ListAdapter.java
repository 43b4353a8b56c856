/*
 * Shows a list of ProductAdapterAd items in a RecyclerView, one data-bound layout per item, with
 * the item's first product image loaded by Picasso. Tapping the image works out a redirect type
 * and URL, logs a "Click" event through SdkCommonPlace, and then either opens an app for that URL
 * or opens a screen with the URL and the product title. The adapter keeps the list it is given as
 * a field, so getItemCount and every click read that same list.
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
import com.sdk.ads.databinding.SdkProductNative5ViewAdapterBinding;
import com.sdk.ads.sdkmodels.ProductAdapterAd;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;
import com.squareup.picasso.Picasso;

public class Product5ListAdapter extends RecyclerView.Adapter<Product5ListAdapter.MyViewHolder> {
    public Shared shared;
    public Context mContext;
    public ArrayList<ProductAdapterAd> arrayList;

    /**
     * Stores the caller's list by reference, so later changes to it affect both the item count and
     * what a tap reads.
     */
    public Product5ListAdapter(Context mContext, ArrayList<ProductAdapterAd> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        shared = new Shared(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself once the holder
        // is returned.
        SdkProductNative5ViewAdapterBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.sdk_product_native_5_view_adapter, viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        try {
            SdkProductNative5ViewAdapterBinding binding = myViewHolder.binding;
            Picasso.get().load(arrayList.get(i).getProductImage1Link()).into(binding.image);
            // The lambda captures the bind-time position i and reads arrayList.get(i) only when
            // tapped, so the item's values at that moment are used.
            binding.image.setOnClickListener(v -> {
                String redirectType = arrayList.get(i).getRedirectType1();
                String redirectUrl = arrayList.get(i).getRedirectURL1();
                // An empty per-item URL switches to the group data for getAdGId, and type and URL
                // are both replaced so they stay a matching pair.
                if (redirectUrl.equals("")) {
                    RedirectUrlDatum redirectUrlDatum = SdkCommonPlace.getSdkAdsGroupData(mContext, arrayList.get(i).getAdGId());
                    redirectType = redirectUrlDatum.getAdsType();
                    redirectUrl = redirectUrlDatum.getRedirectUrl();
                }
                String AdsID = arrayList.get(i).getAdID();
                String FormName = arrayList.get(i).getFormName();
                Shared shared = new Shared(mContext);
                String PackageName = shared.getPackageName();
                // The click is logged before navigating, using the resolved URL, so a group
                // fallback is recorded with its real target.
                SdkCommonPlace.GenerateEventLog(AdsID, PackageName, FormName, redirectUrl, "Click", "0");
                // "App" in any letter case opens an app for the URL; every other type falls
                // through to RedirectTestScreen.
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
     * The holder keeps the generated binding so bind reaches the image view without looking it up
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public SdkProductNative5ViewAdapterBinding binding;

        public MyViewHolder(@NonNull SdkProductNative5ViewAdapterBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }
    }
}
