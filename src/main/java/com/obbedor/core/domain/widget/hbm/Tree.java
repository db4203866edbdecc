/*
 * Serializable bean for one node of a tree widget. treeCode identifies the node and parentTreeCode
 * holds its parent's treeCode, so a flat list of Tree objects describes the whole tree. treeName
 * is the label, and href and target hold the node's link and its target.
 */
package com.obbedor.core.domain.widget.hbm;

import java.io.Serializable;

/**
 * 树结点，isEnd为"true"时是叶子结点
 */
public class Tree implements Serializable {

    private static final long serialVersionUID = 1L;

    private String treeCode;

    private String parentTreeCode;

    private String treeName;

    /**
     * Held as a string, not a boolean, so callers compare it with the text true.
     */
    private String isEnd;

    private String href;

    private String target;

    public String getTreeCode() {
        return treeCode;
    }

    public void setTreeCode(String treeCode) {
        this.treeCode = treeCode;
    }

    public String getParentTreeCode() {
        return parentTreeCode;
    }

    public void setParentTreeCode(String parentTreeCode) {
        this.parentTreeCode = parentTreeCode;
    }

    public String getTreeName() {
        return treeName;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
