package com.obbedor.core.web.chart.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Context that allows access to web objects such as the HttpServletRequest and
 * HttpServletResponse.
 * 
 *
 */
public interface WebContext {
  /**
   * @return The current HttpServletRequest.
   */
  HttpServletRequest getRequest();

  /**
   * @return The HttpServletResponse.
   */
  HttpServletResponse getResponse();
}
