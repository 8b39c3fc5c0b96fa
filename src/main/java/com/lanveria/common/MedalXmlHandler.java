/*
 * SAX handler that rebuilds the stored medal table from XML. startDocument empties the table and
 * creates the list and store, each medal element becomes one MedalRecord, and endDocument inserts
 * them all. Because store and medals exist only after startDocument, the handler must be driven by
 * a parser and not called piecemeal.
 */
package com.lanveria.common;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.db.DataStore;
import com.lanveria.db.MedalRecord;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class MedalXmlHandler extends DefaultHandler {
	
	private ArrayList medals = null;
	DataStore store;
	
	@Override
	public void endDocument() {
		// 保存数据库
		for (Object object : medals) {
			MedalRecord item = (MedalRecord) object;
			store.insertMedal(item);
		}
		
		// The flag is set only after every record has been inserted, so it stays unset if the
		// parse fails earlier.
		PrefsCache.putBoolean("pulled_medal_xml", true);
	}
	
	@Override
	public void startDocument() {
		medals = new ArrayList();
		store = new DataStore();
		store.clearMedals();
	}
	
	@Override
	public void startElement(String uri, String local, String qName, Attributes attrs) {
		if ("medal".equals(qName)) {
			// 解析一条成就数据
			MedalRecord item = new MedalRecord();
			// A missing or non-numeric mdid, mdsid, mdtype, mdlevel or mdquality makes
			// Integer.valueOf throw. That ends the parse before endDocument, leaving the table
			// cleared and nothing inserted.
			item.id = Integer.valueOf(attrs.getValue(attrs.getIndex("mdid")));
			item.subId = Integer.valueOf(attrs.getValue(attrs.getIndex("mdsid")));
			item.type = Integer.valueOf(attrs.getValue(attrs.getIndex("mdtype")));
			item.count = attrs.getValue(attrs.getIndex("mdcount"));
			item.limit = attrs.getValue(attrs.getIndex("mdlimit1"));
			item.level = Integer.valueOf(attrs.getValue(attrs.getIndex("mdlevel")));
			item.name = attrs.getValue(attrs.getIndex("mdname"));
			item.quality = Integer.valueOf(attrs.getValue(attrs.getIndex("mdquality")));
			item.description = attrs.getValue(attrs.getIndex("mddesc"));
			
			// added for custom medal description
			if (item.id == 84) {
				item.description = LanveriaApp.getInstance().getString(R.string.mddesc);
			}
			
			medals.add(item);
		}
	}
}
