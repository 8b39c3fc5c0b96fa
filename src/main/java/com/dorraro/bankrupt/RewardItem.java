/*
 * One reward row as parsed from the server; type-4 coin rows fill itemIds, and sometimes name and
 * price, instead of itemId.
 */
package com.dorraro.bankrupt;

import android.util.SparseIntArray;

public class RewardItem
{
    public float price;
    public SparseIntArray itemIds;
    public String name;
    public String imageUrl = "";
    public String description = "";
    public String buttonTitle = "";
    public int type = 0;
    public int itemId = 0;
    public int buttonType = 0;
}
