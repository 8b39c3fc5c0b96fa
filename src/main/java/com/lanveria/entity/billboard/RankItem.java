/*
 * Plain data holder for one ranking row: identity, avatar, score, level and rank position.
 */
package com.lanveria.entity.billboard;

import android.graphics.Bitmap;

public class RankItem
{
    public String iconUrl;
    public Bitmap avatar;
    public String name;
    public String userId;
    public int score;
    public int level;
    public int rank;
}
