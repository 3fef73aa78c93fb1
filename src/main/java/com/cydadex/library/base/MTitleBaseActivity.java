/*
 * Turns on the shared title bar for every subclass and fills its left and right slots with views
 * inflated from actionbar_image or actionbar_text. Index-based getters reach back into those views
 * and return each item's fragmeLayout. During the onCreate() hook a back icon is added as left
 * child 0, before the subclass's initViews runs. The optional ViewModel is also bound to the
 * action bar layout and controls content visibility through mBoolShowLayout. A dialog offers a
 * reward video or a payment screen.
 */
package com.cydadex.library.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.cydadex.ad.RewardVideoActivity;
import com.cydadex.library.R;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.viewmodel.ViewModel;

import java.lang.ref.WeakReference;

public abstract class MTitleBaseActivity<V extends ViewModel, B extends ViewDataBinding> extends BaseActivity<B> {


    /**
     * Bound to the action bar layout by setViewModel, and destroyed in onDestroy.
     */
    private V viewModel = null;

    @Override
    public void onCreate() {
        super.onCreate();
        initActionbar();
    }

    private void initActionbar() {
        // Skips setup when the inflated layout has no linearActionBar view.
        RelativeLayout mRelativeLayout = findViewById(R.id.linearActionBar);
        if (mRelativeLayout == null)
            return;
        if (mActionbarLayoutBinding == null)
            return;
        setupLeftBackIcon();
    }


    private void setupLeftBackIcon() {
        // The back arrow image follows isBlackTitle; it is the only view created here with a click
        // listener attached.
        View view = createActionBarIcon(isBlackTitle() ? R.mipmap.vw_ic_back : R.mipmap.icon_gray_left_arrows, true);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    public void setBackIcon(int resId) {
        // Expects left child 0 to exist; getLeftView returns null otherwise.
        ImageView imageView = getLeftView(0).findViewById(R.id.imageIcon);
        imageView.setImageResource(resId);
    }

    private View createActionBarIcon(int imageResId, boolean isSetBackClick) {
        // Inflated without a parent because the caller adds it to the left or right slot.
        View view = getLayoutInflater().inflate(R.layout.actionbar_image, null, false);
        ImageView imageView = view.findViewById(R.id.imageIcon);
        FrameLayout mFrameLayout = view.findViewById(R.id.fragmeLayout);
        imageView.setImageResource(imageResId);
        // Only the back icon gets a listener; images added through addRigthImage or addLeftImage
        // have none until a caller attaches one via getLeftView or getRightView.
        if (isSetBackClick)
            mFrameLayout.setOnClickListener(new BackClick(this));
        return view;
    }

    private View createActionBarText(String text, int textColor, int textSize) {
        View view = getLayoutInflater().inflate(R.layout.actionbar_text, null, false);
        TextView imageView = view.findViewById(R.id.textContent);
        FrameLayout mFrameLayout = view.findViewById(R.id.fragmeLayout);
        imageView.setText(text);
        // A value of 0 keeps the layout's default color or size; a non-zero size is read as dip.
        if (textColor != 0)
            imageView.setTextColor(textColor);
        if (textSize != 0)
            imageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        return view;
    }

    /**
     * 设置右边组件的图标
     */
    public void setRightIcon(int index, int resId) {
        // Returns null for an index past the last child, and then nothing is changed.
        View view = getRightView(index);
        if (view != null) {
            ImageView imageView = view.findViewById(R.id.imageIcon);
            imageView.setImageResource(resId);
        }
    }

    /**
     * 获取右边组件
     */
    public View getRightView(int index) {
        // An index is accepted while it is at most childCount - 1; with 2 children, indices 0 and
        // 1 pass and 2 returns null. The result is the child's fragmeLayout, not the child itself.
        if (mActionbarLayoutBinding.linearRightLayout.getChildCount() - 1 >= index) {
            View frameLayout = mActionbarLayoutBinding.linearRightLayout.getChildAt(index);
            FrameLayout mFrameLayout = frameLayout.findViewById(R.id.fragmeLayout);
            return mFrameLayout;
        }
        return null;
    }

    /**
     * 设置actionbar 是否显示
     */
    public void setTitleVisibility(int visibility) {
        // GONE hides the whole title bar; the content layout remains.
        mActionbarLayoutBinding.layoutTitleView.setVisibility(visibility);
    }


    /**
     * 获取左边组件
     */
    public View getLeftView(int index) {
        // Same bounds rule as getRightView, applied to the left slot.
        if (mActionbarLayoutBinding.linearLeftLayout.getChildCount() - 1 >= index) {
            View frameLayout = mActionbarLayoutBinding.linearLeftLayout.getChildAt(index);
            FrameLayout mFrameLayout = frameLayout.findViewById(R.id.fragmeLayout);
            return mFrameLayout;
        }
        return null;
    }

    /**
     * Called by BackClick; subclasses can override it to change what the back icon does.
     */
    public void onBackClick() {
        finish();
    }

    /**
     * 删除某个 左边组件
     */
    public void removeLeftView(int index) {
        // Only checks that the slot is not empty; the index is passed straight to removeViewAt.
        if (mActionbarLayoutBinding.linearLeftLayout.getChildCount() > 0)
            mActionbarLayoutBinding.linearLeftLayout.removeViewAt(index);
    }

    /**
     * 删除某个 右边组件
     */
    public void removeRightView(int index) {
        if (mActionbarLayoutBinding.linearRightLayout.getChildCount() > 0)
            mActionbarLayoutBinding.linearRightLayout.removeViewAt(index);
    }

    /**
     * 修改 左边组件
     */
    public void modifyBackIcon(int resId) {
        // Same effect as setBackIcon, but nothing happens when there is no left view.
        View frameLayout = getLeftView(0);
        if (frameLayout != null) {
            ImageView imageView = (ImageView) frameLayout.findViewById(R.id.imageIcon);
            imageView.setImageResource(resId);
        }
    }

    public void setToolBarTitle(String title, boolean isShow) {
        // Hides the title bar completely when isShow is false, not just the text.
        setTitleVisibility(isShow ? View.VISIBLE : View.GONE);
        mActionbarLayoutBinding.textTitle.setText(title);
    }

    public void setToolBarTitle(String title) {
        mActionbarLayoutBinding.textTitle.setText(title);
    }

    public void setToolBarTitle(String title, int color) {
        setToolBarTitle(title);
        // The color goes through StringUtils.getColorValue, like the other color setters here.
        mActionbarLayoutBinding.textTitle.setTextColor(StringUtils.getColorValue(color));
    }

    public void setToolbarBackgroundColor(int color) {
        mActionbarLayoutBinding.layoutTitleView.setBackgroundColor(StringUtils.getColorValue(color));
    }

    /**
     * 在右边添加文字
     */
    public void addRigthText(String text) {
        // The theme color applies only for black titles; 0 otherwise keeps the layout's default
        // text color.
        View view = createActionBarText(text, isBlackTitle() ? StringUtils.getColorValue(R.color.theme_color) : 0, 0);
        mActionbarLayoutBinding.linearRightLayout.addView(view);
    }

    /**
     * 在右边添加文字
     */
    public void addRigthText(String text, int color) {
        View view = createActionBarText(text, StringUtils.getColorValue(color), 0);
        mActionbarLayoutBinding.linearRightLayout.addView(view);
    }

    /**
     * 在左边添加文字
     */
    public void addLeftText(String text, int color, int textSize) {
        // Unlike the other overloads, color and textSize are used as given, without getColorValue.
        View view = createActionBarText(text, color, textSize);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    /**
     * 在左边添加文字
     */
    public void addLeftText(String text) {
        View view = createActionBarText(text, 0, 0);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    /**
     * 在左边添加文字
     */
    public void addLeftText(String text, int color) {
        View view = createActionBarText(text, StringUtils.getColorValue(color), 0);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    /**
     * 在右边添加图片
     */
    public void addRigthImage(int resId) {
        View view = createActionBarIcon(resId, false);
        mActionbarLayoutBinding.linearRightLayout.addView(view);
    }

    /**
     * 在左边添加图片
     */
    public void addLeftImage(int resId) {
        View view = createActionBarIcon(resId, false);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    public V getViewModel() {
        return viewModel;
    }

    public void setViewModel(V viewModel) {
        this.viewModel = viewModel;
        // Lets the action bar layout's binding expressions use the ViewModel; the null check
        // covers calls made before onCreate.
        if (mActionbarLayoutBinding != null)
            mActionbarLayoutBinding.setMViewModel(viewModel);
    }

    /**
     * 显示布局
     */
    public void showContentLayout() {
        // Sets the observable flag the bound layout reads; this does nothing while no ViewModel is
        // set.
        if (viewModel != null)
            viewModel.mBoolShowLayout.set(true);
    }


    /**
     * 隐藏布局
     */
    public void hideContentLayout() {
        if (viewModel != null)
            viewModel.mBoolShowLayout.set(false);
    }

    /**
     * Request code passed to RewardVideoActivity.start.
     */
    public final int REQUECT_JI_LI_VIDEO = 107;


    /**
     * 提示观看激励视频广告或付费去广告
     */
    public void showLookAdDialog() {
        // Three buttons: positive opens the reward video, negative opens a payment activity by
        // class name, and neutral only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setMessage("亲:因《" + StringUtils.getAppName(getApplication()) + "》免费没有VIP，为了我们持续维护开发，保存需要看几秒广告");
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toRewardVideoActivity();
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "付费去广告", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转付款
                Intent intent = new Intent();
                // Resolved by class name at run time, so this module does not reference the
                // payment activity's class.
                intent.setClassName(getActivity(), "com.renrifen.videoeditor.PayActivity");
                startActivity(intent);
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    public void toRewardVideoActivity() {
        RewardVideoActivity.start(getActivity(), REQUECT_JI_LI_VIDEO);
    }

    @Override
    public boolean isCreateTitle() {
        // Forces BaseActivity to wrap every subclass layout in the action bar layout, so
        // mActionbarLayoutBinding is non-null after onCreate.
        return true;
    }

    @Override
    protected void onDestroy() {
        // The ViewModel is destroyed after BaseActivity's cleanup, and its reference is cleared.
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
            viewModel = null;
        }
    }

    /**
     * Static and holding only a weak reference, so the click listener does not keep the activity
     * alive.
     */
    private static class BackClick implements View.OnClickListener {

        private WeakReference<MTitleBaseActivity> mWeakReference = null;

        public BackClick(MTitleBaseActivity mTitleBaseActivity) {
            mWeakReference = new WeakReference<>(mTitleBaseActivity);
        }

        @Override
        public void onClick(View v) {
            // The reference is null once the activity has been collected; the click then does
            // nothing.
            MTitleBaseActivity mTitleBaseActivity = mWeakReference.get();
            if (mTitleBaseActivity != null)
                mTitleBaseActivity.onBackClick();
        }
    }

}
