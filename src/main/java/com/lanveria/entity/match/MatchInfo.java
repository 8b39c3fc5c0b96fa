package com.lanveria.entity.match;

/**
 * The Class MatchInfo.
 */
public class MatchInfo
{
	
	/** The minPlayers. */
	int minPlayers;
	
	/** The manager. */
	final MatchLoader manager;
	
	/** The type. */
	int type;
	
	/** The description. */
	String description;
	
	/** The maxPlayers. */
	int maxPlayers;
	
	/** The title. */
	String title;
	
	/** The id. */
	int id;

	/**
	 * Instantiates a new match info.
	 *
	 * @param manager the manager
	 */
	public MatchInfo(MatchLoader manager)
	{
		// Keeps the MatchLoader that created it. The other fields have no setters and are assigned
		// directly within the package.
		this.manager = manager;
	}
}
