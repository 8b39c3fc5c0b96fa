/*
 * Outcome of one card use: status, money to add, message and an optional replacement row.
 */
package com.dorraro.bankrupt;

public class UseResult
{
    public RewardItem tool;
    public int result = 0;
    public long money = 0L;
    public String message = "";
}
