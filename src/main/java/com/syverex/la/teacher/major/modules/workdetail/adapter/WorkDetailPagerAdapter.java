/*
 * Feeds a fixed list of work-detail list fragments and their tab titles to a view pager. Each page
 * position maps to the same index in both lists.
 */
package com.syverex.la.teacher.major.modules.workdetail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailListFragment;

import java.util.List;

public class WorkDetailPagerAdapter extends FragmentPagerAdapter {
    private List<WorkListDetailListFragment> fragments;
    private List<String> titles;

    /**
     * Keeps the caller's lists by reference, not copies. titles needs at least as many entries as
     * fragments, because getCount is taken from fragments.
     */
    public WorkDetailPagerAdapter(FragmentManager fm, List<WorkListDetailListFragment> fragments,List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Does the same lookup as getItem, but returns the concrete fragment type so callers need no
     * cast.
     */
    public WorkListDetailListFragment getFragment(int position) {
        return fragments.get(position);
    }
}
