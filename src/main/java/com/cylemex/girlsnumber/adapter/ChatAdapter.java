package com.cylemex.girlsnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.models.MessageModel;

import java.util.List;

/**
 * List adapter for chat messages, using four view types derived from each message's sent and read
 * flags.
 */
public class ChatAdapter extends ArrayAdapter<MessageModel> {

    public ChatAdapter(Context context, List<MessageModel> items) {
        super(context, R.layout.sendermsg, items);
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Mapping: sent and not read gives 0; sent and read gives 2; read but not sent gives 3;
     * everything else, including a null item, gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        MessageModel item = getItem(position);
        if (item != null && item.sent && !item.read) { // Sender message
            return 0;
        } else if (item != null && (item.sent || item.read)) { // Other message types
            return (item.sent) ? 2 : 3;
        } else { // Receiver message
            return 1;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;

        //Get the current item type
        int type = getItemViewType(position);

        // Every type inflates a fresh row and ignores the recycled view: sent messages (0 and 2)
        // use the sender layout, the others (1 and 3) the receiver layout.
        if (type == 0 || type == 2) { // Sender message
            rowView = LayoutInflater.from(getContext())
                    .inflate(R.layout.sendermsg, parent, false);
            ((TextView) rowView.findViewById(R.id.text)).setText(getItem(position).content);
        } else { // Receiver message
            rowView = LayoutInflater.from(getContext())
                    .inflate(R.layout.receivermsg, parent, false);
            ((TextView) rowView.findViewById(R.id.text)).setText(getItem(position).content);
        }

        // Every layout used here must contain chatMessageView.
        View chatMessageView = rowView.findViewById(R.id.chatMessageView);
        chatMessageView.setOnClickListener(new NoOpClickListener(this)); //Clicking on the item should do nothing
        return rowView;
    }

    public static class NoOpClickListener implements View.OnClickListener {
        public NoOpClickListener(ChatAdapter adapter) {
        }

        @Override
        public void onClick(View view) {
        }
    }
}
