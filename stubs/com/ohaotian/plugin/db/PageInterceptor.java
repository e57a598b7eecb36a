// Stand-in for a shared plug-in library that no registry serves, written from this module's calls:
// fills the Page found among a query's parameters and limits the query to that page.
package com.ohaotian.plugin.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.scripting.defaults.DefaultParameterHandler;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

@Intercepts(@Signature(type = Executor.class, method = "query",
		args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}))
public class PageInterceptor implements Interceptor {

	@Override
	public Object intercept(Invocation invocation) throws Throwable {
		Object[] args = invocation.getArgs();
		MappedStatement ms = (MappedStatement) args[0];
		Object parameter = args[1];
		Page<?> page = findPage(parameter);
		if (page == null) {
			return invocation.proceed();
		}
		Executor executor = (Executor) invocation.getTarget();
		BoundSql boundSql = ms.getBoundSql(parameter);
		// The count runs the whole statement with the same parameters, foreach values included.
		try (PreparedStatement ps = executor.getTransaction().getConnection()
				.prepareStatement("select count(*) from (" + boundSql.getSql() + ") page_count")) {
			new DefaultParameterHandler(ms, parameter, boundSql).setParameters(ps);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				page.setTotalCount(rs.getInt(1));
			}
		}
		page.setTotalPages(page.getPageSize() > 0 ? (page.getTotalCount() + page.getPageSize() - 1) / page.getPageSize() : 0);

		Configuration configuration = ms.getConfiguration();
		List<ParameterMapping> mappings = new ArrayList<>(boundSql.getParameterMappings());
		mappings.add(new ParameterMapping.Builder(configuration, "_pageLimit", Integer.class).build());
		mappings.add(new ParameterMapping.Builder(configuration, "_pageOffset", Integer.class).build());
		BoundSql pagedSql = new BoundSql(configuration, boundSql.getSql() + " limit ? offset ?", mappings, parameter);
		for (ParameterMapping mapping : boundSql.getParameterMappings()) {
			if (boundSql.hasAdditionalParameter(mapping.getProperty())) {
				pagedSql.setAdditionalParameter(mapping.getProperty(), boundSql.getAdditionalParameter(mapping.getProperty()));
			}
		}
		pagedSql.setAdditionalParameter("_pageLimit", page.getPageSize());
		pagedSql.setAdditionalParameter("_pageOffset", Math.max(page.getPageNo() - 1, 0) * page.getPageSize());
		RowBounds rowBounds = (RowBounds) args[2];
		return executor.query(ms, parameter, rowBounds, (ResultHandler<?>) args[3],
				executor.createCacheKey(ms, parameter, rowBounds, pagedSql), pagedSql);
	}

	private static Page<?> findPage(Object parameter) {
		if (parameter instanceof Page) {
			return (Page<?>) parameter;
		}
		if (parameter instanceof Map) {
			for (Object value : ((Map<?, ?>) parameter).values()) {
				if (value instanceof Page) {
					return (Page<?>) value;
				}
			}
		}
		return null;
	}
}
