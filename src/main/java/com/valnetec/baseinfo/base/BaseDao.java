/*
 * Runs SQL with varargs parameters through a Spring JdbcTemplate injected under the bean name
 * jdbcTemplate4baseinfo, turning an EmptyResultDataAccessException into an empty result plus an
 * info log line.
 */
package com.valnetec.baseinfo.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class BaseDao
{

    /**
     * getClass() is the runtime class, so subclasses log under their own class name.
     */
    public Logger logger = Logger.getLogger( getClass() );

    @Resource(name = "jdbcTemplate4baseinfo")
    private JdbcTemplate querier;

    @SuppressWarnings("unchecked")
    public Map<String, Object> queryForMap( String sql, Object... args )
    {
        // This empty map is what callers get when no row matches, so they must check for missing
        // keys rather than null.
        Map<String, Object> map = new HashMap<String, Object>();
        try
        {
            // Only the empty-result case is caught; a query returning more than one row raises an
            // IncorrectResultSizeDataAccessException that reaches the caller.
            map = querier.queryForMap( sql, args );
        }
        catch ( EmptyResultDataAccessException e )
        {
            logger.info( "查询不到数据：" + sql );
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> queryForList( String sql, Object... args )
    {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        try
        {
            // Each row comes back as a column-name-to-value map.
            list = querier.queryForList( sql, args );
        }
        catch ( EmptyResultDataAccessException e )
        {
            logger.info( "查询不到数据：" + sql );
        }
        return list;
    }

    public List<String> queryForStringArray( String sql )
    {
        // No parameters are bound here, so the SQL must be complete as given.
        List<String> list = new ArrayList<String>();
        try
        {
            // The String.class form maps each row's single column to a String, so the query must
            // select exactly one column.
            list = querier.queryForList( sql, String.class );
        }
        catch ( EmptyResultDataAccessException e )
        {
            logger.info( "查询不到数据：" + sql );
        }
        return list;
    }
}
