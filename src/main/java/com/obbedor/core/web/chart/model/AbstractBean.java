/*
 * Collects chart data points as Info entries through the loadData overloads; finish then turns
 * them into distinct themes and axis angles. Each theme takes its id, name and value from the
 * first Info with that id, with ids compared ignoring case. Max, min, total, average and a
 * percentage share are computed over every Info with that id. Data must be loaded before finish,
 * and repeating finish adds no duplicates.
 */
package com.obbedor.core.web.chart.model;

import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.common.utils.StringUtils;
import com.obbedor.core.web.chart.model.eye.Angle;
import com.obbedor.core.web.chart.model.eye.Info;
import com.obbedor.core.web.chart.model.eye.Metric;
import com.obbedor.core.web.chart.model.eye.Theme;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBean implements Bean {

	public List<Angle> angles = null;
	public List<Metric> metrics = null;
	public List<Theme> allThemes = null;
	/**
	 * Raw data points, appended by loadData and read by finish.
	 */
	public List<Info> allInfos = new ArrayList<Info>();

	/**
	 * @description 构造函数
	 * */
	public AbstractBean() {
		angles = new ArrayList<Angle>();
		metrics = new ArrayList<Metric>();
		allThemes = new ArrayList<Theme>();
	}

	/**
	 * @description 构造函数
	 * */
	public AbstractBean(List<Angle> angles, List<Metric> metrics) {
		super();
		// The given lists are stored by reference, so finish appends angles into the caller's
		// list.
		this.angles = angles;
		this.metrics = metrics;
		allThemes = new ArrayList<Theme>();
	}

	/**
	 * @description 构造函数
	 * */
	public AbstractBean(List<Metric> ms) {
		this.metrics = ms;
		angles = new ArrayList<Angle>();
		allThemes = new ArrayList<Theme>();
	}

	/**
	 * @description 准备进册信息
	 * */
	public void finish() {
		if (ObjectUtils.isNull(this.allInfos))
			return;

		for (Info i : allInfos) {
			// Themes and angles are registered in the order their first Info was added.
			loadTheme(i);
			loadAngle(i);
		}
	}

	/**
	 * @description 添加一条带坐标轴的数据
	 * */
	public void loadData(String themeId, String themeName, String angle, double value) {
		Info info = new Info();
		info.setThemeId(themeId);
		info.setThemeName(themeName);
		info.setSectionAlias(angle);
		info.setThemeValue(value);
		allInfos.add(info);
	}

	/**
	 * @description 添加一条不带坐标轴的数据
	 * */
	public void loadData(String themeId, String themeName, double value) {
		Info info = new Info();
		info.setThemeId(themeId);
		info.setThemeName(themeName);
		info.setThemeValue(value);
		allInfos.add(info);
	}

	/**
	 * @description 添加一条带父主题名称和坐标轴的数据
	 * */
	public void loadData(String themeId, String themeName, String parentName, String angle, double value) {
		Info info = new Info();
		info.setThemeId(themeId);
		info.setThemeName(themeName);
		info.setSectionAlias(angle);
		info.setThemeValue(value);
		info.setThemeParentName(parentName);
		allInfos.add(info);
	}

	/**
	 * @description 进册主题
	 * */
	protected void loadTheme(Info info) {
		// Ids match ignoring case, so "A1" and "a1" share one theme; an Info with a null theme id
		// throws here once any theme exists.
		for (Theme t : allThemes) {
			if (info.getThemeId().equalsIgnoreCase(t.getId()))
				return;
		}

		Theme t = new Theme();
		t.setId(info.getThemeId());
		t.setName(info.getThemeName());
		// The theme's own value comes from the first matching Info only; later Infos with this id
		// only feed the statistics.
		t.setValue(info.getThemeValue());
		t.setParentId(info.getThemeParentId());
		t.setParentName(info.getThemeParentName());
		// Runs before the theme is added, over the whole allInfos list, including Infos that
		// finish has not reached yet.
		calculationTheme(t);
		allThemes.add(t);
	}

	/**
	 * @description 进册坐标轴
	 * */
	private void loadAngle(Info info) {
		if (StringUtils.isNull(info.getSectionAlias()))
			return;

		for (Angle a : angles) {
			if (info.getSectionAlias().equalsIgnoreCase(a.getAlias()))
				return;
		}

		// Angles are keyed by alias ignoring case; the first spelling seen is kept.
		Angle angle = new Angle(info.getSectionAlias());
		angles.add(angle);
	}

	/**
	 * @description 首先找到Theme引用的各个Info 然后计算各个指标数据
	 * */
	private void calculationTheme(Theme t) {

		// Starting at opposite infinities makes the first matching value both max and min.
		double max = Double.NEGATIVE_INFINITY;
		double min = Double.POSITIVE_INFINITY;
		double sum = 0;
		int count = 0;

		for (Info i : allInfos) {
			if (!t.getId().equalsIgnoreCase(i.getThemeId())) {
				continue;
			}
			double value = i.getThemeValue();
			sum += value;

			if (value > max) {
				max = value;
			}

			if (value < min) {
				min = value;
			}
			count++;
		}
		t.setMax(max);
		t.setMin(min);

		t.setTotal(sum);
		// count is at least 1 here, because the Info that created this theme has the same id.
		t.setAverage(sum / count);

		DecimalFormat df1 = new DecimalFormat("0.00%");

		// Share of the theme's own value in its total, e.g. values 30 and 70 give total 100 and
		// per "30.00%"; a zero total is a double division by zero and does not throw.
		String per = df1.format(t.getValue() / sum);
		t.setPer(per);
	}

	public List<Angle> getAngles() {
		return angles;
	}

	public void setAngles(List<Angle> angles) {
		this.angles = angles;
	}

	public List<Metric> getMetrics() {
		return metrics;
	}

	public void setMetrics(List<Metric> metrics) {
		this.metrics = metrics;
	}

	public List<Theme> getAllThemes() {
		return allThemes;
	}

	public void setAllThemes(List<Theme> allThemes) {
		this.allThemes = allThemes;
	}

	public List<Info> getAllInfos() {
		return allInfos;
	}

	public void setAllInfos(List<Info> allInfos) {
		this.allInfos = allInfos;
	}

}
