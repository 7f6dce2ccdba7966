/*
 * Shows a fixed set of chat profiles in a three-column staggered grid and opens a profile after an
 * interstitial ad closes. onViewCreated finds the RecyclerView and calls loadChats. loadChats
 * rebuilds the list and sets spacing and layout, then calls setupAdapter. setupAdapter shuffles
 * the list and binds it with this fragment as the click listener. The list and the RecyclerView
 * are shared between these calls, so recyclerView must be assigned before loadChats runs.
 * onItemClick reads the same shuffled list by adapter position.
 */
package com.cylemex.girlsnumber.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.activity.ProfileActivity;
import com.cylemex.girlsnumber.adapter.ChatListAdapter;
import com.cylemex.girlsnumber.constants.AdsUtils;
import com.cylemex.girlsnumber.constants.ConstantValues;
import com.cylemex.girlsnumber.constants.ItemClickInterface;
import com.cylemex.girlsnumber.constants.SpacesItemDecoration;
import com.cylemex.girlsnumber.models.chatModel;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppPreferences;

public class ChatFragment extends Fragment implements ItemClickInterface {

    /**
     * Assigned only in onViewCreated; loadChats and setupAdapter dereference it, so calling them
     * before the view exists throws, and loadChats catches that.
     */
    public RecyclerView recyclerView;
    /**
     * Its order after shuffling is the order the adapter shows, which lets onItemClick use the
     * adapter position as an index here.
     */
    public ArrayList<chatModel> chatModelArrayList = new ArrayList<>();

    /**
     * Shuffles the list in place, so every call shows a new order. The adapter gets the same list
     * object, which keeps adapter positions and onItemClick indexes pointing at the same entries.
     */
    public final void setupAdapter() {
        Collections.shuffle(chatModelArrayList);
        ChatListAdapter chatListAdapter = new ChatListAdapter(chatModelArrayList,getActivity(), this);
        recyclerView.setAdapter(chatListAdapter);
        recyclerView.setHasFixedSize(true);
    }
    /**
     * Clears the list before adding so repeated calls never duplicate entries; the result is
     * twelve entries, which setupAdapter then reorders.
     */
    public final void loadChats() {
        try {
            chatModelArrayList.clear();
            chatModelArrayList.add(new chatModel("1", "Sonali",R.drawable.img1,"24","Mumbai"));
            chatModelArrayList.add(new chatModel("2", "Monika",R.drawable.gimg2,"26","Pune"));
            chatModelArrayList.add(new chatModel("3", "Divya",R.drawable.gimg3,"28","Delhi"));
            chatModelArrayList.add(new chatModel("4", "Kinjal",R.drawable.gimg4,"22","Delhi"));
            chatModelArrayList.add(new chatModel("5", "Sonal",R.drawable.img5,"26","Mumbai"));
            chatModelArrayList.add(new chatModel("6", "Riya",R.drawable.img7,"25","Ranchi"));
            chatModelArrayList.add(new chatModel("7", "Bina",R.drawable.gimg18,"22","Punjab"));
            chatModelArrayList.add(new chatModel("8", "Menka",R.drawable.img9,"25","Hariyana"));
            chatModelArrayList.add(new chatModel("9", "Priya",R.drawable.gimg10,"25","Bangalore"));
            chatModelArrayList.add(new chatModel("10", "Ankita",R.drawable.gimg12,"23","Jaipur"));
            chatModelArrayList.add(new chatModel("11", "Jinu",R.drawable.gimg11,"22","Bhopal"));
            chatModelArrayList.add(new chatModel("11", "Kanika",R.drawable.i3,"24","Pune"));

            // Three columns scrolling vertically; staggered items may have differing heights.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            // getDimensionPixelSize rounds the dimension to whole pixels and
            // getDimensionPixelOffset truncates it.
            recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.base_16), getResources().getDimensionPixelOffset(R.dimen.base_90)));
            recyclerView.setLayoutManager(layoutManager);

            setupAdapter();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * A network type of 0 shows a toast and nothing else. Any other type shows an interstitial,
     * and the profile opens only from that ad's close callback.
     */
    @Override
    public void onItemClick(final int position) {
        // 0 means no network connection
        int networkType = ConstantValues.getNetworkType(getActivity());
        if (networkType != 0) {
            AdsUtils.getInstance().showInterstitial(getActivity(), 10000, true, false, new AdsUtils.AdCloseListenerGoogle() {
                @Override
                public void onAdClosed(int i) {
                    Intent intent = new Intent(getActivity(), ProfileActivity.class);

                    // The selection is handed over through AppPreferences rather than Intent
                    // extras. Position is resolved when the ad closes, so it must still index the
                    // current list at that moment.
                    AppPreferences.getInstance().putInt(ConstantValues.selected_image, chatModelArrayList.get(position).getImg());
                    AppPreferences.getInstance().putString(ConstantValues.selected_name, chatModelArrayList.get(position).getName());
                    AppPreferences.getInstance().putString(ConstantValues.selected_mono, chatModelArrayList.get(position).getAge());
                    AppPreferences.getInstance().putString(ConstantValues.FLAG, "Chat");

                    // Started only after every preference is written, so the opened activity can
                    // read all four values.
                    startActivity(intent);
                }
            });
        }else {
            Toast.makeText(getActivity(), R.string.nointernet, Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.frag_chat, container , false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);

        // Runs on every view creation, so a recreated view gets a fresh, reshuffled list.
        loadChats();
    }
}
