/*
 * Callbacks for key-addressed data operations, plus a failure report carrying a status code and
 * message.
 */
package com.lanveria;

public interface ServiceCallback
{
	/**
	 * 加载key对应的数据
	 */
	void load(String key);
	
	/**
	 * 保存全部数据
	 */
	void save();
	
	/**
	 * 添加当前数据
	 */
	void saveItem(String key);
	
	/**
	 * 删除key对应的数据
	 */
	void remove2(String key);
	
	/**
	 * 从头更新数据
	 */
	void reset();

	public void onFailure(int status, String message);
}
