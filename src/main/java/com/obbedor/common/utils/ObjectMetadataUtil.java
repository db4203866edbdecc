/*
 * Gives access to the Hibernate Configuration behind the sessionFactory bean.
 */
package com.obbedor.common.utils;

import org.hibernate.cfg.Configuration;
import org.springframework.orm.hibernate3.LocalSessionFactoryBean;

/**
 * 功能说明: 取得运行中的SessionFactory所依据的Hibernate配置
 */
public class ObjectMetadataUtil {

    public static Configuration getConfiguration() {
        // The & prefix asks Spring for the LocalSessionFactoryBean itself rather than the
        // SessionFactory it produces.
        return ((LocalSessionFactoryBean) AppContextUtils.getBean("&sessionFactory")).getConfiguration();
    }
}
