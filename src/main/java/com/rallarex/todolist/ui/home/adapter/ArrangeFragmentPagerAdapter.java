/*
 * Pager adapter that reports zero pages and returns null for any position; its only constructor
 * passes null as the FragmentManager to FragmentPagerAdapter.
 */
package com.rallarex.todolist.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class ArrangeFragmentPagerAdapter extends FragmentPagerAdapter{
    protected ArrangeFragmentPagerAdapter() {
        super(null);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return null;
    }
}
