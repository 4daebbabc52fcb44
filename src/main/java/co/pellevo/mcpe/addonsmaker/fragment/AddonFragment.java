/*
 * Builds the app's main tabbed screen from a pager of section fragments with matching tab titles.
 * It keeps a static handle to the latest instance so other fragments can ask which page is
 * showing. onCreate stores that handle. The first onCreateView finds the pager and tabs, fills the
 * page and title lists, hands them to the adapter and attaches it, while later calls return the
 * cached view. The page listener keeps currentPager in step with the selection, and
 * getCurrentFragment reads it.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.pellevo.mcpe.addonsmaker.MainActivity;
import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.adapter.CustomViewPager;
import co.pellevo.mcpe.addonsmaker.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;


public class AddonFragment extends Fragment {

    /**
     * Pages and their titles are paired by index, so both lists must be filled in the same order
     * and skip the same entries.
     */
    public List<android.support.v4.app.Fragment> list = new ArrayList<>();
    public List<String> listTitle = new ArrayList<>();
    public ViewPagerAdapter adapterVP;
    public int currentPager = 0;
    /**
     * Set in onCreate, so getInstance returns null before any instance is created and the newest
     * instance after that.
     */
    private static AddonFragment addonFragment;
    public CustomViewPager viewPager;
    public static AddonFragment getInstance() {

        return addonFragment;
    }
    public TabLayout tabLayout;
    private View view;

    public AddonFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        addonFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        // The pages live in the activity's fragment manager, in this view's pager: it is kept
        // while an editor replaces the tabs, so they come back with their pages.
        if (view != null)
            return view;
        view = inflater.inflate(R.layout.fragment_addon, container, false);
        // loadControl must come first, because it creates adapterVP and fills the lists that
        // setAddon passes to it.
        loadControl(view);
        setAddon();

        setUp();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        return view;
    }



    /**
     * Only valid after onCreateView, since adapterVP is created there.
     */
    public Fragment getCurrentFragment() {
        return adapterVP.getItem(currentPager);
    }

    public void setUp() {
        viewPager.setAdapter(adapterVP);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }


    public void setAddon() {

        adapterVP.setFragmentTitleList(listTitle);
        adapterVP.setFragmentList(list);
        // This fixed mode does not last, because setUp and onCreateView set scrollable right
        // after.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        adapterVP.notifyDataSetChanged();
    }

    public void loadControl(View view) {
        viewPager =  view.findViewById(R.id.viewpager);
        // Pages up to four positions from the selected one are kept alive; with six tabs,
        // selecting the last puts the first outside this limit.
        viewPager.setOffscreenPageLimit(4);
        tabLayout = view.findViewById(R.id.tabs);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            public void onPageSelected(int position) {
                currentPager = position;
            }
        });
    }


    private void setupViewPager(ViewPager viewPager) {
        adapterVP = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
        // The lists are appended to and never cleared; this runs once per instance because
        // onCreateView returns the cached view on later calls.
        list.add(new HomeFragment());
        list.add(new ItemsFragment());
        list.add(new ProjectileFragment());

        // The showcase page and its title are both skipped on Amazon devices, which leaves five
        // pages with MANAGE ADDONS at index 3 instead of 4.
        if (!MainActivity.isAmazonDevice) {
            list.add(new ImageListFragment());
        }

        list.add(new RemoveFragment());
        list.add(new MoreAppFragment());

        listTitle.add("HOME");
        listTitle.add("ITEMS");
        listTitle.add("PROJECTILE");
        if (!MainActivity.isAmazonDevice)
            listTitle.add("SHOWCASE");
        listTitle.add("MANAGE ADDONS");
        listTitle.add("MORE");
    }


}
