/*
 * Serves pages straight from two lists the caller supplies: getItem and getCount read the fragment
 * list, and getPageTitle reads the title list at the same position.
 */
package co.pellevo.mcpe.addonsmaker.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages and their tab titles, matched by index. */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> fragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Keeps the caller's list itself, so later edits to it show here; the pager only notices them
     * after notifyDataSetChanged.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public void setFragmentTitleList(List<String> fragmentTitleList) {
        this.fragmentTitleList = fragmentTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the fragment list sets the count, so a shorter title list throws
        // IndexOutOfBoundsException here.
        return fragmentTitleList.get(position);
    }
}
