/*
 * Gathers scatter points as Info entries that each hold an angle value and a metric value. finish
 * then passes each gathered entry to the inherited loadTheme. It must run after the last loadData
 * call, or the later points are left out.
 */
package com.obbedor.core.web.chart.model.bean;

import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.core.web.chart.model.AbstractBean;
import com.obbedor.core.web.chart.model.eye.Angle;
import com.obbedor.core.web.chart.model.eye.Info;
import com.obbedor.core.web.chart.model.eye.Metric;

import java.util.List;

public class ScatterBean extends AbstractBean{
	public ScatterBean(List<Angle> angles,List<Metric> metrics){
		super(angles,metrics);
	};

	public void loadData(String themeId, String themeName, double angleValue, double metricValue) {
		Info info = new Info();
		info.setThemeId(themeId);
		info.setThemeName(themeName);
		info.setThemeAngleValue(angleValue);
		info.setThemeMetricValue(metricValue);
		allInfos.add(info);
	}


	/**
	 * Also records a parent name, which scatter2ToJson emits as the theme, with themeName emitted
	 * as the individual.
	 */
	public void loadData(String themeId, String themeParentName, String themeName, double angleValue,
			double metricValue) {
		Info info = new Info();
		info.setThemeId(themeId);
		info.setThemeParentName(themeParentName);
		info.setThemeName(themeName);
		info.setThemeAngleValue(angleValue);
		info.setThemeMetricValue(metricValue);
		allInfos.add(info);
	}

	@Override
	public void finish() {
		if(ObjectUtils.isNull(allInfos)){
			return;
		}
		for(Info info:allInfos){
			 loadTheme(info);
		}
	}
}
