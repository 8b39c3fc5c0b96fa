/*
 * Downloads the gzip-compressed medal XML from the server behind PHPCMDConstants.CURRENT_URL and
 * parses it with MedalXmlHandler, which replaces the stored medals. It then fetches the player's
 * medals and earns the medal mapped from the current user status if the player does not yet own
 * it. Any failure is logged and stops the remaining steps. The connection and stream are closed in
 * finally.
 */
package com.lanveria.common;

import android.app.Activity;

import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

// 加载成就数据的异步任务，根据当前的服务器地址
class MedalXmlLoadTask extends BackgroundTask {
	private final Activity activity;
	
	MedalXmlLoadTask(Activity act) {
		this.activity = act;
	}
	
	@Override
	public void doInBackground() {
		HttpURLConnection conn = null;
		InputStream is = null;
		
		try {
			// 根据不同的服务器地址获取成就xml数据
			String _address = PHPCMDConstants.CURRENT_URL
					.replace("/api/api.php", "");
			URL url = new URL(_address + "/data/medal_zh.new.gz");
			conn = (HttpURLConnection) url.openConnection();
			// Only the read timeout is set; connecting uses the default timeout.
			conn.setReadTimeout(10000);
			is = new GZIPInputStream(conn.getInputStream());
			
			// 读取xml文件，解析，保存数据
			SAXParserFactory _factory = SAXParserFactory.newInstance();
			SAXParser _parser = _factory.newSAXParser();
			MedalXmlHandler handler = new MedalXmlHandler();
			_parser.parse(is, handler);
			
			// 当前成就尚未获得时，获得该成就
			PhpResponse response = new PhpResponse();
			PhpRequest request = new PhpRequest();
			List result = MedalManager.fetchMedals(this.activity, 
					response, request);
			// -1 means no medal maps to this status. contains compares against a boxed Integer, so
			// it matches only if fetchMedals returns Integer ids.
			int index = MedalManager.medalIdForStatus(MessageCenter.getInstance().getUserStatus());
			if (index != -1 && (!result
					.contains(Integer.valueOf(index)))) {
				MedalManager.earnMedal(this.activity, index);
			}
		} catch (Exception e) {
			Logger.error("Achievement", "加载成就数据失败: " + e);
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onPostExecute() {
		// do nothing
	}
	
	@Override
	public void onCancelled() {
	}
}
