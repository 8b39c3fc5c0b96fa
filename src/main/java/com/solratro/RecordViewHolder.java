/*
 * Holds the views of one hand-card record row, so HancardRecordAdapter can reuse them through the
 * view's tag without looking them up again.
 */
package com.solratro;

import android.widget.ImageView;
import android.widget.TextView;

class RecordViewHolder {
    final HancardRecordAdapter owner;

    RecordViewHolder(HancardRecordAdapter adapter) {
        this.owner = adapter;
    }

    TextView recordDesc;

    ImageView type1Icon;

    ImageView type2Icon;

    TextView type1Text;

    TextView type2Text;
}
