/*
 * Feeds a ViewPager2 from a fixed list of fragments: page i returns the list's fragment i, and the
 * page count is the list size. The list is held by reference, so changes to it change both.
 */
package com.cydadex.libvid.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class TabPageTwoAdapter extends FragmentStateAdapter {

    private List<Fragment> mfragmentList;

    public TabPageTwoAdapter(AppCompatActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.mfragmentList = fragmentList;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mfragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mfragmentList.size();
    }
}
