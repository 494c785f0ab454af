/*
 * Extends Resource with a child count, a list of child resources and a targets list, all bound
 * from JSON by Gson. It offers two comparisons. areContentsEqual checks the parent's content plus
 * childCount only. equals checks the parent's equals plus id, name, childCount, children and
 * targets.
 */
package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Directory extends Resource {
    @SerializedName("child_count")
    private Integer childCount = null;

    @SerializedName("children")
    private List<Resource> children = new ArrayList<>();

    @SerializedName("targets")
    protected QuickList targets = null;


    /**
     * Returns "null" for a null value. Otherwise it puts four spaces after each newline, so a
     * nested multi-line block lines up under its label. For example, "a\nb" becomes "a\n    b".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * The parent check runs first, so a difference in inherited content ends the comparison before
     * childCount is looked at. children and targets are not compared here.
     */
    @Override
    public boolean areContentsEqual(ContentComparable other) {
        if (this == other) return true;
        if (!(other instanceof Directory)) return false;
        if (!super.areContentsEqual(other)) return false;

        Directory otherDir = (Directory) other;

        return !(childCount != null ? !childCount.equals(otherDir.childCount) : otherDir.childCount != null);
    }

    /**
     * Requires the parent's equals to hold before comparing this class's fields. Nulls match only
     * nulls.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Directory)) return false;
        if (!super.equals(other)) return false;

        Directory otherDir = (Directory) other;

        if (id != null ? !id.equals(otherDir.id) : otherDir.id != null) return false;
        if (name != null ? !name.equals(otherDir.name) : otherDir.name != null) return false;
        if (childCount != null ? !childCount.equals(otherDir.childCount) : otherDir.childCount != null) return false;
        // Compares the child lists with List.equals, element by element and in order, so the same
        // children in another order are not equal.
        if (children != null ? !children.equals(otherDir.children) : otherDir.children != null) return false;
        return !(targets != null ? !targets.equals(otherDir.targets) : otherDir.targets != null);

    }

    public Integer getChildCount() {
        return childCount;
    }

    public List<Resource> getChildren() {
        return children;
    }

    public QuickList getTargets() {
        return targets;
    }

    /**
     * Hashes childCount, id, name, children and targets with the multiplier 31, with null counted
     * as 0. The parent's hash is not mixed in.
     */
    @Override
    public int hashCode() {
        int result = childCount != null ? childCount.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (children != null ? children.hashCode() : 0);
        result = 31 * result + (targets != null ? targets.hashCode() : 0);
        return result;
    }

    public void setChildCount(Integer aChildCount) {
        childCount = aChildCount;
    }

    public void setChildren(List<Resource> aChildren) {
        children = aChildren;
    }

    public void setTargets(QuickList aTargets) {
        targets = aTargets;
    }

    /**
     * Nests the parent's toString under the header, indented four spaces. It then prints id,
     * childCount, name, children and the inherited createdAt. targets is not printed.
     */
    @Override
    public String toString() {
        return "class Directory {\n    " +
                toIndentedString(super.toString()) + "\n" +
                "    id: " + toIndentedString(id) + "\n" +
                "    childCount: " + toIndentedString(childCount) + "\n" +
                "    name: " + toIndentedString(name) + "\n" +
                "    children: " + toIndentedString(children) + "\n" +
                "    createdAt: " + toIndentedString(createdAt) + "\n" +
                "}";
    }
}
