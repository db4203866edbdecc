/*
 * Stores the request and response handed to receiveWebContext and returns them through the
 * WebContext getters; both getters return null until that call.
 */
package com.obbedor.core.web.chart.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 保存当前请求与响应
 */
public class WebContextSupport implements WebContext {

	private HttpServletRequest request;

	private HttpServletResponse response;

	public void receiveWebContext(HttpServletRequest request, HttpServletResponse response) {
		this.request = request;
		this.response = response;
	}

	@Override
	public HttpServletRequest getRequest() {
		return request;
	}

	@Override
	public HttpServletResponse getResponse() {
		return response;
	}
}
