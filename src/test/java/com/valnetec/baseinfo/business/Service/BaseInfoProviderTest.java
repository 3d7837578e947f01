/*
 * Checks BaseInfoProvider against a fixed data set. Each test calls one provider method with given
 * filters, parses any JSON result with Gson into lists of maps through nodes, then compares one
 * key across rows with column or walks nested levels with children. Expected lists come from the
 * data, so a test checks both the content and the order of rows. sameWhenConcurrent checks that
 * results do not change when two calls run at once. One test also queries BaseInfoMenuDao
 * directly.
 */
package com.valnetec.baseinfo.business.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnetec.baseinfo.base.BaseTest;
import com.valnetec.baseinfo.business.dao.BaseInfoMenuDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * BaseInfoProvider 的各项功能，数据见 testdata.sql
 */
public class BaseInfoProviderTest extends BaseTest
{
    @Autowired
    private BaseInfoProvider provider;

    @Autowired
    private BaseInfoMenuDao baseInfoMenuDao;

    /**
     * Gson turns JSON numbers into Double when the target is Object, so numeric leaf flags are
     * compared with 0.0 and 1.0 below. JSON booleans stay Boolean.
     */
    private static List<Map<String, Object>> nodes( String json )
    {
        return new Gson().fromJson( json, new TypeToken<List<Map<String, Object>>>() {}.getType() );
    }

    /**
     * Returns null when a node has no children key, which several tests use to check that a level
     * was not expanded.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children( Map<String, Object> node )
    {
        return (List<Map<String, Object>>) node.get( "children" );
    }

    /**
     * Keeps row order and puts null for rows lacking the key, so assertEquals on the result checks
     * the order too.
     */
    private static List<Object> column( List<Map<String, Object>> rows, String key )
    {
        List<Object> values = new ArrayList<Object>();
        for ( Map<String, Object> row : rows )
        {
            values.add( row.get( key ) );
        }
        return values;
    }

    /**
     * 两个调用由多个线程同时反复执行，每次的结果都须与单独执行时相同
     */
    private static void sameWhenConcurrent( Callable<?> a, Callable<?> b ) throws Exception
    {
        // Expected values are taken one at a time, before any thread starts. The checks use
        // equals, so any change in a JSON string, even in ordering, fails the test.
        Object expectedA = a.call(), expectedB = b.call();
        ExecutorService pool = Executors.newFixedThreadPool( 8 );
        List<Future<Boolean>> results = new ArrayList<Future<Boolean>>();
        // The 1000 tasks alternate between the two calls, 500 each. With 8 threads the calls
        // overlap.
        for ( int i = 0; i < 1000; i++ )
        {
            // first is a fresh effectively-final local on each pass, so every lambda keeps its own
            // choice.
            boolean first = i % 2 == 0;
            results.add( pool.submit( () -> first ? expectedA.equals( a.call() ) : expectedB.equals( b.call() ) ) );
        }
        // shutdown lets queued tasks finish. get waits for each one, and an exception in a task
        // comes back wrapped in ExecutionException, which fails the test.
        pool.shutdown();
        for ( Future<Boolean> result : results )
        {
            assertTrue( result.get() );
        }
    }

    @Test
    public void orgJsonGivesOneLevelInBothNodeForms()
    {
        // Parent O1 gives only its direct children. The null children key on O2 shows that no
        // deeper level is filled in. The last argument "1" gives nodes with text, state and
        // iconCls.
        List<Map<String, Object>> easyui = nodes( provider.getOrgJson( "O1", "org", "", "", "1" ) );
        assertEquals( Arrays.asList( "O2", "O3" ), column( easyui, "id" ) );
        assertEquals( "甲分公司", easyui.get( 0 ).get( "text" ) );
        assertEquals( "closed", easyui.get( 0 ).get( "state" ) );
        assertEquals( "tree-file", easyui.get( 1 ).get( "iconCls" ) );
        assertEquals( null, easyui.get( 0 ).get( "children" ) );

        // With "2" as the last argument, each node carries a numeric leaf flag instead: O2 gives
        // 0.0 and O3 gives 1.0.
        List<Map<String, Object>> extjs = nodes( provider.getOrgJson( "O1", "org", "", "", "2" ) );
        assertEquals( Arrays.asList( 0.0, 1.0 ), column( extjs, "leaf" ) );
    }

    @Test
    public void orgListGivesRowsOfTheParent()
    {
        // Row maps use upper-case column keys, and each row carries its parent's name.
        List<Map<String, Object>> rows = provider.getOrgList( "O1", "org", "", "", null );
        assertEquals( Arrays.asList( "O2", "O3" ), column( rows, "ID" ) );
        assertEquals( "总公司", rows.get( 0 ).get( "PARENTNAME" ) );
    }

    @Test
    public void regionAndOrgFiltersTakeInTheWholeSubtree()
    {
        // Region 100000 takes in O1 and all its descendants, while 110000 narrows the result to O2
        // alone.
        assertEquals( Arrays.asList( "O1", "O2", "O3" ),
            column( provider.getOrgList( "", "org", "", "100000", null ), "ID" ) );
        assertEquals( Arrays.asList( "O2" ), column( provider.getOrgList( "", "org", "", "110000", null ), "ID" ) );
        // Five-argument form: O1 is the root and O2, O3 are under it.
        List<Map<String, Object>> tree = nodes( provider.getPatrolmanJson( "O1", "", "", "2", "2" ) );
        assertEquals( Arrays.asList( "O2", "O3" ), column( children( tree.get( 0 ) ), "id" ) );
    }

    @Test
    public void orgMapGivesOneOrganisation()
    {
        assertEquals( "甲分公司", provider.getOrgMap( "O2" ).get( "ORGANIZENAME" ) );
    }

    @Test
    public void unknownOrBlankIdGivesEmptyMap()
    {
        assertTrue( provider.getOrgMap( "nope" ).isEmpty() );
        assertTrue( provider.getRegionMap( "" ).isEmpty() );
        assertTrue( provider.getDicMap( "sex", "nope" ).isEmpty() );
    }

    @Test
    public void dictionaryOfATypeAsJsonAndRows()
    {
        assertEquals( Arrays.asList( "男", "女" ), column( nodes( provider.getDicJson( "sex" ) ), "LABLE" ) );
        assertEquals( Arrays.asList( "1", "2" ), column( provider.getDicList( "sex" ), "CODEVALUE" ) );
    }

    @Test
    public void disabledDictionaryEntryAndRegionAreLeftOut()
    {
        assertTrue( provider.getDicMap( "sex", "9" ).isEmpty() );
        assertEquals( Arrays.asList( "100000", "110000", "120000" ),
            column( provider.getRegionList( "", "" ), "REGIONID" ) );
    }

    @Test
    public void dicMapGivesOneEntryByTypeAndCode()
    {
        assertEquals( "分公司", provider.getDicMap( "orgtype", "1" ).get( "LABLE" ) );
    }

    @Test
    public void patrolmanTreeWithFourAndFiveArguments() throws Exception
    {
        List<Map<String, Object>> tree = nodes( provider.getPatrolmanJson( "", "", "2", "2" ) );
        assertEquals( Arrays.asList( "O1" ), column( tree, "id" ) );
        List<Map<String, Object>> orgs = children( tree.get( 0 ) );
        // subList(1, 2) checks only the second organisation, whose patrolmen follow.
        assertEquals( Arrays.asList( "乙施工队" ), column( orgs.subList( 1, 2 ), "text" ) );
        assertEquals( Arrays.asList( "PM1", "PM2" ), column( children( orgs.get( 1 ) ), "id" ) );
        // Patrolman leaves carry leaf as a JSON boolean, unlike the 0.0/1.0 of the org tree.
        assertEquals( Arrays.asList( true, true ), column( children( orgs.get( 1 ) ), "leaf" ) );

        tree = nodes( provider.getPatrolmanJson( "O3", "", "", "2", "2" ) );
        assertEquals( Arrays.asList( "O3" ), column( tree, "id" ) );
        assertEquals( Arrays.asList( "赵六", "钱七" ), column( children( tree.get( 0 ) ), "text" ) );

        // Pairs the four-argument form with the five-argument form in the other node form, so both
        // paths run at the same time.
        sameWhenConcurrent( () -> provider.getPatrolmanJson( "", "", "2", "2" ),
            () -> provider.getPatrolmanJson( "O3", "", "", "2", "1" ) );
    }

    @Test
    public void patrolmanTreeKeepsTheEasyUiFormAtEveryLevel()
    {
        List<Map<String, Object>> tree = nodes( provider.getPatrolmanJson( "", "", "2", "1" ) );
        // The root's pid is "0"; each lower level's pid is its parent's id.
        assertEquals( "0", tree.get( 0 ).get( "pid" ) );
        List<Map<String, Object>> orgs = children( tree.get( 0 ) );
        assertEquals( Arrays.asList( "甲分公司", "乙施工队" ), column( orgs, "name" ) );
        assertEquals( Arrays.asList( "O1", "O1" ), column( orgs, "pid" ) );
        assertEquals( Arrays.asList( "赵六", "钱七" ), column( children( orgs.get( 1 ) ), "name" ) );
    }

    @Test
    public void patrolmanListGivesTheRowsOfTheTree()
    {
        // Region 120000 gives the organisation row first, then its patrolmen. PARENTID links each
        // row to the one above.
        List<Map<String, Object>> rows = provider.getPatrolmanList( "120000", "2", "", null );
        assertEquals( Arrays.asList( "O3", "PM1", "PM2" ), column( rows, "ID" ) );
        assertEquals( Arrays.asList( "O1", "O3", "O3" ), column( rows, "PARENTID" ) );
    }

    @Test
    public void patrolmanMapGivesOnePatrolman()
    {
        assertEquals( "赵六", provider.getPatrolmanMap( "PM1" ).get( "NAME" ) );
    }

    @Test
    public void regionJsonGivesOneLevel()
    {
        List<Map<String, Object>> easyui = nodes( provider.getRegionJson( "100000", "", "1" ) );
        assertEquals( Arrays.asList( "110000", "120000" ), column( easyui, "id" ) );
        assertEquals( Arrays.asList( "甲市", "乙市" ), column( easyui, "text" ) );
        // Parent "0" gives the top-level region, which has children, so its leaf is 0.0.
        List<Map<String, Object>> extjs = nodes( provider.getRegionJson( "0", "", "2" ) );
        assertEquals( Arrays.asList( "100000" ), column( extjs, "id" ) );
        assertEquals( 0.0, extjs.get( 0 ).get( "leaf" ) );
    }

    @Test
    public void regionListGivesRowsOfTheParent()
    {
        List<Map<String, Object>> rows = provider.getRegionList( "100000", "" );
        assertEquals( Arrays.asList( "110000", "120000" ), column( rows, "REGIONID" ) );
        assertEquals( "本省", rows.get( 0 ).get( "PARENTNAME" ) );
    }

    @Test
    public void regionMapGivesOneRegion()
    {
        assertEquals( "甲市", provider.getRegionMap( "110000" ).get( "REGIONNAME" ) );
    }

    @Test
    public void orgDepUserTreeWithFourFiveAndSixArguments() throws Exception
    {
        List<Map<String, Object>> tree = nodes( provider.getOrgDepUserJson( "", "", "3", "1" ) );
        assertEquals( Arrays.asList( "O1" ), column( tree, "id" ) );
        List<Map<String, Object>> level2 = children( tree.get( 0 ) );
        // Departments come before sub-organisations at the same level: D1, then O2 and O3.
        assertEquals( Arrays.asList( "D1", "O2", "O3" ), column( level2, "id" ) );
        assertEquals( Arrays.asList( "张三" ), column( children( level2.get( 0 ) ), "text" ) );

        tree = nodes( provider.getOrgDepUserJson( "O2", "", "", "3", "2" ) );
        assertEquals( Arrays.asList( "O2" ), column( tree, "id" ) );
        assertEquals( Arrays.asList( "D2", "S3" ), column( children( tree.get( 0 ) ), "id" ) );
        assertEquals( Arrays.asList( "O2", "O2" ), column( children( tree.get( 0 ) ), "pid" ) );

        // The six-argument form with region 110000 keeps only O2. Its department D2 comes back
        // with no children key, so its users are not expanded here.
        tree = nodes( provider.getOrgDepUserJson( "", "110000", "", "", "2", "1" ) );
        assertEquals( Arrays.asList( "O2" ), column( tree, "id" ) );
        assertEquals( Arrays.asList( "D2" ), column( children( tree.get( 0 ) ), "id" ) );
        assertEquals( null, children( tree.get( 0 ) ).get( 0 ).get( "children" ) );

        sameWhenConcurrent( () -> provider.getOrgDepUserJson( "", "", "3", "1" ),
            () -> provider.getUserJson( "", "", "", "2", "" ) );
    }

    @Test
    public void userTreeGivesOrganisationsAndTheirUsers()
    {
        List<Map<String, Object>> tree = nodes( provider.getUserJson( "", "", "", "1", "" ) );
        List<Map<String, Object>> level2 = children( tree.get( 0 ) );
        // The second level mixes a user's text (a login name) with organisation names. The users
        // of the first sub-organisation sit under it.
        assertEquals( Arrays.asList( "zhangsan", "甲分公司", "乙施工队" ), column( level2, "text" ) );
        assertEquals( Arrays.asList( "U2", "U3" ), column( children( level2.get( 1 ) ), "id" ) );
    }

    @Test
    public void userListGivesOrgDeptStaffRows()
    {
        List<Map<String, Object>> rows = provider.getUserList( "110000", "", "3", null );
        assertEquals( Arrays.asList( "O2", "D2", "S2", "S3" ), column( rows, "ID" ) );
        // LV gives the level of each row: 1 for the organisation, 2 for the department, 3 for
        // staff. The rows follow that depth-first order.
        assertEquals( Arrays.asList( "1", "2", "3", "3" ), column( rows, "LV" ) );
    }

    @Test
    public void userMapGivesOneStaffMember()
    {
        assertEquals( "李四", provider.getUserMap( "S2" ).get( "NAME" ) );
        // An organisation id gives an empty map, so only staff ids resolve here.
        assertTrue( provider.getUserMap( "O2" ).isEmpty() );
    }

    @Test
    public void menuTreeOfALoginUser() throws Exception
    {
        // getMenuJson returns a JSON object with roleinfos and menus. Each part is written back to
        // JSON so that nodes can parse it into typed lists.
        Map<String, Object> all = new Gson().fromJson( provider.getMenuJson( "zhangsan", "0", null, "1" ), Map.class );
        assertEquals( Arrays.asList( "R1" ), column( nodes( new Gson().toJson( all.get( "roleinfos" ) ) ), "ID" ) );
        List<Map<String, Object>> menus = nodes( new Gson().toJson( all.get( "menus" ) ) );
        assertEquals( Arrays.asList( "M1" ), column( menus, "id" ) );
        assertEquals( Arrays.asList( "M11", "M12" ), column( children( menus.get( 0 ) ), "id" ) );
        assertEquals( "/user/list.do", ( (Map<?, ?>) children( menus.get( 0 ) ).get( 0 ).get( "attributes" ) ).get( "url" ) );

        // A third argument of "2" stops after the top level: M1 comes back with no children. null,
        // as above, gives every level.
        Map<String, Object> limited = new Gson().fromJson( provider.getMenuJson( "zhangsan", "0", "2", "1" ), Map.class );
        menus = nodes( new Gson().toJson( limited.get( "menus" ) ) );
        assertEquals( Arrays.asList( "M1" ), column( menus, "id" ) );
        assertEquals( null, menus.get( 0 ).get( "children" ) );

        // getMenuList returns the menus as a Java list rather than JSON, hence the cast. Form "2"
        // uses the keys menuid, hrefurl and iconurl.
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> extjs = (List<Map<String, Object>>) provider.getMenuList( "lisi", "0", "3", "2" ).get( "menus" );
        assertEquals( "M2", extjs.get( 0 ).get( "menuid" ) );
        assertEquals( Arrays.asList( "/patrol/list.do" ), column( children( extjs.get( 0 ) ), "hrefurl" ) );
        assertEquals( Arrays.asList( "icon-list" ), column( children( extjs.get( 0 ) ), "iconurl" ) );
        assertEquals( Arrays.asList( true ), column( children( extjs.get( 0 ) ), "leaf" ) );

        sameWhenConcurrent( () -> provider.getMenuJson( "zhangsan", "0", "3", "1" ),
            () -> provider.getMenuList( "lisi", "0", null, "2" ) );
        // After the concurrent calls, the DAO given blank role and parent returns no rows.
        assertTrue( baseInfoMenuDao.searchAllMenuForRole( "", "" ).isEmpty() );
    }

    @Test
    public void menuTreeWithNoDepthLimitReadsTheIcon()
    {
        Map<String, Object> all = provider.getMenuList( "zhangsan", "0", null, "2" );
        List<Map<String, Object>> menus = nodes( new Gson().toJson( all.get( "menus" ) ) );
        assertEquals( "icon-sys", menus.get( 0 ).get( "iconurl" ) );
        assertEquals( Arrays.asList( "icon-user", "icon-role" ), column( children( menus.get( 0 ) ), "iconurl" ) );
    }

    @Test
    public void menuMapGivesOneMenu()
    {
        Map<String, Object> menu = provider.getMenuMap( "M11" );
        assertEquals( "用户管理", menu.get( "TEXT" ) );
        assertEquals( "M1", menu.get( "PARENTID" ) );
        assertTrue( provider.getMenuMap( "nope" ).isEmpty() );
    }

    @Test
    public void loginNameWithNoRolesGivesEmptyMenu()
    {
        // A login with no roles gets an empty JSON object, not one with empty lists.
        assertEquals( "{}", provider.getMenuJson( "wangwu", "0", null, "1" ) );
    }

    @Test
    public void privilegeCodesOfAUserForAUrl()
    {
        // The codes are sorted first, so the check does not depend on the order the provider
        // returns them in.
        assertEquals( "[\"add\",\"edit\"]", sorted( provider.getPrivilegeJson( "zhangsan", "/user/list.do" ) ) );
        assertEquals( Arrays.asList( "view" ), provider.getPrivileges( "lisi", "/patrol/list.do" ) );
    }

    @Test
    public void blankFilterMeansNoFilter()
    {
        // Sorted on a copy, so the provider's list is left as it is.
        List<String> codes = new ArrayList<String>( provider.getPrivileges( "zhangsan", "" ) );
        Collections.sort( codes );
        assertEquals( Arrays.asList( "add", "edit", "view" ), codes );
    }

    @Test
    public void privilegeRowsUnderTheTwoFilters()
    {
        List<Map<String, Object>> rows = provider.getPrivilegeList( "zhangsan", "/user/list.do" );
        List<Object> codes = column( rows, "PERMISSIONCODE" );
        // A null comparator means natural order. This is needed because the list is typed as
        // List<Object>.
        Collections.sort( codes, null );
        // Rows hold codes in upper case, while getPrivileges gives them in lower case.
        assertEquals( Arrays.asList( "ADD", "EDIT" ), codes );
        assertEquals( Arrays.asList( "zhangsan", "zhangsan" ), column( rows, "USERID" ) );
        // Blank user and URL put no filter on the rows: all four come back.
        assertEquals( 4, provider.getPrivilegeList( "", "" ).size() );
    }

    @Test
    public void privilegeMapGivesOnePermission()
    {
        Map<String, Object> privilege = provider.getPrivilegeMap( "P4" );
        assertEquals( "R2", privilege.get( "RESOURCEID" ) );
        assertEquals( "M21", privilege.get( "TARGETID" ) );
        assertEquals( "VIEW", privilege.get( "PERMISSIONCODE" ) );
    }

    /**
     * Parses a JSON string array, sorts it and writes it back, giving a form that does not depend
     * on the order the provider used.
     */
    private static String sorted( String json )
    {
        List<String> list = new Gson().fromJson( json, new TypeToken<List<String>>() {}.getType() );
        Collections.sort( list );
        return new Gson().toJson( list );
    }
}
