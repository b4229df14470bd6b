/*
 * Holds the city picker's data: list carries provinces, each with its city_list, and hot_list
 * carries the hot cities separately. Each province is also a node of the adapter's node tree, and
 * its child rows are whatever was last passed to setChildNode.
 */
package xix.exact.pigeon.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/** Province and city lists of the city picker, with the hot cities. */
public class AllCityBean {
    public List<ListBean> list;
    public List<CityBean> hot_list;

    public List<ListBean> getList() {
        return list;
    }

    public List<CityBean> getHot_list() {
        return hot_list;
    }

    /** A province of the city picker, collapsed at first; its cities become child nodes through setChildNode. */
    public static class ListBean extends BaseExpandNode {
        public String province;
        public int province_id;
        public String alias_name;
        public List<CityBean> city_list;
        public boolean select;
        /**
         * transient keeps this field out of Gson and Java serialization, so after parsing it is
         * null until setChildNode is called.
         */
        public transient List<BaseNode> childNode;

        public ListBean() {
            // Starts collapsed, so the adapter shows only the province row until it is expanded.
            setExpanded(false);
        }

        @Override
        public List<BaseNode> getChildNode() {
            return childNode;
        }

        public void setChildNode(List<? extends BaseNode> childNode) {
            // Copies into a new ArrayList typed as BaseNode, so later changes to the caller's list
            // do not reach the node; a null argument throws NullPointerException.
            this.childNode = new ArrayList<BaseNode>(childNode);
        }

        public String getProvince() {
            return province;
        }

        public int getProvince_id() {
            return province_id;
        }

        public String getAlias_name() {
            return alias_name;
        }

        public List<CityBean> getCity_list() {
            return city_list;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
