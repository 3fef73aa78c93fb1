// Replaces BGABanner (cn.bingoogolapple.bgabanner): a ViewPager that pages through the given views, plays them in turn and reports a tap to its Delegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends ViewPager {

    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final List<View> mViews = new ArrayList<>();
    private Delegate mDelegate;
    private boolean mAutoPlay;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // After the last page this goes back to the first, unlike BGABanner, which pages on in
            // a loop.
            setCurrentItem((getCurrentItem() + 1) % mViews.size());
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context, AttributeSet attrs) {
        // Banner attributes in attrs, such as the play interval, are ignored here, unlike
        // BGABanner, which reads them.
        super(context, attrs);
    }

    /** The views are the pages and also the models handed to the delegate. */
    @SuppressWarnings("unchecked")
    public void setData(List<View> views) {
        mViews.clear();
        mViews.addAll(views);
        for (int i = 0; i < mViews.size(); i++) {
            final int position = i;
            mViews.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onBannerItemClick(BGABanner.this, v, v, position);
                    }
                }
            });
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void startAutoPlay() {
        mAutoPlay = true;
        schedule();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** A single page has nothing to turn to. */
    private void schedule() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlay && mViews.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
