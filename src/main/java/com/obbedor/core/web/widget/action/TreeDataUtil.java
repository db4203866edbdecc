/*
 * Returns a fixed JSON array describing a two-level tree of nodes, built from one string literal
 * with no input and no computation, so every call yields identical text. Each top-level node
 * carries its children inline under ChildNodes, and each child is a leaf with null ChildNodes.
 */
package com.obbedor.core.web.widget.action;

/*
 * 生成JSON格式的树数据
 * 
 */
public class TreeDataUtil {

    /**
     * Holds no state; the static method can be called without an instance.
     */
    public TreeDataUtil() {
    }

    public static String getTreeDataString() {

        // Top-level nodes set hasChildren and complete to true with children listed inline, while
        // children set hasChildren and complete to false and ChildNodes to null; checkstate is 0
        // on every node. The id values run 0 to 9 across the whole tree, while value is a separate
        // number per node, for example 20 for the second 总裁办.
        String jsonStr = "["
                + "{ \"id\": \"0\", \"text\": \"示例集团\", \"value\": \"10\", \"showcheck\": true, \"complete\": true, \"isexpand\": true, \"checkstate\": 0, \"hasChildren\": true, \"ChildNodes\": ["
                + "{ \"id\": \"1\", \"text\": \"总裁办\", \"value\": \"11\", \"showcheck\": true, \"isexpand\": false, \"checkstate\": 0, \"hasChildren\": false, \"ChildNodes\": null, \"complete\": false },"
                + "{ \"id\": \"2\", \"text\": \"财务部\", \"value\": \"12\", \"showcheck\": true, \"isexpand\": false, \"checkstate\": 0, \"hasChildren\": false, \"ChildNodes\": null, \"complete\": false },"
                + "{ \"id\": \"3\", \"text\": \"开发中心\", \"value\": \"13\", \"showcheck\": true, \"isexpand\": false, \"checkstate\": 0, \"hasChildren\": false, \"ChildNodes\": null, \"complete\": false }, "
                + "{ \"id\": \"4\", \"text\": \"市场营销\", \"value\": \"14\", \"showcheck\": true, \"isexpand\": false, \"checkstate\": 0, \"hasChildren\": false, \"ChildNodes\": null, \"complete\": false }, "
                + "{ \"id\": \"5\", \"text\": \"运营支撑\", \"value\": \"15\", \"showcheck\": true, \"isexpand\": false, \"checkstate\": 0, \"hasChildren\": false, \"ChildNodes\": null, \"complete\": false}]},"
                + "{ \"id\": \"6\", \"text\": \"演示公司\", \"value\": \"16\", \"showcheck\": true, \"complete\": true, \"isexpand\": true, \"checkstate\": 0, \"hasChildren\": true, \"ChildNodes\": ["
                + "{ \"id\": \"7\", \"text\": \"总裁办\", \"value\": \"20\", \"showcheck\": true, \"isexpand\": false, \"checkstate\": 0, \"hasChildren\": false, \"ChildNodes\": null, \"complete\": false },"
                + "{ \"id\": \"8\", \"text\": \"财务部\", \"value\": \"21\", \"showcheck\": true, \"isexpand\": false, \"checkstate\": 0, \"hasChildren\": false, \"ChildNodes\": null, \"complete\": false },"
                + "{ \"id\": \"9\", \"text\": \"运营支撑\", \"value\": \"22\", \"showcheck\": true, \"isexpand\": false, \"checkstate\": 0, \"hasChildren\": false, \"ChildNodes\": null, \"complete\": false}]}]";
        return jsonStr;
    }

}
