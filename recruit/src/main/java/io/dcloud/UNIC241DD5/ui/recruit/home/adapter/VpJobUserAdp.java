/*
 * Feeds a ViewPager2 from a list of fragments supplied by the caller. The page count is the list
 * size, and page n is the fragment at index n.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的分页：每页一个 Fragment
 */
public class VpJobUserAdp extends FragmentStateAdapter {

    /**
     * Kept by reference, so a later change to the caller's list changes getItemCount. The list
     * must not be null.
     */
    private final List<Fragment> list;

    public VpJobUserAdp(@NonNull Fragment fragment, List<Fragment> list) {
        super(fragment);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already held in the list rather than building a new one.
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
