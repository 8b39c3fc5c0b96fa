package com.lanveria.db;

/**
 * One medal definition from the medal XML (mdid, mdsid, mdtype, mdcount, mdlimit1, mdlevel,
 * mdname, mdquality, mddesc).
 */
public class MedalRecord {
	public int id;
	public int subId;
	public int type;
	public String count;
	public String limit;
	public int level;
	public String name;
	public int quality;
	public String description;
}
