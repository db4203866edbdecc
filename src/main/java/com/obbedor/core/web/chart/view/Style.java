package com.obbedor.core.web.chart.view;

/**
 * 图表样式，随视图放入request的CHART_STYLE
 */
public class Style {

}
