/*
 * Writes the local time as a zero-padded hour and minute into timeText, then schedules
 * activity.periodicTask on mHandler 1000 ms later.
 */
package com.dorraro;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class ClockUpdater implements Runnable
{
	final RoomActivity activity;
	
	ClockUpdater(RoomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// 使用手机本地时间，冒号每秒闪烁
		if (null!=activity.timeText) {
			Date date = new Date(System.currentTimeMillis());
			Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(date);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);
			// Odd seconds show a colon and even seconds a space, e.g. 9:05:07 gives "09:05" and
			// 9:05:08 gives "09 05".
			String mid = ( second % 2 != 0 ? ":" : " " );
			String h = (hour > 9 ? ""+hour : "0"+hour);
			String m = (minute > 9 ? ""+minute : "0"+minute);
			activity.timeText.setText(h + mid + m);
		}
		// Runs outside the null check, so the rescheduling does not stop while timeText is null.
		activity.mHandler.postDelayed(activity.periodicTask, 1000);
	} 
}
