/*
 * Records are kept in their own "trackware" file, apart from the "config" settings. Each addList
 * reads the stored list, appends one record and writes the whole list back as JSON, so records
 * stay in the order they were added and duplicates are kept. getDataList returns what is stored,
 * and clear empties it.
 */
package com.solrinix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's browse records (goods viewed, searched, collected, put in the cart), kept on the
 * device as one JSON list under "trackware" until the home screen uploads and clears them.
 */
public class TrackwareUtil {

	private static final String KEY = "trackware";
	private final SharedPreferences sp;
	private final Gson gson = new Gson();

	public TrackwareUtil(Context context) {
		sp = context.getApplicationContext().getSharedPreferences("trackware", Context.MODE_PRIVATE);
	}

	public void addList(int type, String source, String sourceDetail, String goodsId, String comId,
						int isCollect, int isAddCart, String searchContent, String storeStatus) {
		// This is a read-modify-write of the whole list: two adds that overlap on different
		// threads can lose one record.
		List<Trackware> list = getDataList(KEY);
		list.add(new Trackware(type, source, sourceDetail, goodsId, comId, isCollect, isAddCart,
				searchContent, storeStatus));
		sp.edit().putString(KEY, gson.toJson(list)).apply();
	}

	/**
	 * Any key can be read, but this class writes only KEY. A missing key, or JSON that decodes to
	 * null, gives a new empty list, so callers never get null.
	 */
	public List<Trackware> getDataList(String key) {
		String json = sp.getString(key, null);
		List<Trackware> list = json == null ? null
				: gson.<List<Trackware>>fromJson(json, new TypeToken<List<Trackware>>() {}.getType());
		return list == null ? new ArrayList<Trackware>() : list;
	}

	/**
	 * After this, getDataList returns an empty list until the next addList.
	 */
	public void clear() {
		sp.edit().remove(KEY).apply();
	}

	/**
	 * Gson stores these fields under their own names, so renaming a field stops already stored
	 * records from filling it.
	 */
	public static class Trackware {
		private int type;
		private String source;
		private String sourceDetail;
		private String goodsId;
		private String comId;
		private int isCollect;
		private int isAddCart;
		private String searchContent;
		private String storeStatus;

		public Trackware(int type, String source, String sourceDetail, String goodsId, String comId,
						 int isCollect, int isAddCart, String searchContent, String storeStatus) {
			this.type = type;
			this.source = source;
			this.sourceDetail = sourceDetail;
			this.goodsId = goodsId;
			this.comId = comId;
			this.isCollect = isCollect;
			this.isAddCart = isAddCart;
			this.searchContent = searchContent;
			this.storeStatus = storeStatus;
		}

		public int getType() {
			return type;
		}

		public String getSource() {
			return source;
		}

		public String getSourceDetail() {
			return sourceDetail;
		}

		public String getGoodsId() {
			return goodsId;
		}

		public String getComId() {
			return comId;
		}

		public int getIsCollect() {
			return isCollect;
		}

		public int getIsAddCart() {
			return isAddCart;
		}

		public String getSearchContent() {
			return searchContent;
		}

		public String getStoreStatus() {
			return storeStatus;
		}
	}
}
