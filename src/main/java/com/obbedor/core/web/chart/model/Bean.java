/*
 * Empty marker type for the chart data objects handed to builders and views.
 */
package com.obbedor.core.web.chart.model;

public interface Bean {

}
