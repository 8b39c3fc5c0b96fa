/*
 * Builds the data for BillboardActivity's achievement grid from its medal records. reset sorts the
 * records into title, hand and chip medals, splitting each into owned and unowned. It packs them
 * into rows of 4 (hand) or 3 (chip and title) with owned medals first, stores them in
 * handMedalRows, chipMedalRows and titleMedalRows, and then signals the activity's handler and
 * swaps the tabs and lists. The other methods re-enable achievementTab, which TabClickListener
 * disabled before loading, and all of them except load show a banner.
 */
package com.lanveria.entity.billboard;

import android.view.View;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.MedalManager;
import com.lanveria.db.MedalRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class ListBuildCallback implements ServiceCallback {
    final BillboardActivity activity;

    ListBuildCallback(BillboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load(String message) {
        activity.achievementTab.setEnabled(true);
    }

    /**
     * In debug mode the raw message is shown; otherwise a string resource is shown. Re-enabling
     * the tab lets the user try again.
     */
    @Override
    public void onFailure(int code, String message) {
        activity.achievementTab.setEnabled(true);
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showBanner(message);
        } else {
            LanveriaApp.getInstance().showBanner(
                    activity.getString(R.string.fail));
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
	public void reset() {
        // The row lists are cleared first, so each call rebuilds them instead of appending to the
        // old rows.
        activity.handMedalRows.clear();
        activity.chipMedalRows.clear();
        activity.titleMedalRows.clear();
        LinkedList ownedHandItems = new LinkedList();
        LinkedList unownedHandItems = new LinkedList();
        LinkedList ownedChipItems = new LinkedList();
        LinkedList unownedChipItems = new LinkedList();
        LinkedList ownedTitleItems = new LinkedList();
        LinkedList unownedTitleItems = new LinkedList();
        // Each matched id is removed from ownedIds as records are read. Integer.valueOf makes
        // remove work by value; a plain int would remove by index.
        List ownedIds = MedalManager.getInstance().getOwnedMedalIds();
        // With null or empty records, all six lists stay empty, so every row list ends up empty
        // and the handler message is still sent.
        if ((activity.medalRecords != null) && (activity.medalRecords.size() > 0)) {
            Iterator iterator = activity.medalRecords.iterator();
            while (true) {
                if (!iterator.hasNext())
                    break;
                MedalRecord record = (MedalRecord) iterator
                        .next();
                boolean owned = false;
                if (ownedIds.contains(record.id)) {
                    owned = true;
                    ownedIds.remove(Integer.valueOf(record.id));
                }
                // Ids 78, 79 and 84 go to the title group whatever their type, with key prefix
                // "zhcj_". Other records of type 3 are hand medals ("pxcj_"), and all remaining
                // records are chip medals ("zccj_"). For example, an owned record with id 12 and
                // type 3 becomes BoardItem(12, "pxcj_12", ...) in ownedHandItems.
                if ((record.id == 78) || (record.id == 79)
                        || (record.id == 84)) {
                    if (owned)
                        ownedTitleItems.add(new BoardItem(record.id,
                                ("zhcj_" + record.id),
                                record.name, record.description, owned));
                    else
                        unownedTitleItems.add(new BoardItem(record.id,
                                ("zhcj_" + record.id),
                                record.name, record.description, owned));
                    continue;
                }
                if (record.type == 3) {
                    if (owned)
                        ownedHandItems.add(new BoardItem(record.id,
                                ("pxcj_" + record.id),
                                record.name, record.description, owned));
                    else
                        unownedHandItems.add(new BoardItem(record.id,
                                ("pxcj_" + record.id),
                                record.name, record.description, owned));
                    continue;
                }
                if (owned)
                    ownedChipItems.add(new BoardItem(record.id,
                            ("zccj_" + record.id),
                            record.name, record.description, owned));
                else
                    unownedChipItems.add(new BoardItem(record.id,
                            ("zccj_" + record.id),
                            record.name, record.description, owned));
            }
        }
        // Each list is drained until remove(0) throws on an empty list
        ArrayList handRow = new ArrayList();
        // Owned and unowned medals share one row buffer, and the unowned count starts from the
        // buffer's size, so unowned medals finish a row the owned ones left open. Example with 6
        // owned and 3 unowned hand medals: the rows are [4 owned], [2 owned + 2 unowned], [1
        // unowned]. Four per row matches the slot count bindItems uses for group 0.
        int j = 0;
        try {
			while (true) {
			    handRow.add((BoardItem) ownedHandItems.remove(0));
			    int k = j + 1;
			    if (k % 4 == 0) {
			        activity.handMedalRows.add(handRow);
			        handRow = new ArrayList();
			    }
			    j = k;
			}
		} catch (Exception e1) {
			int n = handRow.size();
			try {
				while (true) {
				    handRow.add((BoardItem) unownedHandItems.remove(0));
				    int i1 = n + 1;
				    if (i1 % 4 == 0) {
				        activity.handMedalRows.add(handRow);
				        handRow = new ArrayList();
				    }
				    n = i1;
				}
			} catch (Exception e2) {
				// A partial last row is kept, but an empty buffer is never added. A group whose
				// size is a multiple of the row width therefore gets no empty trailing row.
				if (handRow.size() > 0) {
					activity.handMedalRows.add(handRow);
				}
				// Chip medals follow the same owned-then-unowned packing with 3 per row, matching
				// the three slots bindItems fills for group 1.
				ArrayList chipRow = new ArrayList();
				int m = 0;
				try {
					while (true) {
						chipRow.add((BoardItem) ownedChipItems.remove(0));
						int i2 = m + 1;
						if (i2 % 3 == 0) {
							activity.chipMedalRows.add(chipRow);
							chipRow = new ArrayList();
						}
						m = i2;
					}
				} catch (Exception e3) {
					int i3 = chipRow.size();
					try {
						while (true) {
							chipRow.add((BoardItem) unownedChipItems.remove(0));
							int i4 = i3 + 1;
							if (i4 % 3 == 0) {
								activity.chipMedalRows.add(chipRow);
								chipRow = new ArrayList();
							}
							i3 = i4;
						}
					} catch (Exception e4) {
						if (chipRow.size() > 0) {
							activity.chipMedalRows.add(chipRow);
						}
						// Title medals also go 3 per row, matching group 2's slot count.
						ArrayList titleRow = new ArrayList();
						int i = 0;
						try {
							while (true) {
								titleRow.add((BoardItem) ownedTitleItems.remove(0));
								int i5 = i + 1;
								if (i5 % 3 == 0) {
									activity.titleMedalRows.add(titleRow);
									titleRow = new ArrayList();
								}
								i = i5;
							}
						} catch (Exception e5) {
							int i7 = titleRow.size();
							try {
								while (true) {
									titleRow.add((BoardItem) unownedTitleItems.remove(0));
									int i8 = i7 + 1;
									if (i8 % 3 == 0) {
										activity.titleMedalRows.add(titleRow);
										titleRow = new ArrayList();
									}
									i7 = i8;
								}
							} catch (Exception e6) {
								if (titleRow.size() > 0) {
									activity.titleMedalRows.add(titleRow);
								}
								// Message 1 makes BillboardHandler call showAchievements, and it
								// is queued only after all three row lists are filled. Tab 1 is
								// then selected, achievementTab stays disabled, billboardTab is
								// enabled, and the achievement list replaces the category list.
								activity.mHandler.sendEmptyMessage(1);
								activity.tabIndicator.select(1);
								activity.billboardTab.setEnabled(true);
								activity.achievementTab.setEnabled(false);
								activity.categoryList.setVisibility(View.INVISIBLE);
								activity.achievementList.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}
		}
    }

    /**
     * Same pattern as the other failure paths, but the non-debug banner uses the JSON error
     * string.
     */
    @Override
    public void remove2(String message) {
        activity.achievementTab.setEnabled(true);
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showBanner(message);
        } else {
            LanveriaApp.getInstance().showBanner(
                    activity.getString(R.string.json_err));
        }
    }

    @Override
    public void save() {
        activity.achievementTab.setEnabled(true);
        LanveriaApp.getInstance().showBanner(
                activity.getString(R.string.fail));
    }

    @Override
    public void saveItem(String message) {
        activity.achievementTab.setEnabled(true);
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showBanner(message);
        } else {
            LanveriaApp.getInstance().showBanner(
                    activity.getString(R.string.net_error));
        }
    }
}
