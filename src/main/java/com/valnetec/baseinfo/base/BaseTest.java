/*
 * Spring's test framework caches the context loaded from these locations, so every subclass test
 * with the same configuration reuses it.
 */
package com.valnetec.baseinfo.base;

import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.AbstractJUnit4SpringContextTests;

/**
 * junit测试基类，指定spring配置文件、为各个测试子类自动注入applicationContext<br>
 */
@ContextConfiguration(locations = { "/applicationContext.xml" })
public class BaseTest extends AbstractJUnit4SpringContextTests
{
    /**
     * 打印一个对象
     */
    public void print( Object obj )
    {
        // A null argument prints the word null.
        System.out.println( obj );
    }
}
