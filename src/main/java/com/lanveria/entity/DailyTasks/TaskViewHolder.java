/*
 * Holds the views of one task-list row together with the adapter that owns it. It has no behavior
 * of its own.
 */
package com.lanveria.entity.DailyTasks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class TaskViewHolder
{

	public TaskViewHolder(DailyTasksAdapter dailytasksadapter)
	{
		super();
		adapter = dailytasksadapter;
	}

	ImageView icon;
	TextView titleText;
	TextView descText;
	TextView progressText;
	ImageView statusIcon;
	Button actionButton;
	TextView rewardText;
	final DailyTasksAdapter adapter;
	View rowView;
}
