/*
 * Pairs a numeric degree with an optional alias; the one-argument constructor, used by the
 * long-array constructors of BarBean and LineBean, leaves alias null.
 */
package com.obbedor.core.web.chart.model.eye;

public class Metric {
	//量值
	private double degree;
	//量别名
	private String alias;
	
	public Metric(double degree){
		this.degree = degree;
	}
	public Metric(double degree,String alias){
		this.degree = degree;
		this.alias = alias;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public double getDegree() {
		return degree;
	}
	public void setDegree(double degree) {
		this.degree = degree;
	}
}
