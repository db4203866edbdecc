/*
 * Servlet filter that marks every request with a Jetty request attribute naming the charset for
 * its query string, then passes the request along the chain.
 */
package com.obbedor.core.web.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * 功能说明: 让容器按 encoding（ISO-8859-1）解码GET查询串，AutoCompleteAction 与 JmesaHelper
 *          再把参数的 ISO-8859-1 字节还原为 UTF-8。Jetty 以此请求属性设定查询串编码。
 */
public class QueryEncodingFilter implements Filter {

    private static final String QUERY_ENCODING = "org.eclipse.jetty.server.Request.queryEncoding";

    private String encoding;

    @Override
    public void init(FilterConfig config) throws ServletException {
        // Read once from the filter's encoding init parameter; if that parameter is absent, the
        // attribute is set to null.
        encoding = config.getInitParameter("encoding");
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException {
        // Set before chain.doFilter so the value is already in place when later filters and
        // actions read parameters.
        request.setAttribute(QUERY_ENCODING, encoding);
        chain.doFilter(request, response);
    }

    @Override
    public void destroy() {
    }
}
