package com.cydadex.libvid.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.cydadex.libvid.R;
import com.cydadex.libvid.utils.StringUtils;
import com.cydadex.libvid.viewmodel.BaseViewModel;
import com.cydadex.vidad.VidRewardVideoActivity;

import java.lang.ref.WeakReference;

/**
 * 带标题栏的activity：左边默认返回图标，标题栏绑定viewModel
 */
public abstract class MTitleVidBaseActivity<V extends BaseViewModel, B extends ViewDataBinding> extends VidBaseActivity<B> {

    /**
     * Held until onDestroy, which calls its onDestroy once and then clears it.
     */
    private V viewModel = null;

    /**
     * 激励视频广告的请求码，在onActivityResult中判断
     */
    public final int REQUECT_JI_LI_VIDEO = 107;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Runs after super.onCreate has set the status bar, matching the order listed in the base
        // class.
        initActionbar();
    }

    private void initActionbar() {
        RelativeLayout mRelativeLayout = findViewById(R.id.linearActionBar);
        // Returns when the content has no linearActionBar, or when no title binding was inflated
        // because isCreateTitle returned false.
        if (mRelativeLayout == null)
            return;
        if (mActionbarLayoutBinding == null)
            return;
        // 返回图标总是左边第0个
        View view = createActionBarIcon(isBlackTitle() ? R.mipmap.vw_ic_back : R.mipmap.icon_gray_left_arrows, true);
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    private View createActionBarIcon(int imageResId, boolean isSetBackClick) {
        // The view is inflated with a null parent, so the root's layout params only apply once it
        // is added to the bar.
        View view = getLayoutInflater().inflate(R.layout.actionbar_image, null, false);
        ImageView imageView = view.findViewById(R.id.imageIcon);
        FrameLayout mFrameLayout = view.findViewById(R.id.fragmeLayout);
        imageView.setImageResource(imageResId);
        // Only the back icon gets a listener. Right-side icons are reached through getRightView.
        if (isSetBackClick)
            mFrameLayout.setOnClickListener(new BackClick(this));
        return view;
    }

    private View createActionBarText(String text, int textColor) {
        View view = getLayoutInflater().inflate(R.layout.actionbar_text, null, false);
        TextView textView = view.findViewById(R.id.textContent);
        textView.setText(text);
        // 0 保持布局默认颜色
        if (textColor != 0)
            textView.setTextColor(textColor);
        return view;
    }

    /**
     * 获取右边组件
     */
    public View getRightView(int index) {
        // Returns null when index is past the last child. Index 0 is the first view added by
        // addRigthText or addRigthImage. This and the other title-bar setters need isCreateTitle
        // to have been true at onCreate.
        if (mActionbarLayoutBinding.linearRightLayout.getChildCount() - 1 >= index) {
            View frameLayout = mActionbarLayoutBinding.linearRightLayout.getChildAt(index);
            return frameLayout.findViewById(R.id.fragmeLayout);
        }
        return null;
    }

    /**
     * 设置actionbar 是否显示
     */
    public void setTitleVisibility(int visibility) {
        mActionbarLayoutBinding.layoutTitleView.setVisibility(visibility);
    }

    /**
     * BackClick calls this when the back icon is tapped. Override it to change what back does.
     */
    public void onBackClick() {
        finish();
    }

    public void setToolBarTitle(String title) {
        mActionbarLayoutBinding.textTitle.setText(title);
    }

    /**
     * 在右边添加文字
     */
    public void addRigthText(String text) {
        // On the black title the text uses theme_color. Otherwise 0 keeps the layout's colour.
        View view = createActionBarText(text, isBlackTitle() ? StringUtils.getColorValue(R.color.theme_color) : 0);
        mActionbarLayoutBinding.linearRightLayout.addView(view);
    }

    /**
     * 在右边添加图片
     */
    public void addRigthImage(int resId) {
        View view = createActionBarIcon(resId, false);
        mActionbarLayoutBinding.linearRightLayout.addView(view);
    }

    public V getViewModel() {
        return viewModel;
    }

    public void setViewModel(V viewModel) {
        // The field is stored before the null check, so getViewModel works even without a title
        // bar.
        this.viewModel = viewModel;
        // 绑定到标题栏布局，mBoolShowLayout 控制内容与加载进度的显示
        if (mActionbarLayoutBinding != null)
            mActionbarLayoutBinding.setMViewModel(viewModel);
    }

    /**
     * 提示观看激励视频广告或付费去广告
     */
    public void showVidLookAdDialog() {
        // The positive button starts the reward video, the negative button starts an activity by
        // class name, and the neutral button only dismisses.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setMessage("亲:因《" + StringUtils.getAppName(getApplication()) + "》免费没有VIP，为了我们持续维护开发，保存需要看几秒广告");
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The result returns to onActivityResult with request code 107.
                VidRewardVideoActivity.start(getActivity(), REQUECT_JI_LI_VIDEO);
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "付费去广告", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转付款
                Intent intent = new Intent();
                intent.setClassName(getActivity(), "com.renrifen.videoeditor.VipTabActivity");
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

    @Override
    public boolean isCreateTitle() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
            viewModel = null;
        }
    }

    /**
     * Holds the activity weakly so the back view's listener does not keep a destroyed activity
     * reachable. Once it is collected, a click does nothing.
     */
    private static class BackClick implements View.OnClickListener {

        private WeakReference<MTitleVidBaseActivity> mWeakReference = null;

        public BackClick(MTitleVidBaseActivity mTitleVidBaseActivity) {
            mWeakReference = new WeakReference<>(mTitleVidBaseActivity);
        }

        @Override
        public void onClick(View v) {
            MTitleVidBaseActivity mTitleVidBaseActivity = mWeakReference.get();
            if (mTitleVidBaseActivity != null)
                mTitleVidBaseActivity.onBackClick();
        }
    }
}
