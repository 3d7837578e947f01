/*
 * Base for JSP custom tags, letting subclasses look up Spring beans by name from the web
 * application context of the current page and write text to the page output.
 */
package com.valnetec.baseinfo.base;

import java.io.IOException;

import javax.servlet.jsp.tagext.TagSupport;

import org.springframework.web.context.support.WebApplicationContextUtils;

public class BaseTag extends TagSupport
{

    private static final long serialVersionUID = 1L;

    protected Object getBean( String name )
    {
        // The context is looked up again on every call through the page's servlet context.
        return WebApplicationContextUtils
            .getWebApplicationContext( pageContext.getServletContext() ).getBean( name );
    }

    protected void print( String message )
    {
        try
        {
            // An IOException is only printed to standard error, so the tag carries on without the
            // text.
            pageContext.getOut().print( message );
        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
    }
}
