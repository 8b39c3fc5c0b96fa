/*
 * Orders mission row maps for the task list. Unfinished DailyLogin and TESURENWU rows come first,
 * then claimable status-1 rows, then status-0 rows by progress ratio, with other statuses after
 * them. Ties fall back to a number read from the "reward" string.
 */
package com.lanveria.entity.DailyTasks;

import java.util.Comparator;
import java.util.Map;

import com.lanveria.common.utils.ScreenUtils;

public class MissionComparator
  implements Comparator
{

	public MissionComparator()
	{}

	/**
	 * Splits "a/b" into two ints. Any failure, such as null input or no slash, yields null.
	 */
	private int[] parseProgress(String progress)
	{
		int values[];
		try
		{
			String parts[] = progress.split("/");
			values = (new int[] {
					ScreenUtils.getInt(parts[0]), ScreenUtils.getInt(parts[1])
			});
		} catch (Exception exception)
		{
			values = null;
		}
		return values;
	}

	/**
	 * Drops the first character and parses the rest. Null, empty or unparsable input gives -1.
	 */
	private int parseRewardId(String reward)
	{
		int iReward;
		try
		{
			iReward = ScreenUtils.getInt(reward.substring(1));
		} catch (Exception exception)
		{
			iReward = -Integer.valueOf(1).intValue();
		}
		return iReward;
	}

	public int compareMissions(Map map, Map otherMap)
	{
		int result = -1;
		int status = ScreenUtils.getInt(String.valueOf(map.get("status")));
		int status1 = ScreenUtils.getInt(String.valueOf(otherMap.get("status")));

		String desc1 = (new StringBuilder()).append(map.get("mission"))
				.toString();
		String desc2 = (new StringBuilder()).append(otherMap.get("mission"))
				.toString();

		String reward = (String) map.get("reward");
		String reward1 = (String) otherMap.get("reward");
		int rId = parseRewardId(reward);
		int rId2 = parseRewardId(reward1);

		// Unfinished DailyLogin and TESURENWU missions go first, then claimable ones
		if ("DailyLogin".equals(desc1) && status != 2)
		{
			result = -1;
		}
		else if ("DailyLogin".equals(desc2) && status1 != 2)
		{
			result = 1;
		}
		else if ("TESURENWU".equals(desc1) && status != 2)
		{
			result = -1;
		}
		else if ("TESURENWU".equals(desc2) && status1 != 2)
		{
			result = 1;
		}
		else if (status == 1 || status1 == 1)
		{
			if (status == status1)
			{
				if (rId >= rId2)
				{
					result = rId > rId2 ? 1 : 0;
				}
			}
			else if (status != 1)
			{
				result = 1;
			}
		}
		else if (status != 0 && status1 != 0)
		{
			// Two completed rows compare equal.
			result = 0;
		}
		else if (status != status1)
		{
			// Reached when neither row is status 1 and one of them is 0. The status-0 row sorts
			// first.
			if (status != 0)
			{
				result = 1;
			}
		}
		else
		{
			int progress[] = parseProgress((String) map.get("progress"));
			if (progress != null)
			{
				int progress1[] = parseProgress((String) otherMap.get("progress"));
				if (progress1 == null)
				{
					result = 1;
				}
				else
				{
					// The higher ratio sorts first: "3/4" against "1/4" gives Float.compare(0.25,
					// 0.75) = -1. A zero-progress row goes after any started row, and two
					// zero-progress rows compare by reward number.
					float f1 = (float) progress[0] / progress[1];
					float f2 = (float) progress1[0] / progress1[1];
					if (f1 >= 0.0F - 1e-07F && f1 <= 0.0F + 1e-07F)
					{
						if (f2 >= 0.0F - 1e-07F && f2 <= 0.0F + 1e-07F)
						{
							if (rId >= rId2)
							{
								result = rId > rId2 ? 1 : 0;
							}
						}
						else
						{
							result = 1;
						}
					}
					else if (!(f2 >= 0.0F - 1e-07F) || !(f2 <= 0.0F + 1e-07F))
					{
						result = Float.compare(f2, f1);
					}
				}
			}
			else if (parseProgress((String) otherMap.get("progress")) == null)
			{
				result = 0;
			}
		}
		return result;
	}

	@Override
  public int compare(Object first, Object second)
	{
		return compareMissions((Map) first, (Map) second);
	}
}
