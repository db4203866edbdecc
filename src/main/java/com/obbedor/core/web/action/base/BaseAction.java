/*
 * Base class for Struts 2 actions. It reaches the current servlet request and response through
 * ServletActionContext, copies request parameters into a fresh map for the query services, and
 * exposes two property files that are loaded once from the classpath when the class initializes.
 * main and list return the result names main and list.
 */
package com.obbedor.core.web.action.base;

import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

/**
 * 功能说明: struts2 action 基类，提供请求、响应、请求参数及业务/系统配置参数
 */
public class BaseAction extends ActionSupport {

    private static final long serialVersionUID = 1L;

    //业务配置参数
    private static final Properties BIZ_PROPERTIES = loadProperties("config/business.properties");

    //系统配置参数
    private static final Properties SYSTEM_PROPERTIES = loadProperties("config/system.properties");

    public String main() throws Exception {
        return "main";
    }

    public String list() throws Exception {
        return "list";
    }

    public HttpServletRequest getRequest() {
        return ServletActionContext.getRequest();
    }

    public HttpServletResponse getResponse() {
        return ServletActionContext.getResponse();
    }

    /**
     * 取得request中的属性
     */
    public Object getRequestParamByKey(String key) {
        // Reads a request attribute, not a request parameter; returns null when the attribute is
        // absent.
        return getRequest().getAttribute(key);
    }

    /**
     * 请求参数（每个参数取第一个值），返回新的可修改map
     */
    public Map<String, Object> getRequestParameterMap() {
        Map<String, Object> parameterMap = new HashMap<String, Object>();
        Enumeration<String> names = getRequest().getParameterNames();
        while (names.hasMoreElements()) {
            String name = names.nextElement();
            // getParameter gives only the first value of a multi-valued parameter, e.g. a=1&a=2
            // maps a to 1.
            parameterMap.put(name, getRequest().getParameter(name));
        }
        return parameterMap;
    }

    /**
     * 分页查询所用的请求参数，返回新的可修改map
     */
    public Map<String, Object> getRequestLimitParameterMap() {
        return getRequestParameterMap();
    }

    public String getBizPropertyValue(String key) {
        // Returns null when the key is absent.
        return BIZ_PROPERTIES.getProperty(key);
    }

    public String getSystemPropertyValue(String key) {
        return SYSTEM_PROPERTIES.getProperty(key);
    }

    private static Properties loadProperties(String resource) {
        Properties properties = new Properties();
        // Read as UTF-8 so non-Latin values survive; Properties.load with an InputStream would
        // assume ISO-8859-1.
        try (Reader reader = new InputStreamReader(BaseAction.class.getClassLoader().getResourceAsStream(resource),
            "UTF-8")) {
            properties.load(reader);
        } catch (IOException e) {
            // Thrown during static initialization, so a read failure stops BaseAction and every
            // subclass from loading.
            throw new IllegalStateException(resource, e);
        }
        return properties;
    }
}
