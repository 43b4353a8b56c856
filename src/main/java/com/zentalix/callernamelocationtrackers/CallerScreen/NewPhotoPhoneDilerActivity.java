/*
 * Hosts three pages (recent calls, contacts and keypad) in a ViewPager under a chip bottom bar,
 * and keeps the two in step both ways. A chip tap moves the pager, and a swipe selects the
 * matching chip. Both mappings rely on the page order fixed when the fragments are added: 0
 * recent, 1 contact, 2 keypad. onCreate also calls AllAdsKeyPlace and AllRewardAds. onResume
 * refreshes the contact list once whenever the shared Comman.isUpdateContact flag has been raised.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllRewardAds;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ContactFragment;
import unnamed.KeypadFragment;
import unnamed.ZoomPageTransformer;
import unnamed.RecentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NewPhotoPhoneDilerActivity extends BaseActivity {
    public static String finalValue;
    public ViewPager viewPager;
    public ChipNavigationBar expandableBottomBar;
    public int defaultPos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_phone_diler);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllRewardAds.LoadRewardAds(this);
        this.expandableBottomBar = findViewById(R.id.expandable_bottom_bar);
        // The chip is selected before the listener is attached, so this first selection never
        // reaches the pager, which is still null at this point.
        this.expandableBottomBar.setItemSelected(R.id.recent, true);
        // Bottom bar selection drives the pager
        this.expandableBottomBar.setOnItemSelectedListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer num) {
                // Chip ids map to pager indices in the order the fragments are added below. An id
                // outside the three leaves the page unchanged, and both paths return null for the
                // Unit result.
                if (num.intValue() == R.id.recent) {
                    NewPhotoPhoneDilerActivity.this.viewPager.setCurrentItem(0);
                } else if (num.intValue() == R.id.contact) {
                    NewPhotoPhoneDilerActivity.this.viewPager.setCurrentItem(1);
                } else if (num.intValue() != R.id.keypad) {
                    return null;
                } else {
                    NewPhotoPhoneDilerActivity.this.viewPager.setCurrentItem(2);
                }
                return null;
            }
        });
        this.viewPager = findViewById(R.id.viewpager2);
        // Page indices come from the order of the add calls, so reordering them breaks both
        // listeners' id-to-index mappings.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.add(new RecentFragment(), "Recent");
        viewPagerAdapter.add(new ContactFragment(), "Contact");
        viewPagerAdapter.add(new KeypadFragment(), "Keypad");
        this.viewPager.setPageTransformer(true, new ZoomPageTransformer());
        this.viewPager.setAdapter(viewPagerAdapter);
        // Keeps the bottom bar in sync with swipes
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // When selecting the chip fires the bar's own listener, that listener asks the
                // pager for the page it already shows. Indices outside 0 to 2 are ignored.
                if (i == 0) {
                    NewPhotoPhoneDilerActivity.this.expandableBottomBar.setItemSelected(R.id.recent, true);
                } else if (i == 1) {
                    NewPhotoPhoneDilerActivity.this.expandableBottomBar.setItemSelected(R.id.contact, true);
                } else if (i == 2) {
                    NewPhotoPhoneDilerActivity.this.expandableBottomBar.setItemSelected(R.id.keypad, true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the refresh, so each raised flag triggers exactly one
        // notifyDataSetChanged on the static ContactFragment.adapter.
        if (Comman.isUpdateContact) {
            Comman.isUpdateContact = false;
            Log.e("LOGLALL", "1");
            ContactFragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists. add appends to both, so index i gives a
     * page and its title, and getCount follows the number of add calls. getItem hands back the
     * prebuilt instances rather than creating new ones.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> fragmentTitle = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void add(Fragment fragment, String str) {
            this.fragments.add(fragment);
            this.fragmentTitle.add(str);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.fragmentTitle.get(i);
        }
    }
}
