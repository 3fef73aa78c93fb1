/*
 * Pager adapter over a fixed list of prebuilt views. It adds a view to the pager when the page is
 * shown and removes it when the page is dropped, so each view is reused rather than rebuilt. Tab
 * titles come from a parallel list matched by position.
 */
package com.belralix.hd.editor.widget.subtitle.text;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class StylePagerAdapter extends PagerAdapter {
    private List<View> viewList;
    private List<String> tabStrList;

    /**
     * Both lists are kept as given; the views are the pages themselves.
     */
    StylePagerAdapter(List<View> viewList, List<String> tabStrList) {
        this.viewList = viewList;
        this.tabStrList = tabStrList;
    }

    @Override
    public int getCount() {
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = viewList.get(position);
        // A view can have only one parent, so destroyItem must remove it before the page is added
        // again.
        container.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // A position with no title gets an empty string.
        if (tabStrList != null && position < tabStrList.size()) {
            return tabStrList.get(position);
        }
        return "";
    }
}
