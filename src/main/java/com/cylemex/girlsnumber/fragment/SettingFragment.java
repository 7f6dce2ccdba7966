/*
 * Fragment that inflates frag_setting and then, once the view exists, fills its version label from
 * the build configuration.
 */
package com.cylemex.girlsnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cylemex.girlsnumber.BuildConfig;
import com.cylemex.girlsnumber.R;

/**
 * The third page of the main pager: the app's name and its version.
 */
public class SettingFragment extends Fragment {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_setting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label reads "Version " followed by BuildConfig.VERSION_NAME; it is looked up in the
        // view passed here, after inflation.
        TextView textVersion = view.findViewById(R.id.textVersion);
        textVersion.setText(String.format("Version %s", BuildConfig.VERSION_NAME));
    }
}
