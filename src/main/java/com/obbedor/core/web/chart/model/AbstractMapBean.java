/*
 * Collects map data points as Info entries keyed by theme id and area. On finish, it creates one
 * Theme per distinct theme id, ignoring case, copying the name, value and parent fields of its
 * first Info. No statistics or axes are built, and the area stays on each Info as its section
 * alias. The static name fields are public and not final, so any code can reassign them.
 */
package com.obbedor.core.web.chart.model;

import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.core.web.chart.model.eye.Info;
import com.obbedor.core.web.chart.model.eye.Theme;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *  用来描述地图指标的
 *
 */
public class AbstractMapBean implements Bean{
	/**
	 * 
	 * @remark
	 * @function
	 *	 地图中各个省的名字
	 */
	public static String GD = "广东";
	public static String QH = "青海";
	public static String SC = "四川";
	public static String HI = "海南";
	public static String SN = "陕西";
	public static String GS = "甘肃";
	public static String YN = "云南";
	public static String HN = "湖南";
	public static String HB = "湖北";
	public static String HL = "黑龙江";
	/**
	 * gZ holds a province entry while GZ below holds a city; the two names differ only in letter
	 * case.
	 */
	public static String gZ = "贵州";
	public static String SD = "山东";
	public static String JX = "江西";
	public static String HA = "河南";
	public static String HE = "河北";
	public static String SX = "山西";
	public static String AH = "安徽";
	public static String FJ = "福建";
	public static String ZJ = "浙江";
	public static String JS = "江苏";
	public static String JL = "吉林";
	public static String LN = "辽宁";
	public static String TW = "台湾";
	public static String XJ = "新疆";
	public static String GX = "广西";
	public static String NX = "宁夏";
	public static String NM = "内蒙古";
	public static String XZ = "西藏";
	public static String BJ = "北京";
	public static String TX = "天津";
	public static String SH = "上海";
	public static String CQ = "重庆";
	public static String XG = "香港";
	public static String AM = "澳门";
	
	/**
	 * 
	 * @remark
	 * @function
	 *	 地图中各个“市”的名字
	 */
	public static String GZ = "广州";
	public static String YC = "银川";
	public static String CC = "长春";
	public static String CS = "长沙";
	public static String LYG = "连云港";
	public static String SJZ = "石家庄";
	public static String ZH = "珠海";
	public static String JN = "济南";
	public static String YT = "烟台";
	
	/**
	 * Filled by finish, one Theme per distinct theme id.
	 */
	public List<Theme> allThemes = null;
	public List<Info> allInfos = new ArrayList<Info>();

	/**
	 * @description 构造函数
	 * */
	public AbstractMapBean() {
		allThemes = new ArrayList<Theme>();
	}
	
	
	public List<Info> getAllInfos() {
		return allInfos;
	}

	public void setAllInfos(List<Info> allInfos) {
		this.allInfos = allInfos;
	}
	
	
	/**
	 * @description 次数据仅提供给以后地图添加数据
	 * */
	public void loadData(String themeId, String area, String themeName, double value) {
		// Area comes second here, before the theme name, unlike the axis bean's overloads; it is
		// stored as the section alias.
		Info info = new Info();
		info.setThemeId(themeId);
		info.setThemeName(themeName);
		info.setSectionAlias(area);
		info.setThemeValue(value);
		allInfos.add(info);
		
	}

	
	/**
	 * @description 准备进册信息
	 * */
	public void finish() {
		if (ObjectUtils.isNull(this.allInfos))
			return;

		// Later Infos with an already-registered theme id are skipped.
		for (Info i : allInfos) {
			loadTheme(i);
		}
		
	}
	
	/**
	 * @description 进册主题
	 * */
	protected void loadTheme(Info info) {

		for (Theme t : allThemes) {
			// An Info with a null theme id throws here once any theme exists.
			if (info.getThemeId().equalsIgnoreCase(t.getId()))
				return;
		}

		Theme t = new Theme();
		t.setId(info.getThemeId());
		t.setName(info.getThemeName());
		// The value is that of the first Info with this id; no totals are computed.
		t.setValue(info.getThemeValue());
		t.setParentId(info.getThemeParentId());
		t.setParentName(info.getThemeParentName());
		allThemes.add(t);
	}
	
}
