package com.lanveria.entity.match;

import java.util.List;

/**
 * The Class MatchDetail.
 */
public class MatchDetail
{
	
	/** The rows. */
	List rows;
	
	/** The key. */
	String key;
	
	/** The status. */
	int status;
	
	/** The groups. */
	public List groups;
	
	/** The manager. */
	final MatchLoader manager;
	
	/** The tables. */
	public List tables;
	
	/** The matches. */
	public List matches;
	
	/** The label. */
	String label;

	/**
	 * Instantiates a new match detail.
	 *
	 * @param manager the manager
	 */
	public MatchDetail(MatchLoader manager)
	{
		// Keeps the MatchLoader that created it. The package-private fields are assigned directly,
		// and the public lists are set from outside.
		this.manager = manager;
	}
}
