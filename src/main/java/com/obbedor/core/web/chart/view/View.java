/*
 * Contract every chart view meets: render turns a Bean into a string, getStyle returns the view's
 * Style, and forward returns one of the name constants declared here. Each of the nineteen
 * concrete views in the html package returns a different forward constant, so a forward name
 * identifies one view class.
 */
package com.obbedor.core.web.chart.view;

import com.obbedor.core.web.chart.model.Bean;

public interface View {

	public static final String CHART_DATAS_KEY = "CHART_DATAS";
	
	public static final String CHART_STYLE_KEY = "CHART_STYLE";
	
	public static final String BAR1_FORWARD = "bar1";
	
	public static final String BAR2_FORWARD = "bar2";
	
	public static final String BAR3_FORWARD = "bar3";
	
	public static final String PIE1_FORWARD = "pie1";
	
	public static final String PIE2_FORWARD = "pie2";
	
	public static final String PIE3_FORWARD = "pie3";
	
	public static final String LINE1_FORWARD = "line1";
	
	public static final String LINE2_FORWARD = "line2";
	
	public static final String LINE3_FORWARD = "line3";
	
	public static final String SCATTER1_FORWARD = "scatter1";
	
	public static final String SCATTER2_FORWARD = "scatter2";
	
	public static final String GAUGE1_FORWARD = "gauge1";
	
	public static final String GAUGE2_FORWARD = "gauge2";
	
	public static final String GAUGE3_FORWARD = "gauge3";
	
	public static final String MAP1_FORWARD = "map1";
	
	public static final String MAP2_FORWARD = "map2";
	
	public static final String MAP_GD_FORWARD = "map_gd";
	
	public static final String FORCE1_FORWARD = "force1";
	
	public static final String FORCE4_FORWARD = "force4";
	
	/**
	 * Each html implementation hands the bean to a JsonConverterUtil method picked by chart kind
	 * and returns that method's string unchanged.
	 */
	public String render(Bean bean);
	
	public Style getStyle();
	
	/**
	 * Returns a fixed constant from this interface.
	 */
	public String forward();
	
}
