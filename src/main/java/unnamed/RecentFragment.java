/*
 * Fills a list of call-log rows each time the fragment resumes and binds them to a RecyclerView
 * through an inner adapter that reads the fragment's calls field directly. Each entry is a
 * three-string array: the number to dial, the label shown and a line with the type and time.
 * onCreateView must run before onResume, because onResume uses the RecyclerView that onCreateView
 * sets up.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.callernamelocationtrackers.CallerScreen.SimChooseActivity;
import com.zentalix.callernamelocationtrackerss.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialer's recent tab: the call log, newest first, each row with the caller's name (or the
 * number), the call type and when; a tap calls the number back through SimChooseActivity.
 */
public class RecentFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Entries are {number, label, detail}, and the adapter reads them by index, so the order
     * inside each array must stay as loadCalls writes it.
     */
    public final List<String[]> calls = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent, container, false);
        recyclerView = view.findViewById(R.id.rvRecent);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecentAdapter());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so new calls and edited contact names show.
        loadCalls();
        // The adapter keeps no copy of the list, so it must be told the whole set changed after
        // the reload.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void loadCalls() {
        // Cleared first, so without the permission, or with a null cursor, the list shows empty
        // instead of stale rows.
        calls.clear();
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String[] projection = {CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE, CallLog.Calls.DATE};
        // Newest calls come first, and with no selection every call-log entry is read.
        Cursor cursor = requireContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, null, null, CallLog.Calls.DATE + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Column indexes follow the projection: 0 is the number, 1 the cached name, 2 the type
            // and 3 the date in milliseconds.
            String number = cursor.getString(0);
            String name = cursor.getString(1);
            String when = DateUtils.getRelativeTimeSpanString(cursor.getLong(3)).toString();
            // A call with no cached name is labelled with its number, and the detail reads like
            // "Missed · 5 minutes ago".
            calls.add(new String[]{number, TextUtils.isEmpty(name) ? number : name, typeName(cursor.getInt(2)) + " · " + when});
        }
        cursor.close();
    }

    /**
     * Any type not listed here, such as voicemail or blocked calls, is shown as "Call".
     */
    private static String typeName(int type) {
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                return "Incoming";
            case CallLog.Calls.OUTGOING_TYPE:
                return "Outgoing";
            case CallLog.Calls.MISSED_TYPE:
                return "Missed";
            case CallLog.Calls.REJECTED_TYPE:
                return "Rejected";
            default:
                return "Call";
        }
    }

    public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_call, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Final so that the click lambda keeps this row's entry.
            final String[] call = calls.get(position);
            holder.name.setText(call[1]);
            holder.detail.setText(call[2]);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), SimChooseActivity.class);
                // The number goes to SimChooseActivity as a tel: URI string under the "uri" extra.
                intent.putExtra("uri", Uri.fromParts("tel", call[0], null).toString());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return calls.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView name, detail;

            public ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.recentName);
                detail = itemView.findViewById(R.id.recentDetail);
            }
        }
    }
}
