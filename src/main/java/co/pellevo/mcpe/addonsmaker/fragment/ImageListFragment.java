/*
 * Shows a sortable list of uploaded items, fetched page by page with GET requests and grown by
 * pulls at the bottom. The sort spinner and a pull at the top both restart at page 1 with an empty
 * list. page and filterParams are shared between the listeners and the request callbacks. Each
 * load records its own page and sort, and its answer is used only if they still match. Loading and
 * error alerts appear only while this page is selected in AddonFragment.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;

import co.pellevo.mcpe.addonsmaker.BaseClass.NetworkAsyncTask;
import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.adapter.RecyclerListAddonAdapter;
import co.pellevo.mcpe.addonsmaker.application.Application;
import co.pellevo.mcpe.addonsmaker.entity.UploadItem;
import co.pellevo.mcpe.addonsmaker.model.SpacesItemDecoration;
import co.pellevo.pacore.Utilities.JsonConvert;

import com.android.volley.Request;
import com.android.volley.error.VolleyError;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ImageListFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    SwipyRefreshLayout swipyRefreshLayout;
    /**
     * 1-based number of the last page asked for; onItemSelected and the top pull reset it to 1.
     */
    public int page = 1;
    int limitItemOnPage = 100;
    /**
     * The spinner position is sent as sort_type: 0 Newest, 1 Rating, 2 Hot, in the order of the
     * spinner's labels.
     */
    int filterParams = 0;
    Spinner spnFilter;
    RecyclerListAddonAdapter adapter;
    RecyclerView mRecycler;
    LinearLayoutManager mManager;
    ProgressBar progressBar;

    public ImageListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((Application) getActivity().getApplication()).getGeneralComponent().Inject(this);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_image_list, container, false);
        loadControl(view);
        return view;
    }

    public void loadControl(View view) {

        Log.e("EEE", "loadControl");
        setHasOptionsMenu(true);
        spnFilter = view.findViewById(R.id.spnFilter);

        mRecycler = view.findViewById(R.id.recycler);
        swipyRefreshLayout = view.findViewById(R.id.swipyrefreshlayout);
        mRecycler.setHasFixedSize(true);


        // Set up Layout Manager
        mManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(mManager);

        // 5 dp converted to pixels for the gap between rows; at a density of 2.0 that is 10 px,
        // and the cast drops any fraction.
        int spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics());
        mRecycler.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        // Starts empty and no request is made here; the first load comes from onItemSelected when
        // the spinner reports its initial selection.
        adapter = new RecyclerListAddonAdapter(getContext(), new ArrayList<UploadItem>());

        RecyclerView.ItemAnimator itemAnimator = mRecycler.getItemAnimator();
        // With change animations off, rows updated in place are redrawn without the cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        mRecycler.setAdapter(adapter);

        progressBar = view.findViewById(R.id.progressBar);


        // This local name hides the field for the rest of loadControl, which is why the refresh
        // listener reaches the list adapter as ImageListFragment.this.adapter.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Newest", "Rating", "Hot"});
        spnFilter.setAdapter(adapter);
        spnFilter.setOnItemSelectedListener(this);

        swipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                Log.d("MainActivity", "Refresh triggered at " + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));


                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    ImageListFragment.this.adapter.clearDataSource();
                    getListUploadItem(page, limitItemOnPage, filterParams);
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {

                    // The page is advanced before the request is sent; Error steps it back.
                    page++;
                    getListUploadItem(page, limitItemOnPage, filterParams);
                }
            }
        });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds and runs one GET request with the page, limit and sort in the query string; the
     * callbacks compare these against the fragment's state at the time the answer arrives.
     */
    public void getListUploadItem(final int current_page, final int limit, final int sort_type) {

        Log.e("EEE", "getListUploadItem");
        NetworkAsyncTask networkAsyncTask = new NetworkAsyncTask(getActivity()) {
            // Example: a bottom pull asks for page 3, then a top pull sets page to 1; when the
            // page-3 answer arrives, 3 differs from 1, so it is ignored.
            @Override
            public void Response(String response) {
                // An answer for a page or sort that a newer load replaced is dropped.
                if (current_page != page || sort_type != filterParams)
                    return;
                // New items are appended in the order the server returns them.
                progressBar.setVisibility(View.GONE);
                UploadItem[] array = JsonConvert.getArray(response, UploadItem[].class);
                for (int i = 0; i < array.length; i++) {
                    adapter.addDataSource(array[i]);
                }
                swipyRefreshLayout.setRefreshing(false);
            }

            // Example: if the page-4 request fails, page becomes 3, so the next bottom pull asks
            // for page 4 again; items already shown are kept.
            @Override
            public void Error(VolleyError error) {
                Log.e("EEE", "Error");
                // The failed page is asked for again by the next bottom refresh.
                page = current_page - 1;
                progressBar.setVisibility(View.GONE);
                swipyRefreshLayout.setRefreshing(false);
            }

            // There is no request object and no body parameter; everything the server needs is in
            // the URL.
            @Override
            public Object objectParam() {
                return null;
            }

            @Override
            public Map<String, String> getListParams() {

                return new HashMap<>();
            }

            @Override
            public String getAPI_URL() {

                // With page 2, limit 100 and sort 1, the query reads
                // current_page=2&lim=100&sort_type=1.
                return "http://api.example:3003/api/UploadItems/getListUploadItem?current_page=" + current_page + "&lim=" + limit + "&sort_type=" + sort_type;
            }
        };

        // Requires AddonFragment to have been created; when another tab is showing, the request
        // runs without loading or error alerts.
        if (AddonFragment.getInstance().getCurrentFragment() instanceof ImageListFragment) {
            networkAsyncTask.setLoadingAlert(true);
            networkAsyncTask.setErrorAlert(true);
        } else {
            networkAsyncTask.setLoadingAlert(false);
            networkAsyncTask.setErrorAlert(false);
        }
        networkAsyncTask.setHttpMethod(Request.Method.GET);
        networkAsyncTask.execute();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

        // A new sort restarts from page 1, and filterParams is updated before the request, so an
        // answer still pending for a different sort fails the check in Response and is dropped.
        page = 1;
        filterParams = position;
        adapter.clearDataSource();
        Log.e("EEE", "getListUploadItem(page, limitItemOnPage, filterParams)");
        getListUploadItem(page, limitItemOnPage, filterParams);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
