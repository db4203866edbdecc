/*
 * Collects migration map flows. Each loadMigrationData call wraps an id, a start, an end and a
 * value in a MapInfo and appends it to allMapInfos. MigrationMapToJson in JsonConverterUtil walks
 * that list to emit the start, end and value of each flow.
 */
package com.obbedor.core.web.chart.model.bean;

import com.obbedor.core.web.chart.model.AbstractMapBean;
import com.obbedor.core.web.chart.model.eye.MapInfo;

import java.util.ArrayList;
import java.util.List;

public class MapBean extends AbstractMapBean{

	
	public List<MapInfo> allMapInfos = new ArrayList<MapInfo>();
	public List<MapInfo> getAllMapInfos() {
		return allMapInfos;
	}
	public void setAllMapInfos(List<MapInfo> allMapInfos) {
		this.allMapInfos = allMapInfos;
	}

	/**
	 * Gd holds only compile-time string constants, so they can be read as MapBean.Gd.gz without
	 * any MapBean or Gd instance, even though Gd itself is a non-static inner class.
	 */
	public class Gd{
		public final static String i = "广东";
		//广东
		public final static String gz = "广州市";
		public final static String sz = "深圳市";
		public final static String dg = "东莞市";
		public final static String fs = "佛山市";
		public final static String st = "汕头市";
	    public final static String zh = "珠海市";
	    public final static String hz = "惠州市";
	    public final static String zs = "中山市";
	    public final static String jm = "江门市";
	    public final static String sg = "韶关市";
	    public final static String hy = "河源市";
	    public final static String mz = "梅州市";
	    public final static String sw = "汕尾市";
	    public final static String yj = "阳江市";
	    public final static String zj = "湛江市";
	    public final static String mm = "茂名市";
	    public final static String zq = "肇庆市";
	    public final static String qy = "清远市";
	    public final static String cz = "潮州市";
	    public final static String jy = "揭阳市";
	    public final static String yf = "云浮市";
	}
	
	
	/**
	 * Entries keep call order, and duplicate flows are kept.
	 */
	public void loadMigrationData(String id, String start, String end, double value) {
		MapInfo mapInfo = new MapInfo();
		mapInfo.setId(id);
		mapInfo.setStart(start);
		mapInfo.setEnd(end);
		mapInfo.setValue(value);
		allMapInfos.add(mapInfo);
	}

}
