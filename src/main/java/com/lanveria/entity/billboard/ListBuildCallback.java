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

/**
 * Turns loaded medal records into shelf rows. Every other outcome re-enables the achievement tab
 * and shows a banner.
 */
class ListBuildCallback implements ServiceCallback {
    final BillboardActivity activity;

    ListBuildCallback(BillboardActivity paramBillboardActivity) {
        this.activity = paramBillboardActivity;
    }

    @Override
    public void load(String paramString) {
        activity.achievementTab.setEnabled(true);
    }

    @Override
    public void onFailure(int paramInt, String paramString) {
        activity.achievementTab.setEnabled(true);
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showBanner(paramString);
        } else {
            LanveriaApp.getInstance().showBanner(
                    activity.getString(R.string.fail));
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
	public void reset() {
        // Rows are cleared first, so running reset again does not append to the old rows.
        activity.handMedalRows.clear();
        activity.chipMedalRows.clear();
        activity.titleMedalRows.clear();
        // Lists 1 and 2 hold owned and not-owned hand medals, lists 3 and 4 chip medals, and lists
        // 5 and 6 title medals.
        LinkedList localLinkedList1 = new LinkedList();
        LinkedList localLinkedList2 = new LinkedList();
        LinkedList localLinkedList3 = new LinkedList();
        LinkedList localLinkedList4 = new LinkedList();
        LinkedList localLinkedList5 = new LinkedList();
        LinkedList localLinkedList6 = new LinkedList();
        List localList1 = MedalManager.getInstance().getOwnedMedalIds();
        if ((activity.medalRecords != null) && (activity.medalRecords.size() > 0)) {
            Iterator localIterator = activity.medalRecords.iterator();
            while (true) {
                if (!localIterator.hasNext())
                    break;
                MedalRecord localMedalRecord = (MedalRecord) localIterator
                        .next();
                boolean i = false;
                // A matched owned id is removed by value, through Integer.valueOf rather than as
                // an index. If two records share an id, only the first counts as owned.
                if (localList1.contains(localMedalRecord.id)) {
                    i = true;
                    localList1.remove(Integer.valueOf(localMedalRecord.id));
                }
                // This id test runs before the type test, so records with ids 78, 79 and 84 always
                // go to the title shelf, whatever their type.
                if ((localMedalRecord.id == 78) || (localMedalRecord.id == 79)
                        || (localMedalRecord.id == 84)) {
                    if (i)
                        localLinkedList5.add(new BoardItem(localMedalRecord.id,
                                ("zhcj_" + localMedalRecord.id),
                                localMedalRecord.name, localMedalRecord.description, i));
                    else
                        localLinkedList6.add(new BoardItem(localMedalRecord.id,
                                ("zhcj_" + localMedalRecord.id),
                                localMedalRecord.name, localMedalRecord.description, i));
                    continue;
                }
                if (localMedalRecord.type == 3) {
                    if (i)
                        localLinkedList1.add(new BoardItem(localMedalRecord.id,
                                ("pxcj_" + localMedalRecord.id),
                                localMedalRecord.name, localMedalRecord.description, i));
                    else
                        localLinkedList2.add(new BoardItem(localMedalRecord.id,
                                ("pxcj_" + localMedalRecord.id),
                                localMedalRecord.name, localMedalRecord.description, i));
                    continue;
                }
                if (i)
                    localLinkedList3.add(new BoardItem(localMedalRecord.id,
                            ("zccj_" + localMedalRecord.id),
                            localMedalRecord.name, localMedalRecord.description, i));
                else
                    localLinkedList4.add(new BoardItem(localMedalRecord.id,
                            ("zccj_" + localMedalRecord.id),
                            localMedalRecord.name, localMedalRecord.description, i));
            }
        }
        // Each list is drained until remove(0) throws on an empty list
        ArrayList localArrayList1 = new ArrayList();
        // Owned items fill rows first, and not-owned items continue the same partly filled row.
        // The second counter starts at the current row size so the modulo test stays aligned.
        // Example with rows of 4, 6 owned and 3 not owned: [o1-o4], [o5, o6, n1, n2], [n3].
        int j = 0;
        try {
			while (true) {
			    localArrayList1.add((BoardItem) localLinkedList1.remove(0));
			    int k = j + 1;
			    if (k % 4 == 0) {
			        activity.handMedalRows.add(localArrayList1);
			        localArrayList1 = new ArrayList();
			    }
			    j = k;
			}
		} catch (Exception localException1) {
			int n = localArrayList1.size();
			try {
				while (true) {
				    localArrayList1.add((BoardItem) localLinkedList2.remove(0));
				    int i1 = n + 1;
				    if (i1 % 4 == 0) {
				        activity.handMedalRows.add(localArrayList1);
				        localArrayList1 = new ArrayList();
				    }
				    n = i1;
				}
			} catch (Exception localException2) {
				// A trailing partial row is added only when it is not empty, so an empty shelf
				// adds no rows. Widths are 4 for hand and 3 for chip and title, matching the slot
				// counts in bindItems.
				if (localArrayList1.size() > 0) {
					activity.handMedalRows.add(localArrayList1);
				}
				ArrayList localArrayList2 = new ArrayList();
				int m = 0;
				try {
					while (true) {
						localArrayList2.add((BoardItem) localLinkedList3.remove(0));
						int i2 = m + 1;
						if (i2 % 3 == 0) {
							activity.chipMedalRows.add(localArrayList2);
							localArrayList2 = new ArrayList();
						}
						m = i2;
					}
				} catch (Exception localException3) {
					int i3 = localArrayList2.size();
					try {
						while (true) {
							localArrayList2.add((BoardItem) localLinkedList4.remove(0));
							int i4 = i3 + 1;
							if (i4 % 3 == 0) {
								activity.chipMedalRows.add(localArrayList2);
								localArrayList2 = new ArrayList();
							}
							i3 = i4;
						}
					} catch (Exception localException4) {
						if (localArrayList2.size() > 0) {
							activity.chipMedalRows.add(localArrayList2);
						}
						ArrayList localArrayList3 = new ArrayList();
						int i = 0;
						try {
							while (true) {
								localArrayList3.add((BoardItem) localLinkedList5.remove(0));
								int i5 = i + 1;
								if (i5 % 3 == 0) {
									activity.titleMedalRows.add(localArrayList3);
									localArrayList3 = new ArrayList();
								}
								i = i5;
							}
						} catch (Exception localException5) {
							int i7 = localArrayList3.size();
							try {
								while (true) {
									localArrayList3.add((BoardItem) localLinkedList6.remove(0));
									int i8 = i7 + 1;
									if (i8 % 3 == 0) {
										activity.titleMedalRows.add(localArrayList3);
										localArrayList3 = new ArrayList();
									}
									i7 = i8;
								}
							} catch (Exception localException6) {
								if (localArrayList3.size() > 0) {
									activity.titleMedalRows.add(localArrayList3);
								}
								// The view switches to achievements only after all three shelves
								// are built.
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

    @Override
    public void remove2(String paramString) {
        activity.achievementTab.setEnabled(true);
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showBanner(paramString);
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
    public void saveItem(String paramString) {
        activity.achievementTab.setEnabled(true);
        if (LanveriaApp.getInstance().isDebugMode()) {
            LanveriaApp.getInstance().showBanner(paramString);
        } else {
            LanveriaApp.getInstance().showBanner(
                    activity.getString(R.string.net_error));
        }
    }
}
