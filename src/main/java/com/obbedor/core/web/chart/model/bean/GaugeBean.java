/*
 * Serves both as one gauge reading and as a holder for many. loadData builds a fresh GaugeBean
 * from its arguments and appends it to this instance's allInfos. gaugeToJson in JsonConverterUtil
 * then reads title, value and indicatorName from each entry of that list. The holder's own fields
 * are not read by that conversion.
 */
package com.obbedor.core.web.chart.model.bean;

import com.obbedor.core.web.chart.model.AbstractGaugeBean;

import java.util.ArrayList;
import java.util.List;

public class GaugeBean extends AbstractGaugeBean{
	private String id;
	private String title;
	private double value;
	//指标单位
	private String per;
	//指标名称
	private String indicatorName;
	//告警阈值
	private double warningPoint;
	//安全阈值
	private double safePoint;
	//指标表备注信息
	private String remark;
	/**
	 * Each entry made by loadData gets its own new, empty list, so entries hold no further
	 * readings.
	 */
	public List<GaugeBean> allInfos = new ArrayList<GaugeBean>();
	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public String getTitle()
	{
		return title;
	}
	public void setTitle(String title)
	{
		this.title = title;
	}
	public double getValue()
	{
		return value;
	}
	public void setValue(double value)
	{
		this.value = value;
	}
	public String getPer()
	{
		return per;
	}
	public void setPer(String per)
	{
		this.per = per;
	}
	public String getIndicatorName()
	{
		return indicatorName;
	}
	public void setIndicatorName(String indicatorName)
	{
		this.indicatorName = indicatorName;
	}
	public double getWarningPoint()
	{
		return warningPoint;
	}
	public void setWarningPoint(double warningPoint)
	{
		this.warningPoint = warningPoint;
	}
	public double getSafePoint()
	{
		return safePoint;
	}
	public void setSafePoint(double safePoint)
	{
		this.safePoint = safePoint;
	}
	public String getRemark()
	{
		return remark;
	}
	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	/**
	 * Appends in call order with no check for duplicate ids, so calling it twice with the same
	 * arguments yields two entries.
	 */
	public void loadData(String id, String title, double value, String per, String indicatorName, double warningPoint,
			double safePoint, String remark) {
		GaugeBean gb = new GaugeBean();
		gb.setId(id);
		gb.setTitle(title);
		gb.setPer(per);
		gb.setValue(value);
		gb.setIndicatorName(indicatorName);
		gb.setWarningPoint(warningPoint);
		gb.setSafePoint(safePoint);
		gb.setRemark(remark);
		allInfos.add(gb);
	}
	
	public List<GaugeBean> getAllInfos() {
		return allInfos;
	}
	/**
	 * Replaces the list reference, so later loadData calls add to the list passed in here.
	 */
	public void setAllInfos(List<GaugeBean> allInfos) {
		this.allInfos = allInfos;
	}
}
