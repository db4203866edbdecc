/*
 * Implements IJmesaService by passing both calls to an injected IDaoService, with the filter map
 * used as the named query's parameters, so the count and the page bind their values the same way.
 */
package com.obbedor.core.service.impl;

import com.obbedor.common.limit.ControlPage;
import com.obbedor.core.service.IDaoService;
import com.obbedor.core.service.IJmesaService;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class JmesaServiceImpl implements IJmesaService {

    /**
     * Must be set through setDaoService before either query method is called.
     */
    private IDaoService daoService;

    @Override
    public int getCountWithFilter(String queryName, Map params) {
        return daoService.getMaxResults(queryName, params);
    }

    @Override
    public Collection<?> getItemsWithFilterAndSort(String queryName, Map params, Map sorts, ControlPage page) {
        return daoService.findItemsByNamedSQLQuery(queryName, params, sorts, page);
    }

    public IDaoService getDaoService() {
        return daoService;
    }

    public void setDaoService(IDaoService daoService) {
        this.daoService = daoService;
    }
}
