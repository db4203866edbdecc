/*
 * Carries one chart data point; each bean fills only the fields its chart needs, and
 * JsonConverterUtil reads the matching ones. PieBean sets the id, name, value, parent id and name,
 * and sectionAlias. ScatterBean sets the id, name, angle and metric values, and optionally the
 * parent name. Unset doubles stay 0.0 and unset references stay null, which escape writes as the
 * text null.
 */
package com.obbedor.core.web.chart.model.eye;

public class Info {
	private Theme theme;
	private Angle angle;
	private Metric metric;
	private String themeId;
	private String themeName;
	private double themeValue;
	private String themeParentId;
	private String themeParentName;
	/**
	 * Stored as text; PieBean writes decimal depths such as "0" and "1". pieToJson emits this as
	 * the theme, and the bar and line converters emit it as the angle.
	 */
	private String sectionAlias;

	private double themeAngleValue;
	private double themeMetricValue;

	public Theme getTheme() {
		return theme;
	}

	public void setTheme(Theme theme) {
		this.theme = theme;
	}

	public Angle getAngle() {
		return angle;
	}

	public void setAngle(Angle angle) {
		this.angle = angle;
	}

	public Metric getMetric() {
		return metric;
	}

	public void setMetric(Metric metric) {
		this.metric = metric;
	}

	public String getThemeId() {
		return themeId;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public double getThemeValue() {
		return themeValue;
	}

	public void setThemeValue(double themeValue) {
		this.themeValue = themeValue;
	}

	public String getThemeParentId() {
		return themeParentId;
	}

	public void setThemeParentId(String themeParentId) {
		this.themeParentId = themeParentId;
	}

	public String getThemeParentName() {
		return themeParentName;
	}

	public void setThemeParentName(String themeParentName) {
		this.themeParentName = themeParentName;
	}

	public String getSectionAlias() {
		return sectionAlias;
	}

	public void setSectionAlias(String sectionAlias) {
		this.sectionAlias = sectionAlias;
	}

	public double getThemeAngleValue() {
		return themeAngleValue;
	}

	public void setThemeAngleValue(double themeAngleValue) {
		this.themeAngleValue = themeAngleValue;
	}

	public double getThemeMetricValue() {
		return themeMetricValue;
	}

	public void setThemeMetricValue(double themeMetricValue) {
		this.themeMetricValue = themeMetricValue;
	}
}
