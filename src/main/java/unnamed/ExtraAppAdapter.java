/*
 * Shows promoted apps from AllHotlink entries, with each logo loaded by Glide and the name shown
 * or hidden by one flag. A tap sends the user to that app's store listing, first through the store
 * app and otherwise through the store's web page.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sdk.ads.sdkData.AllHotlink;
import com.zentalix.callernamelocationtrackerss.R;

import java.util.ArrayList;

/**
 * Grid of promoted apps (logo and, when showName is set, name); a tap opens the app's store page.
 */
public class ExtraAppAdapter extends RecyclerView.Adapter<ExtraAppAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<AllHotlink> apps;
    /**
     * When false the name is still set but hidden, which leaves only the logo.
     */
    private final boolean showName;

    public ExtraAppAdapter(Context context, ArrayList<AllHotlink> apps, boolean showName) {
        this.context = context;
        this.apps = apps;
        this.showName = showName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.extra_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllHotlink app = apps.get(position);
        // Loading is asynchronous, and on a recycled holder this request replaces the earlier one
        // on the same view.
        Glide.with(context).load(app.getLogo()).into(holder.logo);
        holder.name.setText(app.getAppName());
        holder.name.setVisibility(showName ? View.VISIBLE : View.GONE);
        // The lambda captures this row's entry, so the tap opens the app bound at this position.
        holder.itemView.setOnClickListener(v -> openStorePage(app.getPackageName()));
    }

    private void openStorePage(String packageName) {
        // The market: scheme opens the store app; on a device where nothing handles it,
        // ActivityNotFoundException falls back to the same listing on the store's website.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Finds the two views once per inflated row, so binding does not search for them again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.appLogo);
            name = itemView.findViewById(R.id.appName);
        }
    }
}
