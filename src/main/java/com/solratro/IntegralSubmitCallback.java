package com.solratro;

/**
 * Called once per submit that passes validation. areaCode may be empty under SINA login, and desc
 * is never null.
 */
public interface IntegralSubmitCallback {
	
	/**
	 * @param areaCode
	 *            地区区号
	 * @param phone
	 *            电话
	 * @param email
	 *            电子邮箱
	 * @param desc
	 *            描述
	 */
	public void onSubmit(String areaCode, String phone, String email, String desc);

}
