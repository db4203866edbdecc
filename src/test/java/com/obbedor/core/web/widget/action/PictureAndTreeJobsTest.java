/*
 * Seeds pictures, tree nodes and dictionary types and codes once per class, then checks the
 * picture action, the tree actions' JSON and ImageUtils resizing. Two PNGs built by png, 400x300
 * and 300x400, are stored as hex literals in TILING_PICTURE and also kept in the wide and tall
 * fields. The bytes the picture action sends back can therefore be compared with what was stored.
 * The tree tests compare whole JSON strings, so key order, flags and node order are all part of
 * what they check.
 */
package com.obbedor.core.web.widget.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obbedor.test.WebApp;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 14, 15, 16 and 20: pictures, custom trees, the dictionary type tree, picture resize.
 */
public class PictureAndTreeJobsTest {

    /**
     * PNG bytes of a 400x300 picture, the same bytes as row w.
     */
    private static byte[] wide;

    /**
     * PNG bytes of a 300x400 picture, the same bytes as row t.
     */
    private static byte[] tall;

    @BeforeClass
    public static void rows() throws Exception {
        WebApp.start();
        wide = png(400, 300);
        tall = png(300, 400);
        // COMMON_CODE is cleared before COMMON_TYPE, whose codes the code rows name in their last
        // column; row e has a null picture and type EMPTY has no codes, for the empty cases.
        WebApp.sql("delete from TILING_PICTURE", "delete from TREE", "delete from COMMON_CODE", "delete from COMMON_TYPE",
            "insert into TILING_PICTURE values ('w','png',X'" + hex(wide) + "'), ('t','png',X'" + hex(tall) + "'),"
                + " ('e','png',null)",
            "insert into TREE values ('01','0000','系统管理','false',null,null), ('02','0000','帮助','true','/help','main'),"
                + " ('0101','01','用户','true','/user','main'), ('0102','01','角色','true',null,null)",
            "insert into COMMON_TYPE values ('SEX','性别','sex'), ('AREA','地区','area'), ('EMPTY','空','empty')",
            "insert into COMMON_CODE values ('M','0000','男',1,'SEX'), ('BJ','0000','北京',1,'AREA'),"
                + " ('HD','BJ','海淀',1,'AREA')");
    }

    @Test
    public void pictureGivesTheStoredBytesOfItsRow() throws Exception {
        assertArrayEquals(wide, WebApp.bytes("/widget/picture.action?id=w"));
        assertArrayEquals(tall, WebApp.bytes("/widget/picture.action?id=t"));
        // A null picture and an unknown id both reply with no bytes rather than an error.
        assertEquals(0, WebApp.bytes("/widget/picture.action?id=e").length);
        assertEquals(0, WebApp.bytes("/widget/picture.action?id=unknown").length);
        assertTrue(WebApp.get("/widget/picture!list.action").contains("id=\"totalRows\""));
    }

    @Test
    public void customTreeWritesTheNodesOfTheParent() throws Exception {
        // Node 01 has children, so it is marked isParent, while 02 has none and carries no flag;
        // each url is treeUrl plus UAP_TREE_ID and the node id, not the href stored in the row.
        String nodes = "{\"id\":\"01\",\"pId\":\"0000\",\"name\":\"系统管理\",\"isParent\":true,\"url\":\"/u?UAP_TREE_ID=01\","
            + "\"target\":\"t\"},{\"id\":\"02\",\"pId\":\"0000\",\"name\":\"帮助\",\"url\":\"/u?UAP_TREE_ID=02\",\"target\":\"t\"}]";
        assertEquals("[" + nodes, WebApp.get("/example/tree.action?PARENT_TREE_CODE=0000&treeUrl=/u&target=t"));
        // For parent 0000, customTreeWithRoot writes the root node first; for parent 01 below, no
        // root node is written even though a treeName is given.
        assertEquals("[{\"id\":\"0000\",\"pId\":\"0\",\"name\":\"平台根结点\",\"isParent\":true,\"open\":true}," + nodes,
            WebApp.get("/example/tree!customTreeWithRoot.action?PARENT_TREE_CODE=0000&treeUrl=/u&target=t"));
        assertEquals("[{\"id\":\"0101\",\"pId\":\"01\",\"name\":\"用户\",\"url\":\"/u?UAP_TREE_ID=0101\",\"target\":\"t\"},"
            + "{\"id\":\"0102\",\"pId\":\"01\",\"name\":\"角色\",\"url\":\"/u?UAP_TREE_ID=0102\",\"target\":\"t\"}]",
            WebApp.get("/example/tree!customTreeWithRoot.action?PARENT_TREE_CODE=01&treeUrl=/u&target=t&treeName=x"));
    }

    @Test
    public void customTreeFromListLinksOnlyNodesWithHref() throws Exception {
        // Built from the list, nodes keep their stored href and target, and a node whose href is
        // null gets neither url nor target.
        assertEquals("[{\"id\":\"0101\",\"pId\":\"01\",\"name\":\"用户\",\"url\":\"/user\",\"target\":\"main\"},"
            + "{\"id\":\"0102\",\"pId\":\"01\",\"name\":\"角色\"}]",
            WebApp.get("/example/tree!customTreeFromList.action?PARENT_TREE_CODE=01"));
        // A parent with no children gives an empty reply, not [].
        assertEquals("", WebApp.get("/example/tree!customTreeFromList.action?PARENT_TREE_CODE=none"));
    }

    @Test
    public void dictionaryTreeHasRootTypesAndCodesAndSkipsATypeWithoutCodes() throws Exception {
        // The root takes its name from treeName and its url from defaultUrl; each code follows its
        // type, and a child code follows its parent. Code urls add the type's lower-case third
        // column as the parameter name, and type EMPTY, having no codes, is left out.
        assertEquals("[{\"id\":\"rootId\",\"pId\":\"0\",\"name\":\"dict\",\"isParent\":true,\"open\":true,\"url\":\"/d\",\"target\":\"t\"},"
            + "{\"id\":\"AREA\",\"pId\":\"rootId\",\"name\":\"地区\",\"isParent\":true,\"url\":\"/d\",\"target\":\"t\"},"
            + "{\"id\":\"BJ\",\"pId\":\"AREA\",\"name\":\"北京\",\"isParent\":true,\"url\":\"/c?area=BJ\",\"target\":\"t\"},"
            + "{\"id\":\"HD\",\"pId\":\"BJ\",\"name\":\"海淀\",\"url\":\"/c?area=HD\",\"target\":\"t\"},"
            + "{\"id\":\"SEX\",\"pId\":\"rootId\",\"name\":\"性别\",\"isParent\":true,\"url\":\"/d\",\"target\":\"t\"},"
            + "{\"id\":\"M\",\"pId\":\"SEX\",\"name\":\"男\",\"url\":\"/c?sex=M\",\"target\":\"t\"}]",
            WebApp.get("/example/tree!dictionaryTree.action?treeName=dict&defaultUrl=/d&treeUrl=/c&target=t"
                + "&pageParam=example_dictionaryTree_typeCodes"));
        // An unknown pageParam gives an empty reply.
        assertEquals("", WebApp.get("/example/tree!dictionaryTree.action?pageParam=missing"));
    }

    @Test
    public void resizeFitsTheBoxKeepingProportions() throws Exception {
        // isResize is true only when the picture is larger than the 200x200 box.
        assertTrue(ImageUtils.isResize(new ByteArrayInputStream(wide), 200, 200));
        assertFalse(ImageUtils.isResize(new ByteArrayInputStream(png(150, 100)), 200, 200));
        // 400x300 scales by 200/400 to 200x150 and 300x400 by 200/400 to 150x200; 150x100 already
        // fits and keeps its size.
        assertEquals("200x150", resized(wide));
        assertEquals("150x200", resized(tall));
        assertEquals("150x100", resized(png(150, 100)));
        try {
            // Bytes that ImageIO cannot read make resize throw IOException; if it does not throw,
            // fail() ends the test.
            resized("not a picture".getBytes("UTF-8"));
            fail();
        } catch (IOException e) {
            // a format that ImageIO cannot read
        }
    }

    private static String resized(byte[] picture) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageUtils.resize(new ByteArrayInputStream(picture), "png", 200, 200, out);
        // Reads the output back only to measure its size.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        return image.getWidth() + "x" + image.getHeight();
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only the size of this picture matters to the tests.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Two lower-case hex digits per byte, as the X'...' literal in the insert needs; %02x
            // on a negative byte gives its unsigned two-digit form.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
