/*
 * Pager that previews dialer button styles from the shared ButtonPositionHolder.btnList, opening
 * at ButtonPositionHolder.currentPosition. Each page shows a style image and an action button, and
 * locked styles need a rewarded ad. When the reward is earned, the unlock is saved as JSON of the
 * whole list under "MyObjectbtn" in the "sharedPrefs" file. Choosing an unlocked style, or earning
 * the reward, stores the page position as "value_btn" and in the static BtnAdapter.key_pos.
 * Interstitial, native and reward ads are loaded in onCreate before the pager is set up.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.zentalix.callernamelocationtrackers.CallerScreen.adapter.BtnAdapter;
import com.google.gson.Gson;
import com.zentalix.callernamelocationtrackers.CallerScreen.model.Btn;
import com.zentalix.callernamelocationtrackers.databinding.ActivityPhotoPhoneDailerButtonPreviewBinding;
import com.zentalix.callernamelocationtrackers.databinding.ItemPagerBtnpreivewBinding;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.AllRewardAds;
import com.sdk.ads.adsCode.onRewardAdsShowFullCon;
import com.sdk.ads.adsCode.onRewardAdsShowListner;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.ButtonPositionHolder;
import unnamed.ZoomPageTransformer;

public class PhotoPhoneDailer_ButtonPreviewActivity extends BaseActivity {

    public ActivityPhotoPhoneDailerButtonPreviewBinding mBinding;
    public MyPagerAdapter myPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_phone_dailer__button_preview);

        AllAdsKeyPlace.LoadInterstitialAds(this);

        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);


        AllCommonAds.ProductNativeAd(this, findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));


        // The reward ad is loaded here so it can be ready when the action button on a locked page
        // is tapped.
        AllRewardAds.LoadRewardAds(this);


        // The adapter holds the shared list itself, so unlocking an item changes
        // ButtonPositionHolder.btnList for every screen that uses it.
        myPagerAdapter = new MyPagerAdapter(ButtonPositionHolder.btnList, this);
        mBinding.viewPager.setAdapter(myPagerAdapter);
        mBinding.viewPager.setCurrentItem(ButtonPositionHolder.currentPosition);
        // Keeps three pages on each side of the current one instantiated, so their bindings and
        // listeners survive short swipes.
        mBinding.viewPager.setOffscreenPageLimit(3);
        // false keeps the normal drawing order of the pages.
        mBinding.viewPager.setPageTransformer(false, new ZoomPageTransformer(false));


    }

    public class MyPagerAdapter extends PagerAdapter {
        private List<Btn> mData;
        private Context mContext;

        public MyPagerAdapter(List<Btn> data, Context context) {
            this.mData = data;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // no fixed position: pages are always recreated
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // The view is inflated without being attached, then added to the container explicitly
            // before it is returned.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_pager_btnpreivew, container, false);

            final Btn button = mData.get(position);


            final ItemPagerBtnpreivewBinding binding = DataBindingUtil.bind(view);
            binding.buttonImage.setImageResource(mData.get(position).getButton());
            // This replaces the image set on the line above, so the page shows the btnStyle entry
            // at the same index. btnStyle must have at least as many entries as mData.
            binding.buttonImage.setImageResource(PhotoPhoneDialer_ButtonActivity.btnStyle[position]);
            if (mData.get(position).isIsbtnLock()) {
                // Locked item: show the lock overlay and the watch-ad button
                binding.lockOverlay.setVisibility(View.VISIBLE);
                binding.actionButton.setImageResource(R.drawable.btn_watch_ads);

            } else {
                // Unlocked item: hide the lock overlay
                binding.lockOverlay.setVisibility(View.GONE);
                binding.actionButton.setImageResource(R.drawable.set_as_dialer);
            }

            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The lock state is read from the list when the button is clicked, not when
                    // the page was built, so an item unlocked since then skips the ad.
                    if (mData.get(position).isIsbtnLock()) {

                        AllRewardAds.ShowRewardAdsWithListner(mContext, new onRewardAdsShowFullCon() {
                            @Override
                            public void onAdDismissedFullScreenContents(boolean isLoad) {

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContents() {

                            }

                            @Override
                            public void onAdShowedFullScreenContents() {

                            }
                        }, new onRewardAdsShowListner() {
                            @Override
                            public void onUserEarnedRewards(boolean isEarned) {

                                if (isEarned) {

                                    Toast.makeText(view.getContext(), "Dialpad Style Changed !", Toast.LENGTH_LONG).show();
                                    // button is the same element already at this position, so set
                                    // leaves the list unchanged and returns that element, which is
                                    // then unlocked.
                                    mData.set(position, button).setIsbtnLock(false);
                                    SharedPreferences pref1 = view.getContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = pref1.edit();
                                    // The whole list is serialized, so every item's lock state is
                                    // saved together, not only this one.
                                    String jsonString = new Gson().toJson(mData);
                                    editor1.putString("MyObjectbtn", jsonString);
                                    editor1.apply();


                                    // key_pos is static and shared with BtnAdapter. The same index
                                    // is also saved below as "value_btn".
                                    BtnAdapter.key_pos = position;
                                    SharedPreferences preferences = view.getContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putInt("value_btn", BtnAdapter.key_pos);
                                    editor.apply();

                                    // The open page is updated in place, so the unlock shows
                                    // without rebuilding the page.
                                    binding.lockOverlay.setVisibility(View.GONE);
                                    binding.actionButton.setImageResource(R.drawable.set_as_dialer);
                                }
                            }
                        });
                    } else {
                        Toast.makeText(view.getContext(), "Dialpad Style Changed !", Toast.LENGTH_LONG).show();
                        BtnAdapter.key_pos = position;
                        SharedPreferences preferences = view.getContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("value_btn", BtnAdapter.key_pos);
                        editor.apply();
                    }
                }
            });


            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the view that instantiateItem returned, so removing it undoes the addView
            // done there.
            container.removeView((View) object);
        }
    }
}
