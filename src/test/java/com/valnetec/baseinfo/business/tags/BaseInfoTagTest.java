/*
 * Renders each of the five JSP tags into a MockPageContext and checks the text each one prints for
 * an id from the test data. render wires a fresh request, response and page context into the tag,
 * runs only doStartTag, and returns what was written. A last test checks the fallback text printed
 * when the id matches nothing.
 */
package com.valnetec.baseinfo.business.tags;

import static org.junit.Assert.assertEquals;

import com.valnetec.baseinfo.base.BaseTest;

import javax.servlet.ServletContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.test.context.web.WebAppConfiguration;

/**
 * 五个标签在页面中的输出，数据见 testdata.sql
 */
@WebAppConfiguration
public class BaseInfoTagTest extends BaseTest
{
    @Autowired
    private ServletContext servletContext;

    private String render( TagSupport tag ) throws Exception
    {
        MockHttpServletResponse response = new MockHttpServletResponse();
        // UTF-8 lets non-ASCII names come back intact when the output is read as a string.
        response.setCharacterEncoding( "UTF-8" );
        MockPageContext pageContext = new MockPageContext( servletContext, new MockHttpServletRequest(), response );
        tag.setPageContext( pageContext );
        // Only doStartTag runs, so the expected text must be written there.
        tag.doStartTag();
        return pageContext.getContentAsString();
    }

    @Test
    public void dictionaryTagShowsTheLabel() throws Exception
    {
        BaseInfoDictionaryTag tag = new BaseInfoDictionaryTag();
        tag.setColumntype( "sex" );
        tag.setCodevalue( "2" );
        // The property is given in lower case, and the test expects it to resolve against the
        // upper-case LABLE key of the dictionary row.
        tag.setDisplayProperty( "lable" );
        assertEquals( "女", render( tag ) );
    }

    @Test
    public void orgTagShowsTheName() throws Exception
    {
        BaseInfoOrgTag tag = new BaseInfoOrgTag();
        tag.setId( "O3" );
        tag.setDisplayProperty( "organizename" );
        assertEquals( "乙施工队", render( tag ) );
    }

    @Test
    public void patrolmanTagShowsTheName() throws Exception
    {
        BaseInfoPatrolmanTag tag = new BaseInfoPatrolmanTag();
        tag.setId( "PM3" );
        tag.setDisplayProperty( "name" );
        assertEquals( "孙八", render( tag ) );
    }

    @Test
    public void regionTagShowsTheName() throws Exception
    {
        BaseInfoRegionTag tag = new BaseInfoRegionTag();
        tag.setId( "120000" );
        tag.setDisplayProperty( "regionName" );
        assertEquals( "乙市", render( tag ) );
    }

    @Test
    public void userTagShowsTheName() throws Exception
    {
        BaseInfoUserTag tag = new BaseInfoUserTag();
        tag.setId( "S1" );
        tag.setDisplayProperty( "name" );
        assertEquals( "张三", render( tag ) );
    }

    @Test
    public void unknownIdShowsDisplayBlank() throws Exception
    {
        BaseInfoUserTag tag = new BaseInfoUserTag();
        tag.setId( "nope" );
        tag.setDisplayProperty( "name" );
        // Printed in place of a value when the id gives no user.
        tag.setDisplayBlank( "(无)" );
        assertEquals( "(无)", render( tag ) );
    }
}
