package com.lanveria.login;

/**
 * The platform the client is built for. name() picks the PHPCMDConstants settings
 * (<name>_URL, <name>_SID, ...), so the names must match those prefixes exactly.
 */
public enum LoginType {
	SINA, FANTI, FB_ID, FB_VN, FB_EN, FB_DE, FB_SP, FB_AR, FB_PT, FB_TR, FB_FR, FB_RU, FB_TL, FB_IT, GREE_JP, GREE_EN;

	/** Platforms with their own share link (ShareManager); SINA is decided by its sid instead. */
	public boolean supportsShare() {
		return this != SINA && this != FB_VN && this != FB_SP;
	}

	/** Every platform may draw the table through an offscreen bitmap. */
	public boolean isValid() {
		return true;
	}

	public boolean usesCacheBitmap() {
		return true;
	}
}
