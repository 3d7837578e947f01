/*
 * Renders one property of a dictionary entry as a JSP custom tag. The container sets columntype,
 * codevalue, displayProperty and displayBlank through the setters, then calls doStartTag. That
 * method asks the dictionary service for the entry's map, picks the requested property and prints
 * it as text, without evaluating the tag body.
 */
package com.valnetec.baseinfo.business.tags;

import java.util.Map;

import com.valnetec.baseinfo.base.BaseTag;
import com.valnetec.baseinfo.base.BaseUtil;
import com.valnetec.baseinfo.business.Service.BaseInfoDictionaryService;

import javax.servlet.jsp.JspException;

/**
 * 显示字典名<br>
 * 
 * @JSP_TAG_CLASS_NAME name="com.valnetec.baseinfo.business.tags.BaseInfoDictionaryTag"
 * 
 */
@SuppressWarnings("deprecation")
public class BaseInfoDictionaryTag extends BaseTag {
    /**
     * @return the displayProperty
     */
    public String getDisplayProperty() {
        return displayProperty;
    }

    /**
     * @param displayProperty
     *            the displayProperty to set
     */
    public void setDisplayProperty(String displayProperty) {
        this.displayProperty = displayProperty;
    }

    private static final long serialVersionUID = 1L;

    private String columntype;

    private String codevalue;

    private String displayProperty;

    private String displayBlank;

    /**
     * Reads the entry's map, keyed by columntype and codevalue, from the service bean named
     * baseInfoDictionaryServiceImpl. It looks up the key that BaseUtil.toUpperCase makes of
     * displayProperty, then hands that value with displayBlank to BaseUtil.toString before
     * printing.
     */
    public int doStartTag() throws JspException {
        String showValue = "";
        // 字典map
        Map<String, Object> dicmap = ((BaseInfoDictionaryService) getBean("baseInfoDictionaryServiceImpl"))
                .getDicMap(columntype, codevalue);
        // 要显示的属性值
        Object showValueObject = dicmap.get(BaseUtil.toUpperCase(displayProperty));
        showValue = BaseUtil.toString(showValueObject, displayBlank);
        print(showValue);
        // SKIP_BODY tells the container not to evaluate anything between the tag's start and end.
        return SKIP_BODY;
    }

    public String getDisplayBlank() {
        return displayBlank;
    }

    public void setDisplayBlank(String displayBlank) {
        this.displayBlank = displayBlank;
    }

    public String getColumntype() {
        return columntype;
    }

    public void setColumntype(String columntype) {
        this.columntype = columntype;
    }

    public String getCodevalue() {
        return codevalue;
    }

    public void setCodevalue(String codevalue) {
        this.codevalue = codevalue;
    }
}
