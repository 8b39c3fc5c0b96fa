package com.lanveria.common.view;

import android.view.View;

/**
 * Told when a TabView tab is clicked. Returning true selects the tab at once; otherwise the
 * listener selects it later (e.g. once its content has loaded).
 */
public interface TabListener {
	boolean onTabClick(View view, int index);
}
