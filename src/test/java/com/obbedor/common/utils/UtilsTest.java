/*
 * Checks three helpers against fixed inputs: ObjectUtils.isNull and isNotNull on null, empty and
 * non-empty values, StringUtils.split with a literal separator, and ObjectUtils.find, which runs a
 * JoSQL select over a list of Relation beans built by the relation helper.
 */
package com.obbedor.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbedor.core.web.chart.model.eye.Relation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void nullMeansNullOrEmptyString() {
        assertTrue(ObjectUtils.isNull(null));
        assertTrue(ObjectUtils.isNull(""));
        // Only null and the empty string count as null here; an empty list, a single space and the
        // number zero do not.
        assertFalse(ObjectUtils.isNull(new ArrayList<Object>()));
        assertFalse(ObjectUtils.isNull(" "));
        assertFalse(ObjectUtils.isNull(0));
        assertFalse(ObjectUtils.isNotNull(""));
        assertTrue(ObjectUtils.isNotNull(Arrays.asList("a")));
    }

    @Test
    public void splitTakesTheSeparatorLiterally() {
        // '?' and '.' are regex metacharacters, so these cases show the separator is not read as a
        // pattern; a trailing separator still yields a trailing empty part, so "a=" gives two
        // parts.
        assertArrayEquals(new String[] { "/a/list.action", "a=1,b=2" }, StringUtils.split("/a/list.action?a=1,b=2", "?"));
        assertArrayEquals(new String[] { "a", "" }, StringUtils.split("a=", "="));
        assertArrayEquals(new String[] { "a.b", "c" }, StringUtils.split("a.b,c", ","));
        // Null and empty input both give an empty array, not null.
        assertEquals(0, StringUtils.split(null, ",").length);
        assertEquals(0, StringUtils.split("", ",").length);
    }

    @Test
    public void findRunsJoSqlOverTheList() {
        Relation r1 = relation("a", "x");
        Relation r2 = relation("b", "y");
        List<?> found = ObjectUtils.find(Arrays.asList(r1, r2),
            "select * from com.obbedor.core.web.chart.model.eye.Relation where object='b'");
        assertEquals(Arrays.asList(r2), found);
        // A query that matches no row gives null rather than an empty list.
        assertNull(ObjectUtils.find(Arrays.asList(r1, r2),
            "select * from com.obbedor.core.web.chart.model.eye.Relation where object='c'"));
    }

    private static Relation relation(String object, String subject) {
        Relation relation = new Relation();
        relation.setObject(object);
        relation.setSubject(subject);
        return relation;
    }
}
