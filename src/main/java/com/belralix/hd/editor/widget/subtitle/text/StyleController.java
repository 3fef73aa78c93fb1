/*
 * Builds the three style pages for a subtitle (text, stroke and shadow), seeds each from the
 * current SubtitleText values, gives them all the same change listener and shows them in a
 * ViewPager linked to a TabLayout. Nothing is built until init is called.
 */
package com.belralix.hd.editor.widget.subtitle.text;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belralix.hd.editor.widget.subtitle.IChangeSubtitleListener;
import com.belralix.hd.editor.widget.subtitle.SubtitleText;
import com.belralix.hd.editor.widget.subtitle.shadow.ShadowChangeView;
import com.belralix.hd.editor.widget.subtitle.stroken.StrokeChangeView;

import java.util.ArrayList;
import java.util.List;

/*
 * 属性标签切换
 */
public class StyleController {

    private Context mContext;
    private boolean isSubtitleMode;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private StylePagerAdapter mPagerAdapter;
    private final String[] colorTabItem = new String[]{"文字","描边","阴影"};
    private IChangeSubtitleListener iChangeSubtitle;
    private SubtitleText mSubtitleText;
    private int mCurPos = 0;
    private View rootView;

    public StyleController(Context context, boolean isSubtitle, TabLayout tabLayout, ViewPager viewPager, IChangeSubtitleListener changeSubtitleListener, SubtitleText subtitleText) {
        this.mContext = context;
        this.isSubtitleMode = isSubtitle;
        this.mSubtitleText = subtitleText;
        this.mTabLayout = tabLayout;
        this.mViewPager = viewPager;
        this.iChangeSubtitle = changeSubtitleListener;
    }

    public void init() {
        List<View> viewList = new ArrayList<>();
        // The mode passed here is false, so the text page's color list does not follow
        // isSubtitleMode.
        TextChangeView textChangeView = new TextChangeView(mContext, mSubtitleText.getTextSize(), false);
        textChangeView.setIChangeSubtitle(iChangeSubtitle);
        viewList.add(textChangeView);

        // Truncated before StrokeChangeView scales it: width 3.6 becomes 3 and then bar position
        // 15.
        int strokeWidth = (int) mSubtitleText.getStrokeWidth();
        // Transparency always starts at the default 50 rather than the subtitle's value.
        StrokeChangeView strokeChangeView = new StrokeChangeView(mContext, strokeWidth, BaseChangeView.DEFAULT_STROKE_TRANSPARENT, isSubtitleMode);
        strokeChangeView.setIChangeSubtitle(iChangeSubtitle);
        viewList.add(strokeChangeView);

        // Used when the subtitle has no shadow color: size 10 and full opacity 1.
        float size = BaseChangeView.DEFAULT_SHADOW_SIZE;
        float alpha = BaseChangeView.DEFAULT_SHADOW_TRANSPARENT;
        // Color ints with the alpha bit set are negative, so any non-zero color counts as a
        // shadow that is set.
        if (mSubtitleText.getShadowColor() != 0) {
            // The horizontal shadow offset serves as the size, truncated to a whole number.
            size = (int) mSubtitleText.getShadowDx();
            // Alpha becomes a 0 to 1 fraction: color 0x80000000 has alpha 128, giving 128 / 255 ≈
            // 0.50.
            alpha = Color.alpha(mSubtitleText.getShadowColor()) / 255f;
        }
        ShadowChangeView shadowChangeView = new ShadowChangeView(mContext, size, alpha, isSubtitleMode);
        shadowChangeView.setIChangeSubtitle(iChangeSubtitle);
        viewList.add(shadowChangeView);


        // Titles are paired with pages by position, so this order must match viewList.
        List<String> tabList = new ArrayList<>();
        tabList.add("文字");
        tabList.add("描边");
        tabList.add("阴影");

        mPagerAdapter = new StylePagerAdapter(viewList, tabList);
        // The adapter must be set before setupWithViewPager, which creates the tabs from its page
        // titles.
        mViewPager.setAdapter(mPagerAdapter);
        bindViewPager();
    }

    private void bindViewPager() {
        mTabLayout.setupWithViewPager(mViewPager);
    }



}
