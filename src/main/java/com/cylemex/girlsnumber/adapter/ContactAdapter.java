/*
 * Shows ContactModel entries as item_contacts rows with a name and an avatar image. A tap anywhere
 * on a row's layoutMain is reported to the ItemClickInterface as that row's index. The click
 * listener is created in onBindViewHolder, one per bind, and it keeps the position it was bound
 * with.
 */
package com.cylemex.girlsnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.constants.ConstantValues;
import com.cylemex.girlsnumber.constants.ItemClickInterface;
import com.cylemex.girlsnumber.models.ContactModel;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ContactModel> contactModelArrayList;
    private ItemClickInterface itemClickInterface;

    public ContactAdapter(ArrayList<ContactModel> contactModelArrayList, Context context, ItemClickInterface itemClickInterface) {
        this.contactModelArrayList = contactModelArrayList;
        this.context = context;
        this.itemClickInterface = itemClickInterface;
    }

    /**
     * Static, since it holds only view references; all click handling is set up in
     * onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageViewPerson;
        private TextView textViewName;
        private LinearLayout layoutMain;

        private ViewHolder(View itemView) {
            super(itemView);
            imageViewPerson = itemView.findViewById(R.id.imageViewPerson);
            textViewName = itemView.findViewById(R.id.textViewName);
            layoutMain = itemView.findViewById(R.id.layoutMain);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return (contactModelArrayList == null) ? 0 : contactModelArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ContactModel contactModel = contactModelArrayList.get(position);


        viewHolder.textViewName.setText(contactModel.getName());
        // This bind has no try/catch, so an exception from getName, getAvatar or loadImage leaves
        // onBindViewHolder.
        ConstantValues.loadImage(context, viewHolder.imageViewPerson, contactModel.getAvatar());

        // Each bind attaches a new listener that replaces the previous one. It reports the
        // bind-time position, so if items move without the row being rebound, the index it reports
        // is the old one.
        viewHolder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterface.onItemClick(position);
            }
        });
    }
}
