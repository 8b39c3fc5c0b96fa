package com.lanveria.entity.billboard;

/**
 * One board choice: its id, icon name, name, description and selected flag. The strings start
 * empty but are replaced by whatever the constructor receives.
 */
public class BoardItem {
	/** 排行榜对应的id */
	private int id;
	private String icon = "";
	/** 排行榜的简单描述文字 */
	private String description = "";
	/** 是否将要被选择 */
	private boolean selected = false;
	/** 名字 */
	private String name = "";

	/*
	 * 构造函数
	 */
	public BoardItem(int id, String icon, String name, String description,
			boolean selected) {
		this.icon = icon;
		this.id = id;
		this.name = name;
		this.description = description;
		this.selected = selected;
	}	
	/**
	 * Sets the description.
	 * 
	 * @param description
	 *            the new description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Sets the icon.
	 * 
	 * @param icon
	 *            the new icon
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * Gets the icon.
	 * 
	 * @return the icon
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * Gets the description.
	 * 
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Checks if is selected.
	 * 
	 * @return true, if is selected
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * 得到不同排行榜的id
	 */
	public int getId() {
		return id;
	}

	/**
	 * get name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the selected.
	 * 
	 * @param selected
	 *            the new selected
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * 设置id
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * 设置名字
	 */
	public void setName(String name) {
		this.name = name;
	}
}
