/*
 * Stand-in for the Oracle server, for tests and the example only (no Oracle server can be had
 * here). A JDBC driver under the URL prefix "jdbc:standin:oracle:" that hands every statement to
 * an in-memory H2 database in Oracle mode, kept for the life of the JVM. The rest of the URL
 * names SQL scripts, separated by ';' ("classpath:name" or a file path), run once on the first
 * connection. Before a statement reaches H2 it rewrites only what H2 lacks:
 * "select ... from T start with C connect by prior A=B" becomes a recursive query over T (a row
 * joins when its B equals the prior row's A), and count(1) comes back as a NUMBER (BigDecimal),
 * as Oracle returns it.
 */
package com.valnetec.baseinfo.stubs;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.RunScript;

public class OracleStandInDriver implements Driver {

    public static final String PREFIX = "jdbc:standin:oracle:";

    private static final Pattern START_WITH = Pattern.compile("\\bstart\\s+with\\s+(.*?)\\s+connect\\s+by\\s+prior\\s+(\\w+)\\s*=\\s*(\\w+)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private static final Pattern FROM_TABLE = Pattern.compile("\\bfrom\\s+(\\w+)\\s*$", Pattern.CASE_INSENSITIVE);

    private static final Pattern COUNT_ONE = Pattern.compile("\\bcount\\s*\\(\\s*1\\s*\\)", Pattern.CASE_INSENSITIVE);

    private static final Set<String> started = new HashSet<String>();

    static {
        try {
            DriverManager.registerDriver(new OracleStandInDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        // The user and password in info are ignored here, whereas the Oracle driver logs in with
        // them.
        final Connection h2 = new org.h2.Driver().connect("jdbc:h2:mem:standin" + Integer.toHexString(url.hashCode())
                + ";MODE=Oracle;DB_CLOSE_DELAY=-1", new Properties());
        synchronized (started) {
            if (started.add(url)) {
                for (String script : url.substring(PREFIX.length()).split(";")) {
                    runScript(h2, script.trim());
                }
            }
        }
        return (Connection) wrap(Connection.class, h2, h2);
    }

    private static void runScript(Connection h2, String script) throws SQLException {
        try {
            InputStream in = script.startsWith("classpath:")
                    ? OracleStandInDriver.class.getClassLoader().getResourceAsStream(script.substring("classpath:".length()))
                    : Files.newInputStream(Paths.get(script));
            if (in == null) {
                throw new SQLException("script not found: " + script);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                RunScript.execute(h2, reader);
            }
        } catch (java.io.IOException e) {
            throw new SQLException("cannot read script " + script, e);
        }
    }

    /** A proxy that rewrites the SQL handed to any method of the target, and wraps the statements it creates. */
    private static Object wrap(Class<?> type, final Object target, final Connection h2) {
        return Proxy.newProxyInstance(OracleStandInDriver.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            if (args != null && args.length > 0 && args[0] instanceof String && !method.getName().startsWith("set")) {
                args[0] = rewrite(h2, (String) args[0]);
            }
            try {
                Object result = method.invoke(target, args);
                return method.getReturnType() == Statement.class ? wrap(Statement.class, result, h2) : result;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    /**
     * Only "connect by prior A=B" is rewritten. Oracle's "B = prior A" form, LEVEL and ORDER
     * SIBLINGS BY pass to H2 unchanged here.
     */
    static String rewrite(Connection h2, String sql) throws SQLException {
        sql = COUNT_ONE.matcher(sql).replaceAll("cast(count(1) as number)");
        int n = 0;
        Matcher m;
        while ((m = START_WITH.matcher(sql)).find()) {
            String head = sql.substring(0, m.start());
            Matcher from = FROM_TABLE.matcher(head);
            if (!from.find()) {
                throw new SQLException("stand-in: no 'from table' before 'start with': " + sql);
            }
            String table = from.group(1);
            int select = head.toLowerCase().lastIndexOf("select", from.start());
            String selectList = head.substring(select + "select".length(), from.start());
            List<String> columns = columnsOf(h2, table);
            String cols = String.join(", ", columns);
            String h = "standin_h" + (++n);
            StringBuilder joined = new StringBuilder();
            for (String column : columns) {
                joined.append(joined.length() > 0 ? ", " : "").append(table).append('.').append(column);
            }
            // Rows come in the order of H2's recursive union, with no promise of the depth-first
            // hierarchy order Oracle gives.
            String recursive = "with recursive " + h + "(" + cols + ") as (select " + cols + " from " + table
                    + " where " + m.group(1) + " union all select " + joined + " from " + table + " join " + h
                    + " on " + table + "." + m.group(3) + " = " + h + "." + m.group(2) + ") select" + selectList
                    + "from " + h;
            sql = head.substring(0, select) + recursive + sql.substring(m.end());
        }
        return sql;
    }

    private static List<String> columnsOf(Connection h2, String table) throws SQLException {
        List<String> columns = new ArrayList<String>();
        try (ResultSet rs = h2.getMetaData().getColumns(null, null, table.toUpperCase(), null)) {
            while (rs.next()) {
                columns.add(rs.getString("COLUMN_NAME"));
            }
        }
        if (columns.isEmpty()) {
            throw new SQLException("stand-in: unknown table " + table);
        }
        return columns;
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        // The Oracle driver reports true here.
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
