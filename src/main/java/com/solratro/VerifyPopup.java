/*
 * Captcha popup where the user taps grid cells laid over a downloaded image. The constructor
 * builds the window and grid, wires the buttons and starts loading the image. VerifyImageTask
 * fills bitmap and rebuilds the grid, and VerifyClickListener collects tapped cell ids into
 * selectedCode and passes them to the VerifyListener on commit; both helpers read and write the
 * package-visible fields directly. Callers use show and hide, and call onVerifyFail or
 * onVerifyRetry to re-enable commit and fetch a new image.
 */
package com.solratro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.BackgroundHelper;
import com.lanveria.common.utils.ScreenUtils;

import org.json.JSONArray;

/**
 * 输入验证码弹窗
 */
public class VerifyPopup {

    // 弹出窗口中的控件
    ImageView verifyImage;// 验证码图片
    ProgressBar loadingBar;// 刷新读取验证码
    Button commitButton;// 提交按钮
    Button refreshButton;// 刷新按钮
    LinearLayout clickLayout;// 验证码图片区域
    View contentView;// 整个弹出窗口

    /**
     * Only values starting with "http" are fetched; any other value makes loadImage do nothing.
     */
    final String imageUrl;// 验证码图片地址

    VerifyListener listener;// 点击事件传递监听
    Bitmap bitmap;// 验证码图片
    final Activity mActivity;

    // 操作流程控制
    boolean hasSelection = false;// 选择完成流程

    /**
     * 格子布局参数
     */
    private JSONArray layoutConfig;
    /**
     * 格子区域宽度
     */
    private int gridWidth = 718;
    /**
     * 格子区域高度
     */
    private int gridHeight = 361;
    /**
     * 格子验证码
     */
    String selectedCode = "";

    /**
     * Sets the pd_bg background in initViews and clears it again in hide.
     */
    private BackgroundHelper imageHelper = new BackgroundHelper();

    /**
     * The single handler for commit, refresh and every cell, with this popup as its owner.
     */
    private View.OnClickListener clickHandler = new VerifyClickListener(this);

    private PopupWindow popupWindow;

    /**
     * 初始化布局显示区域
     */
    private void initViews() {
        // 初始化弹出窗口
        final LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.new_verify, null);
        imageHelper.setBackground(contentView.findViewById(R.id.pd_bg),
                R.drawable.verifybg);

        clickLayout = (LinearLayout) contentView
                .findViewById(R.id.click_lay);
        verifyImage = (ImageView) contentView
                .findViewById(R.id.verify_image);
        loadingBar = (ProgressBar) contentView
                .findViewById(R.id.verify_loading);
        commitButton = (Button) contentView
                .findViewById(R.id.verify_commit);
        refreshButton = (Button) contentView
                .findViewById(R.id.verify_refresh);

        // The window is 800 by 480 scaled through ScreenUtils and is focusable.
        popupWindow = new PopupWindow(contentView,
                ScreenUtils.scaleX(800), ScreenUtils.scaleY(480), true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Built here before any image has loaded; VerifyImageTask rebuilds it after the download.
        buildGrid();
    }

    /**
     * 显示格子
     */
    final void buildGrid() {
        // layoutConfig is read by position: 0 is the column count, 1 the row count, 2 the cell
        // width, 3 the cell height and 4 an amount taken off the grid height. A null array or one
        // with fewer than five entries gives no cells.
        if (layoutConfig == null || layoutConfig.length() <= 4)
            return;

        // 间距
        int colMargin = ScreenUtils.scaleX((gridWidth - layoutConfig.optInt(0, 1)
                * layoutConfig.optInt(2, 1))
                / (layoutConfig.optInt(0, 0) + 1));
        // The spacing splits the leftover room into one more gap than there are cells, using
        // integer division before scaling. With [4, 2, 150, 150, 21], the column gap is (718 -
        // 600) / 5 = 23 and the row gap is (361 - 21 - 300) / 3 = 13.
        int rowMargin = ScreenUtils.scaleY((gridHeight - layoutConfig.optInt(4, 0)
                - layoutConfig.optInt(1, 1) * layoutConfig.optInt(3, 1))
                / (layoutConfig.optInt(1, 0) + 1));

        // 行
        for (int r = 0; r < layoutConfig.optInt(1, 0); r++) {
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ScreenUtils.scaleX(gridWidth),
                    ScreenUtils.scaleY(layoutConfig.optInt(3, 0)));
            // Each row gets the row gap above it, so the first row is also offset from the top.
            rowParams.setMargins(0, rowMargin, 0, 0);
            LinearLayout layout = new LinearLayout(mActivity);
            layout.setLayoutParams(rowParams);

            // 列
            for (int c = 0; c < layoutConfig.optInt(0, 0); c++) {
                TextView cell = new TextView(mActivity);
                LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                        ScreenUtils.scaleX(layoutConfig.optInt(2, 0)),
                        ScreenUtils.scaleY(layoutConfig.optInt(3, 0)));
                // Each cell, including the first, has the column gap on its left, which matches
                // the count-plus-one gaps computed above.
                cellParams.setMargins(colMargin, 0, 0, 0);
                cell.setLayoutParams(cellParams);
                // Ids run row by row from 0, so with 4 columns the cell in row 1, column 2 gets 6.
                cell.setId(r * layoutConfig.optInt(0, 0) + c);
                cell.setOnClickListener(clickHandler);
                layout.addView(cell);
            }

            clickLayout.addView(layout);
        }
    }

    public VerifyPopup(Activity activity, String imageUrl,
            JSONArray verifyLayout) {
        this.mActivity = activity;
        this.imageUrl = imageUrl;
        layoutConfig = verifyLayout;
        // Order matters here: bindButtons and loadImage use the buttons and spinner that initViews
        // creates.
        initViews();
        bindButtons();
        loadImage();
    }

    /**
     * 为点击事件增加反馈效果
     */
    private void bindButtons() {
        commitButton.setOnTouchListener(new TouchFeedbackListener());
        refreshButton.setOnTouchListener(new TouchFeedbackListener());
        commitButton.setOnClickListener(clickHandler);
        refreshButton.setOnClickListener(clickHandler);
    }

    /**
     * 重置选择
     */
    final void resetSelection() {
        // Refresh calls this while cells are selected. It clears the code, restores the change
        // label and rebuilds the grid to drop the highlights, keeping the current image.
        hasSelection = false;
        refreshButton.setText(mActivity.getString(R.string.verify_change));
        selectedCode = "";
        clickLayout.removeAllViews();
        buildGrid();
    }

    /**
     * 加载验证码图片
     */
    final void loadImage() {
        // A null or non-http URL leaves the spinner hidden and starts no task.
        if (imageUrl == null || !imageUrl.startsWith("http"))
            return;
        loadingBar.setVisibility(View.VISIBLE);
        SyncTaskLauncher.start(mActivity, null, false, new VerifyImageTask(this));
    }

    public void setListener(VerifyListener l) {
        listener = l;
    }

    public void hide() {
        // After dismissal the bitmap is recycled and set to null, so a second hide skips that
        // step.
        popupWindow.dismiss();

        // 回收点验证码资源
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        imageHelper.clearBackground(contentView.findViewById(R.id.pd_bg));
    }

    public void show() {
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
        // Re-enables commit, which an earlier submit disabled.
        commitButton.setEnabled(true);
    }

    /**
     * 重新读取验证码图片
     */
    public void onVerifyFail() {
        // Re-enables commit and fetches a new image; the selection is cleared only when the
        // download rebuilds the grid.
        commitButton.setEnabled(true);
        loadImage();
    }

    public void onVerifyRetry() {
        commitButton.setEnabled(true);
        loadImage();
    }

}
