/*
 * Binds a list of Btn items to button-style thumbnails in a RecyclerView. Each row shows the
 * drawable at the same index in PhotoPhoneDialer_ButtonActivity.btnStyle. A row shows a check mark
 * when its position equals the int saved under "value_btn" in the "sharedPrefs" preferences, and a
 * lock overlay when the item's isIsbtnLock flag is set. Tapping any row, locked or not, records
 * the position in ButtonPositionHolder and opens the preview activity.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoPhoneDailer_ButtonPreviewActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoPhoneDialer_ButtonActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.model.Btn;
import com.zentalix.callernamelocationtrackerss.R;

import java.util.List;

import unnamed.ButtonPositionHolder;

public class BtnAdapter extends RecyclerView.Adapter<BtnAdapter.ViewHolder> {

    public static int key_pos;
    public Context context;
    private List<Btn> list;

    /**
     * Keeps the given list object itself, so later changes to it appear on the next bind or notify
     * call.
     */
    public BtnAdapter(Context context, List<Btn> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The image comes from btnStyle by position, as in the preview: the drawable id stored in
        // the saved list can point elsewhere after an app update.
        holder.image.setImageResource(PhotoPhoneDialer_ButtonActivity.btnStyle[position]);
        SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        // With nothing saved, the default of 0 applies, so the first row shows the check mark. The
        // value is read on each bind, so a change shows only after the row is bound again.
        if (position == sharedPreferences.getInt("value_btn", 0)) {
            holder.checkicon.setVisibility(View.VISIBLE);
        } else {
            holder.checkicon.setVisibility(View.GONE);
        }

        // The overlay is only visual; the click handler below does not check the lock.
        if (list.get(position).isIsbtnLock()) {
            holder.lnr_lock.setVisibility(View.VISIBLE);
        } else {
            holder.lnr_lock.setVisibility(View.GONE);
        }
        holder.image.setOnClickListener(view -> {
            // The tapped position goes to the preview screen through the static
            // ButtonPositionHolder.currentPosition, not an intent extra. It is set before
            // startActivity.
            ButtonPositionHolder.currentPosition = position;
            Intent intent = new Intent(context, PhotoPhoneDailer_ButtonPreviewActivity.class);
            context.startActivity(intent);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params are resolved against it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.btn_item_list, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView checkicon;
        public LinearLayout lnr_lock;

        public ViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imageViewBtn);
            checkicon = itemView.findViewById(R.id.checkicon);
            lnr_lock = itemView.findViewById(R.id.lnr_lock);
        }
    }
}
