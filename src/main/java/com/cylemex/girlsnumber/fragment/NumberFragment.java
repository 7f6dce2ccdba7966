/*
 * Lists twelve fixed profiles in a two-column grid and, after an interstitial ad closes, opens a
 * contact list for the tapped entry's city. onViewCreated binds the RecyclerView, loadGirls fills
 * the list and sets the grid, and setupAdapter shuffles and attaches it. The only value handed to
 * the next screen is the city, through AppPreferences.
 */
package com.cylemex.girlsnumber.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.activity.ContactListActivity;
import com.cylemex.girlsnumber.adapter.CountryListAdapter;
import com.cylemex.girlsnumber.constants.AdsUtils;
import com.cylemex.girlsnumber.constants.ConstantValues;
import com.cylemex.girlsnumber.constants.ItemClickInterface;
import com.cylemex.girlsnumber.models.GirlsModel;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppPreferences;

public class NumberFragment extends Fragment implements ItemClickInterface {

    /**
     * Set in onViewCreated and must exist before loadGirls or setupAdapter runs.
     */
    private RecyclerView recyclerView;
    /**
     * Shared between the adapter and onItemClick; the shuffled order is what adapter positions
     * index.
     */
    private ArrayList<GirlsModel> girlsModelArrayList = new ArrayList<>();

    public final void setupAdapter() {

        // In-place shuffle, so the grid order changes on every call while the adapter still shares
        // this list.
        Collections.shuffle(girlsModelArrayList);
        CountryListAdapter countryListAdapter = new CountryListAdapter(girlsModelArrayList,getActivity(), this);
        recyclerView.setAdapter(countryListAdapter);
    }

    /**
     * Clearing first keeps repeated calls at exactly twelve entries. The first seven names come
     * from string resources and the rest are literal.
     */
    public final void loadGirls() {

        try {

            girlsModelArrayList.clear();
            // getString needs the fragment attached to a context; otherwise it throws, and the
            // catch below only logs it.
            girlsModelArrayList.add(new GirlsModel("1", getString(R.string.lara), R.drawable.img30, "24", "Pune"));
            girlsModelArrayList.add(new GirlsModel("2", getString(R.string.angela), R.drawable.img3, "22", "Noida"));
            girlsModelArrayList.add(new GirlsModel("3", getString(R.string.babita), R.drawable.img8, "21", "Jaipur"));
            girlsModelArrayList.add(new GirlsModel("4", getString(R.string.daisy), R.drawable.e_14, "26", "Lucknow"));
            girlsModelArrayList.add(new GirlsModel("5", getString(R.string.gigi), R.drawable.img1, "25", "Kanpur"));
            girlsModelArrayList.add(new GirlsModel("6", getString(R.string.kyra), R.drawable.img11, "20", "Bhopal"));
            girlsModelArrayList.add(new GirlsModel("7", getString(R.string.laila), R.drawable.e_17, "24", "Vadodara"));

            girlsModelArrayList.add(new GirlsModel("8", "Monika", R.drawable.ind_07, "25", "Nashik"));
            girlsModelArrayList.add(new GirlsModel("9", "AARU", R.drawable.img27, "24", "Varanasi"));
            girlsModelArrayList.add(new GirlsModel("10", "KAJAL", R.drawable.ind_09, "21", "Ranchi"));
            girlsModelArrayList.add(new GirlsModel("11", "YASHI", R.drawable.ind_20, "23", "Jodhpur"));
            girlsModelArrayList.add(new GirlsModel("12", "DIVYA", R.drawable.img29, "21", "Kota"));


            // Two equal-width columns, unlike the staggered chat grid.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            setupAdapter();

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Unlike the chat screen, there is no network check here. The ad call always runs, and
     * navigation happens only when its close callback fires.
     */
    @Override
    public void onItemClick(final int position) {
        AdsUtils.getInstance().showInterstitial(getActivity(), 10000, false, false, new AdsUtils.AdCloseListenerGoogle() {
            @Override
            public void onAdClosed(int i) {
                // Only the city of the tapped entry is stored. The position is looked up when the
                // ad closes, so it must still be a valid index then.
                AppPreferences.getInstance().putString(ConstantValues.selectedCity, girlsModelArrayList.get(position).getCity());
                Intent intent = new Intent(getActivity(), ContactListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_call, container , false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This layout's list id differs from the chat fragment's.
        recyclerView = view.findViewById(R.id.recyclerViewCelebrity);
        loadGirls();
    }

}
