/*
 * Binds DrawerItem rows into the drawer list, reusing recycled rows and hiding the icon view for
 * items that have no icon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.callernamelocationtrackerss.R;

/**
 * Rows of the navigation drawer, each inflated from the given row layout with its icon and title.
 */
public class DrawerListAdapter extends ArrayAdapter<DrawerItem> {

    private final int layoutResourceId;

    public DrawerListAdapter(Context context, int layoutResourceId, DrawerItem[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds both views, so a row is inflated only when there is none to
        // reuse; false keeps it unattached until the list adds it.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        DrawerItem item = getItem(position);
        ImageView icon = row.findViewById(R.id.imageViewIcon);
        TextView name = row.findViewById(R.id.textViewName);
        if (item.icon != 0) {
            icon.setImageResource(item.icon);
            // Set back to visible because a recycled row may come from an icon-less item that hid
            // this view.
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        name.setText(item.name);
        return row;
    }
}
