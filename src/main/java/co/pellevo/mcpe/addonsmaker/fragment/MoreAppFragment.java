/*
 * Fills a grid of app entries parsed from the JSON string held in MainActivity.moreApps, with six
 * columns when the isTablet resource is true and four otherwise. getMoreApp builds the list and
 * sets the adapter, and onCreateView runs it after finding the RecyclerView.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.pellevo.mcpe.addonsmaker.MainActivity;
import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.adapter.RecyclerViewMoreAppAdapter;
import co.pellevo.mcpe.addonsmaker.model.App;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreAppFragment extends Fragment {
    RecyclerView rvMoreApp;
    List<App> allApps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_app, container, false);
        rvMoreApp = (RecyclerView) view.findViewById(R.id.rvMoreApp);
        allApps = new ArrayList<>();
        getMoreApp();
        return view;
    }

    public void getMoreApp() {
        allApps = new ArrayList<>();
        Gson gson = new Gson();
        // Gson returns null for a null or empty string; that case gives an empty list.
        App[] app = gson.fromJson(MainActivity.moreApps, App[].class);
        if (app != null) {
            allApps = Arrays.asList(app);
            // Copied into an ArrayList because Arrays.asList gives a fixed-size list.
            allApps = new ArrayList<>(allApps);
        } else {
            allApps = new ArrayList<>();
        }

        GridLayoutManager mLayoutManager;
        if (getContext().getResources().getBoolean(R.bool.isTablet))
            mLayoutManager = new GridLayoutManager(getActivity(), 6);
        else
            mLayoutManager = new GridLayoutManager(getActivity(), 4);

        RecyclerViewMoreAppAdapter recyclerViewMoreAppAdapter = new RecyclerViewMoreAppAdapter(getActivity(), allApps);
        rvMoreApp.setLayoutManager(mLayoutManager);
        rvMoreApp.setAdapter(recyclerViewMoreAppAdapter);
    }
}
