/*
 * Builds a bar of equal-width tab buttons across the display, with thin separators between them
 * and a highlight image wrapped in a TabIndicator. configureTabs picks the tab count from the
 * login method and calls init. init adds the separators, then the highlight, then the buttons, so
 * each later view draws over the earlier ones. Every button carries its index as a tag and shares
 * one click listener, and setSelectedTab moves the indicator and records the index that
 * getSelectedTab reads.
 */
package com.lanveria.common.view;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ArrayUtils;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.login.LoginType;

public class TabView extends RelativeLayout {
    public TabIndicator indicator;
    private Button[] tabs;
    /**
     * Number of tabs built by init; getSelectedTab bounds-checks against it.
     */
    private int mSize;
    private int selectedIndex;
    private int pendingIndex;
    private TabListener listener;

    public int defaultTabCount = 4;

    public TabView(Context context) {
        super(context);
        configureTabs();
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureTabs();
    }

    /**
     * Each button gets its index as an Integer tag, and all of them share a single
     * TabClickListener built with this view.
     */
    private void bindClickListeners() {
        TabClickListener tabClickListener = new TabClickListener(this);
        for (int index = 0; index < mSize; index++) {
            tabs[index].setTag(Integer.valueOf(index));
            tabs[index].setOnClickListener(tabClickListener);
        }
    }

    /**
     * Moves the indicator only when it is not already on index, but always records index. There is
     * no range check, so an out-of-range index makes getSelectedTab return null.
     */
    public void setSelectedTab(int index) {
        if (index != indicator.getCurrentIndex()) {
            indicator.select(index);
        }
        selectedIndex = index;
    }

    public Button getTab(int index) {
        return tabs[index];
    }

    /**
     * Access to the listener is synchronized with getListener, so a listener set on one thread is
     * visible to readers on another.
     */
    public synchronized void setListener(TabListener listener) {
        this.listener = listener;
    }

    /**
     * Portrait titles fill tabs from 0, and landscape titles then fill only the positions past the
     * portrait array's length. E.g. 3 portrait and 5 landscape titles: tabs 0–2 get portrait text
     * and 3–4 get landscape text. When ArrayUtils.isEmpty reports the portrait array empty,
     * landscape titles fill from 0. landscapeTitles must be non-null, and an array longer than the
     * tab count throws ArrayIndexOutOfBoundsException.
     */
    public void setTitles(String[] portraitTitles, String[] landscapeTitles) {
        int index = 0;
        if (!ArrayUtils.isEmpty(portraitTitles)) {
            for (index = 0; index < portraitTitles.length; index++) {
                this.tabs[index].setText(portraitTitles[index]);
            }
        }
        for (; index < landscapeTitles.length; index++) {
            this.tabs[index].setText(landscapeTitles[index]);
        }
    }

    /**
     * SINA logins get 4 tabs and every other login method gets 5.
     */
    public void configureTabs() {
        if (LanveriaApp.getLoginMethod() == LoginType.SINA) {
            mSize = 4;
        } else {
            mSize = 5;
        }
        init(mSize);
    }

    /**
     * Returns null while nothing is selected (-1) or when the recorded index is out of range.
     */
    public Button getSelectedTab() {
        int selectedIndex = getSelectedIndex();
        return selectedIndex >= 0 && selectedIndex < this.mSize ? this.tabs[selectedIndex] : null;
    }

    public synchronized TabListener getListener() {
        return this.listener;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public int getSize() {
        return this.mSize;
    }

    /**
     * Replaces the tabs array, so it must run before any getTab call; a tabCount of 0 throws
     * ArithmeticException in the width division.
     */
    public void init(int tabCount) {
        WindowManager windowManager;
        ImageView base;
        int index;
        Context context = getContext();
        this.tabs = new Button[tabCount];
        windowManager = (WindowManager) context.getSystemService("window");
        // Integer division, e.g. a 722-px display with 5 tabs gives 144-px tabs, and the 2
        // leftover pixels stay empty at the right edge.
        int tabWidth = windowManager.getDefaultDisplay().getWidth() / tabCount;
        // The bar spans the full display width at a scaled height of 72.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(windowManager.getDefaultDisplay().getWidth(), ScreenUtils.scaleY(context, 72));
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.common_banner);
        // index serves as the x margin, and the first separator starts one tab width in.
        index = tabWidth;
        int tabIndex = 1;
        ImageView separator;
        // Adds one separator per boundary, tabCount - 1 in all; e.g. 5 tabs of 144 px put them at
        // 144, 288, 432 and 576.
        while (tabIndex < tabCount) {
            separator = new ImageView(context);
            RelativeLayout.LayoutParams separatorLayout = new RelativeLayout.LayoutParams(ScreenUtils.scaleX(context, 2), ScreenUtils.scaleY(context, 46));
            separatorLayout.setMargins(index, ScreenUtils.scaleY(context, 10), 0, 0);
            separator.setBackgroundResource(R.drawable.common_shangba_fenge);
            separator.setLayoutParams(separatorLayout);

            addView(separator);
            index += tabWidth;
            ++tabIndex;
        }
        // The highlight is one tab wide minus scaled 4. Because it is added after the separators
        // and before the buttons, it draws over the separators and under the button text.
        base = new ImageView(context);
        RelativeLayout.LayoutParams indicatorLayout =
                new RelativeLayout.LayoutParams(tabWidth - ScreenUtils.scaleX(context, 4), ScreenUtils.scaleY(context, 65));
        indicatorLayout.setMargins(ScreenUtils.scaleX(context, 3), ScreenUtils.scaleY(context, 8), 0, 0);
        base.setLayoutParams(indicatorLayout);
        base.setBackgroundResource(R.drawable.common_shangba_banner);
        this.indicator = new TabIndicator(base);
        this.indicator.setTabWidth(tabWidth);
        addView(base);
        // index restarts at 0 and now tracks each button's slot start.
        index = 0;

        // index advances by tabWidth in the update clause, while tabIndex is incremented at the
        // end of the body.
        for (tabIndex = 0; tabIndex < tabCount; index += tabWidth) {
            this.tabs[tabIndex] = new Button(context);
            layoutParams = new RelativeLayout.LayoutParams(tabWidth - ScreenUtils.scaleX(context, 2),
                    ScreenUtils.scaleY(context, 65));
            // Each button sits scaled 3 px into its slot and is scaled 2 narrower than the slot.
            layoutParams.setMargins(index + ScreenUtils.scaleX(context, 3), ScreenUtils.scaleY(context, 3), 0, 0);
            this.tabs[tabIndex].setLayoutParams(layoutParams);
            this.tabs[tabIndex].setTextAppearance(context,  android.R.style.TextAppearance_Medium);
            this.tabs[tabIndex].setTextColor(Color.WHITE);
            // With no button background, only the banner and the highlight show behind the text.
            this.tabs[tabIndex].setBackgroundDrawable((Drawable) null);
            Resources resources = getResources();
            // The login methods listed here set an explicit pixel text size, layx23 for FANTI and
            // layx20 for the rest; any other method keeps the Medium text appearance size.
            switch (LanveriaApp.getLoginMethod()) {
                case FB_VN:
                    this.tabs[tabIndex].setTextSize(COMPLEX_UNIT_PX,resources.getDimension(R.dimen.layx20));
                    break;
                case FB_RU:
                    this.tabs[tabIndex].setTextSize(COMPLEX_UNIT_PX,resources.getDimension(R.dimen.layx20));
                    break;
                case FB_FR:
                case FB_DE:
                    this.tabs[tabIndex].setTextSize(COMPLEX_UNIT_PX,resources.getDimension(R.dimen.layx20));
                    break;
                case FB_PT:
                    this.tabs[tabIndex].setTextSize(COMPLEX_UNIT_PX,resources.getDimension(R.dimen.layx20));
                    break;
                case FB_IT:
                    this.tabs[tabIndex].setTextSize(COMPLEX_UNIT_PX,resources.getDimension(R.dimen.layx20));
                    break;
                case FB_SP:
                    this.tabs[tabIndex].setTextSize(COMPLEX_UNIT_PX,resources.getDimension(R.dimen.layx20));
                    break;
                case FB_ID:
                    this.tabs[tabIndex].setTextSize(COMPLEX_UNIT_PX,resources.getDimension(R.dimen.layx20));
                    break;
                case FB_TL:
                    this.tabs[tabIndex].setTextSize(COMPLEX_UNIT_PX,resources.getDimension(R.dimen.layx20));
                    break;
                case FB_EN:
                    this.tabs[tabIndex].setTextSize(COMPLEX_UNIT_PX,resources.getDimension(R.dimen.layx20));
                    break;
                case FANTI:
                    this.tabs[tabIndex].setTextSize(COMPLEX_UNIT_PX,resources.getDimension(R.dimen.layx23));
                    break;
                default:
                    break;
            }
            addView(this.tabs[tabIndex]);
            ++tabIndex;
        }
        // -1 means no tab is selected until setSelectedTab is called.
        this.selectedIndex = -1;
        // Listeners are bound last, once every button exists.
        bindClickListeners();
    }
}
