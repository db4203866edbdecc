/*
 * Spring calls setApplicationContext when it creates this bean, and the context is kept in a
 * static field so static getBean can look up beans from code Spring does not manage.
 */
package com.obbedor.common.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 功能说明: 保存Spring上下文，按名称取得bean（服务以其接口全名注册）
 */
public class AppContextUtils implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        applicationContext = context;
    }

    /**
     * Works only after the context has been injected.
     */
    public static Object getBean(String name) {
        return applicationContext.getBean(name);
    }
}
