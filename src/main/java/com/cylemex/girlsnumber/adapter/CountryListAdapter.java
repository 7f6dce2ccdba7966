/*
 * Lists GirlsModel entries as item_girls rows showing a city and an image. The image depends on
 * the IS_FB_ADS flag that SplashActivity saves into AppPreferences from Remote Config. When the
 * flag is true, each row loads its model's avatar; otherwise every row shows the bundled couple
 * drawable. A tap on the row's linearLayoutList reports its current adapter position to the
 * ItemClickInterface, with no debounce.
 */
package com.cylemex.girlsnumber.adapter;

import android.content.Context;
import android.util.Log;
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
import com.cylemex.girlsnumber.models.GirlsModel;

import java.util.ArrayList;

import unnamed.AppPreferences;

public class CountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<GirlsModel> girlsModelArrayList;
    public ItemClickInterface itemClickInterface;

    public CountryListAdapter(ArrayList<GirlsModel> girlsModelArrayList, Context context, ItemClickInterface itemClickInterface) {
        this.girlsModelArrayList = girlsModelArrayList;
        this.context = context;
        this.itemClickInterface = itemClickInterface;
    }

    /**
     * Inner, so onClick can reach itemClickInterface; the listener is set once per holder, not on
     * every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageViewFeed;
        public TextView textViewUsersItemUsersCity;

        private ViewHolder(View itemView) {
            super(itemView);
            // Held only as a local, since the holder needs the layout just to register the click
            // listener.
            LinearLayout linearLayoutList = itemView.findViewById(R.id.linearLayoutList);
            imageViewFeed = itemView.findViewById(R.id.imageViewFeed);
            textViewUsersItemUsersCity = itemView.findViewById(R.id.textViewUsersItemUsersCity);
            linearLayoutList.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.linearLayoutList) {
                // getAdapterPosition reads the holder's index at tap time, so no position has to
                // be stored when binding.
                itemClickInterface.onItemClick(getAdapterPosition());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_girls, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (girlsModelArrayList == null) ? 0 : girlsModelArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final GirlsModel girlsModel = girlsModelArrayList.get(position);

        try {

            // The flag is read on every bind, so a value saved after the list appeared applies to
            // rows bound later.
            if (AppPreferences.getInstance().getBoolean(ConstantValues.IS_FB_ADS)) {
                // The two debug log lines record which image branch each bind took.
                Log.d("dvv", "onBindViewHolder: 1");
                ConstantValues.loadImage(context, viewHolder.imageViewFeed, girlsModel.getAvatar());
            } else {
                Log.d("dvv", "onBindViewHolder: 2");

                ConstantValues.loadImage(context, viewHolder.imageViewFeed, R.drawable.couple);
            }


            // The city text is set after the image, so an exception in the image step skips it and
            // is only logged.
            viewHolder.textViewUsersItemUsersCity.setText(girlsModel.getCity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
