/*
 * Shows the dialpad background choices as a RecyclerView of thumbnails taken from imageID by
 * position. It marks the one whose index is saved as "value_bg" in the "sharedPrefs" preferences
 * and overlays a lock on items whose ads_lock flag is set. Tapping an unlocked item saves its
 * index, sets "type" to "background" and rebinds every row so the check mark moves. Tapping a
 * locked item opens a popup; an earned reward clears that item's lock, stores the whole list as
 * JSON under "MyObject" and then makes the same selection. The list must not be longer than
 * imageID.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.zentalix.callernamelocationtrackers.CallerScreen.model.DefaultBG;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllRewardAds;
import com.sdk.ads.adsCode.onRewardAdsShowFullCon;
import com.sdk.ads.adsCode.onRewardAdsShowListner;

import java.util.List;

import com.zentalix.callernamelocationtrackers.databinding.PopupAlertAdsBackgroundBinding;

public class DefaultBGAdapter extends RecyclerView.Adapter<DefaultBGAdapter.MessageViewHolder> {

    public List<DefaultBG> defaultBGActivityList;
    public Context context;
    /**
     * Index of the last background chosen in this adapter; it is written before the same value is
     * saved to preferences.
     */
    public static int pos_bg;

    public DefaultBGAdapter(Context context, List<DefaultBG> defaultBGActivityList) {
        this.context = context;
        this.defaultBGActivityList = defaultBGActivityList;
    }

    // shows the "watch an ad" popup; a rewarded ad unlocks and applies the background
    public void WatchAdBgDefault(final Context context, final int i, final MessageViewHolder messageViewHolder, final DefaultBG defaultBG) {
        // The fulldialog theme and the transparent window background leave the popup layout to
        // draw its own frame.
        final Dialog builder = new Dialog(new ContextThemeWrapper(context, R.style.fulldialog));
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_alert_ads_background, null);
        PopupAlertAdsBackgroundBinding bind = DataBindingUtil.bind(inflate);
        builder.create();
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps do not close the popup; only the close button or the watch
        // button dismisses it.
        builder.setCancelable(false);
        bind.watchAdButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (builder.isShowing()) {
                    builder.dismiss();
                }
                // Of the two listeners only the reward one acts. The full-screen callbacks are
                // empty, so nothing changes unless the reward callback reports true.
                AllRewardAds.ShowRewardAdsWithListner(context, new onRewardAdsShowFullCon() {
                    @Override
                    public void onAdShowedFullScreenContents() {

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContents() {

                    }

                    @Override
                    public void onAdDismissedFullScreenContents(boolean b) {

                    }
                }, new onRewardAdsShowListner() {
                    @Override
                    public void onUserEarnedRewards(boolean b) {
                        if (b) {
                            // set returns the element previously at i. While the list still holds
                            // defaultBG at that index, it is the same object, so its lock flag is
                            // cleared in place.
                            defaultBGActivityList.set(i, defaultBG).setAds_lock(false);
                            SharedPreferences pref = view.getContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = pref.edit();
                            Gson gson = new Gson();
                            // The full list is written, not just this item, so the saved JSON
                            // keeps every item's current lock state.
                            edit.putString("MyObject", gson.toJson(defaultBGActivityList));
                            edit.apply();
                            pos_bg = i;
                            Toast.makeText(view.getContext(), "Dialpad Background Changed !", Toast.LENGTH_SHORT).show();
                            SharedPreferences sharedPreferences = view.getContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit2 = sharedPreferences.edit();
                            // Same preferences file and keys as the unlocked path in
                            // onBindViewHolder.
                            edit2.putInt("value_bg", pos_bg);
                            edit2.putString("type", "background");
                            edit2.apply();
                            messageViewHolder.lnr_lock.setVisibility(View.GONE);
                            messageViewHolder.checkicon.setVisibility(View.VISIBLE);

                            // Rebinding every row lets onBindViewHolder read the new value_bg,
                            // which apply has already placed in memory, so the old check mark
                            // disappears.
                            notifyDataSetChanged();

                        }
                    }
                });


            }

        });

        bind.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.show();
        builder.setContentView(inflate);

    }

    public int getItemCount() {
        return defaultBGActivityList.size();
    }

    public void onBindViewHolder(final MessageViewHolder messageViewHolder, final int i) {
        final DefaultBG defaultBG = defaultBGActivityList.get(i);
        // An index past the 30 entries of imageID throws, so the list size is bounded by the
        // array.
        messageViewHolder.imageView.setImageResource(imageID[i]);
        // The default of -1 matches no position, so no row is checked until a background has been
        // chosen.
        if (i == context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getInt("value_bg", -1)) {
            messageViewHolder.checkicon.setVisibility(View.VISIBLE);
        } else {
            messageViewHolder.checkicon.setVisibility(View.GONE);
        }
        if(defaultBGActivityList.get(i).isAds_lock()){
            messageViewHolder.lnr_lock.setVisibility(View.VISIBLE);
        }else {
            messageViewHolder.lnr_lock.setVisibility(View.GONE);
        }

        messageViewHolder.imageView.setOnClickListener(view -> {
            // The lock is read from the list at tap time rather than at bind time, so an item
            // unlocked since binding is applied directly.
            if (defaultBGActivityList.get(i).isAds_lock()) {
                WatchAdBgDefault(context, i, messageViewHolder, defaultBG);
            } else {
                pos_bg = i;
                Toast.makeText(view.getContext(), "Dialpad Background Changed !", Toast.LENGTH_SHORT).show();
                SharedPreferences sharedPreferences = view.getContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                edit2.putInt("value_bg", pos_bg);
                edit2.putString("type", "background");
                edit2.apply();
                messageViewHolder.lnr_lock.setVisibility(View.GONE);
                messageViewHolder.checkicon.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }

        });
    }


    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MessageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bg_item_list, viewGroup, false));
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkicon;
        public ImageView imageView;
        private LinearLayout lnr_lock;

        public MessageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.imageViewBg);
            this.checkicon = view.findViewById(R.id.checkicon);
            this.lnr_lock = view.findViewById(R.id.lnr_lock);

        }
    }

    /**
     * Thirty drawables in display order; position i in the list uses entry i.
     */
    public static Integer[] imageID = {
            R.drawable.photo1, R.drawable.photo2, R.drawable.photo3,
            R.drawable.photo4, R.drawable.photo5, R.drawable.photo6,
            R.drawable.photo7, R.drawable.photo8, R.drawable.photo9,
            R.drawable.photo10, R.drawable.photo11, R.drawable.photo12,
            R.drawable.photo13, R.drawable.photo14, R.drawable.photo15,
            R.drawable.photo16, R.drawable.photo17, R.drawable.photo18,
            R.drawable.photo19, R.drawable.photo20, R.drawable.photo21,
            R.drawable.photo22, R.drawable.photo23, R.drawable.photo24,
            R.drawable.photo25, R.drawable.photo26, R.drawable.photo27,
            R.drawable.photo28, R.drawable.photo29, R.drawable.photo30,
    };
}
