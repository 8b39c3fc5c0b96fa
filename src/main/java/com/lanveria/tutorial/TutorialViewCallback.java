/*
 * Receives the outcome of a tutorial service request. It writes the reward line, entry 8 of
 * TutorialProgress's texts, then refreshes progress and sets tutorialView.requestDone. reset() is
 * the only method that works out a gain: it puts the amount into rewardText in place of its "0".
 * Every other method writes rewardText unchanged.
 */
package com.lanveria.tutorial;

import com.lanveria.ServiceCallback;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.message.MessageCenter;
import com.lanveria.tutorial.entity.TutorialProgress;

class TutorialViewCallback implements ServiceCallback
{
    final TutorialView tutorialView;

    TutorialViewCallback(TutorialView tutorialview)
    {
        tutorialView = tutorialview;
    }

    @Override
    public void onFailure(int i, String s)
    {
        TutorialProgress progress = TutorialProgress.getInstance();
        progress.getTexts().set(8, tutorialView.rewardText);
        TutorialProgress.getInstance().refresh();
        tutorialView.requestDone = true;
    }

    @Override
    public void reset()
    {
        long l = 0L;
        String as[];
        String s;
        // The gain stays 0 when resultCode is -3, newChips is null or empty, or
        // ScreenUtils.getLong reports 0. Otherwise the new total goes to MessageCenter,
        // chipsChanged is flagged, and for example 1500 with startChips 1000 gives 500.
        if(tutorialView.resultCode == -3 || tutorialView.newChips == null
            || ScreenUtils.getLong(tutorialView.newChips) == 0L
            || tutorialView.newChips.equals(""))
        {
            l = 0L;
        } else
        {
            MessageCenter.getInstance().setMmoney(ScreenUtils.getLong(tutorialView.newChips));
            l = ScreenUtils.getLong(tutorialView.newChips) - tutorialView.startChips;
            MessageCenter.getInstance().chipsChanged = true;
        }
        if(tutorialView.rewardText != null)
        {
            // replace the "0" in the reward text with the amount gained
            as = tutorialView.rewardText.split("0");
            // The text is rewritten only when exactly one inner "0" splits it in two. For example,
            // "Win 0 chips" with a gain of 500 becomes "Win 500 chips". split drops trailing empty
            // pieces, so "Win 100" gives one piece, and such texts leave entry 8 as it was.
            if(as.length == 2)
            {
                s = (new StringBuilder(String.valueOf(as[0]))).append(l).append(as[1]).toString();
                TutorialProgress.getInstance().getTexts().set(8, s);
            }
        }
        // refresh and requestDone run on every path, including when entry 8 was left unchanged.
        TutorialProgress.getInstance().refresh();
        tutorialView.requestDone = true;
    }

    @Override
    public void remove2(String s)
    {
        TutorialProgress tutorialprogress = TutorialProgress.getInstance();
        tutorialprogress.getTexts().set(8, tutorialView.rewardText);
        TutorialProgress.getInstance().refresh();
        tutorialView.requestDone = true;
    }

    @Override
    public void save()
    {
        TutorialProgress tutorialprogress = TutorialProgress.getInstance();
        tutorialprogress.getTexts().set(8, tutorialView.rewardText);
        TutorialProgress.getInstance().refresh();
        tutorialView.requestDone = true;
    }

    @Override
    public void saveItem(String s)
    {
        TutorialProgress tutorialprogress = TutorialProgress.getInstance();
        tutorialprogress.getTexts().set(8, tutorialView.rewardText);
        TutorialProgress.getInstance().refresh();
        tutorialView.requestDone = true;
    }

    @Override
    public void load(String s)
    {
        TutorialProgress tutorialprogress = TutorialProgress.getInstance();
        tutorialprogress.getTexts().set(8, tutorialView.rewardText);
        TutorialProgress.getInstance().refresh();
        tutorialView.requestDone = true;
    }
}
