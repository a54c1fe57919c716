/*
 * Serves a fixed list of fragments to a ViewPager by position, with the page count taken from the
 * list size. behavior is passed straight to FragmentPagerAdapter.
 */
package com.telredex.linker.ui.activity_.FinalPayment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the final-payment screen, one fragment each.
 */
public class FPAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so later changes to the list must be followed by
     * notifyDataSetChanged.
     */
    private final List<? extends Fragment> fragments;

    public FPAdapter(@NonNull FragmentManager fm, int behavior, List<? extends Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
