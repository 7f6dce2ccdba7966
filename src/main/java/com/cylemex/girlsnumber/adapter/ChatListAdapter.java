/*
 * Binds a list of chatModel entries into item_chat rows, each showing a name and a profile image
 * loaded through ConstantValues.loadImage. Only a tap on the profile image is reported, as the
 * row's adapter position, to the ItemClickInterface passed in. Every ViewHolder is an inner class,
 * so all taps pass through one shared debounce timestamp, mLastClickTime.
 */
package com.cylemex.girlsnumber.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.constants.ConstantValues;
import com.cylemex.girlsnumber.constants.ItemClickInterface;
import com.cylemex.girlsnumber.models.chatModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<chatModel> chatModelArrayList;
    public ItemClickInterface itemClickInterface;

    public ChatListAdapter(ArrayList<chatModel> chatModelArrayList, Context context, ItemClickInterface itemClickInterface) {
        this.chatModelArrayList = chatModelArrayList;
        this.context = context;
        this.itemClickInterface = itemClickInterface;
    }

    /**
     * Inner rather than static, so onClick can reach the adapter's itemClickInterface and
     * mLastClickTime.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CircleImageView imgProfile;
        public TextView textViewName;

        private ViewHolder(View itemView) {
            super(itemView);
            imgProfile = itemView.findViewById(R.id.imgProfile);
            textViewName = itemView.findViewById(R.id.textViewName);
            imgProfile.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Taps less than 1000 ms after the last accepted one are dropped in any row. After a
            // tap at 4400 ms, a tap at 5000 ms is ignored and one at 5400 ms passes.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            int id = v.getId();
            if (id == R.id.imgProfile) {
                // getAdapterPosition reads the row's index at tap time, so no position has to be
                // stored when binding.
                itemClickInterface.onItemClick(getAdapterPosition());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return (chatModelArrayList == null) ? 0 : chatModelArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final chatModel chatModel = chatModelArrayList.get(position);

        // A bind error is only logged, so the row keeps whatever the failing step left unset.
        try {
            viewHolder.textViewName.setText(chatModel.getName());

            ConstantValues.loadImage(context, viewHolder.imgProfile, chatModel.getImg());


        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    /**
     * Starts at zero, so the first tap passes the debounce once the device has been up for more
     * than a second.
     */
    public long mLastClickTime = 0;
}
