/*
 * Models a three-level major hierarchy. data holds DataBean groups, each group's list holds
 * ListBean entries, and each ListBean's lists holds ListsBeanX nodes. Each ListsBeanX carries its
 * own SubjectBean list. Only ListsBeanX is a node of the adapter's tree, and its children come
 * from setChildNode. The select and check flags are plain mutable fields, not derived from the
 * other data.
 */
package xix.exact.pigeon.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The major tree; Serializable because it travels in Intents. */
public class AllMajorBean implements Serializable {
    /**
     * Each nested class implements Serializable too, because Java serialization of the tree fails
     * with NotSerializableException at the first object that does not.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** First level of the major tree (discipline). */
    public static class DataBean implements Serializable {
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** Second level of the major tree. */
        public static class ListBean implements Serializable {
            public String major_name;
            public List<ListsBeanX> lists;
            public boolean select;
            /**
             * check has a getter but no setter here, so only a direct field write or parsing
             * changes it.
             */
            public boolean check;

            public String getMajor_name() {
                return major_name;
            }

            public void setMajor_name(String major_name) {
                this.major_name = major_name;
            }

            public List<ListsBeanX> getLists() {
                return lists;
            }

            public void setLists(List<ListsBeanX> lists) {
                this.lists = lists;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isCheck() {
                return check;
            }

            /** Third level of the major tree, collapsed at first; its subjects become child nodes through setChildNode. */
            public static class ListsBeanX extends BaseExpandNode implements Serializable {
                /**
                 * Uses the same JSON names as the second level, but lists here holds SubjectBean
                 * items rather than ListsBeanX.
                 */
                public String major_name;
                public List<SubjectBean> lists;
                public boolean select;
                /**
                 * transient keeps childNode out of Gson and Java serialization, so a node read
                 * back from an Intent has childNode null until setChildNode is called again.
                 */
                public transient List<BaseNode> childNode;

                public ListsBeanX() {
                    // Starts collapsed, so only this row shows until it is expanded.
                    setExpanded(false);
                }

                @Override
                public List<BaseNode> getChildNode() {
                    return childNode;
                }

                public void setChildNode(List<? extends BaseNode> childNode) {
                    // Copies into a new ArrayList typed as BaseNode, detaching it from the
                    // caller's list; a null argument throws NullPointerException.
                    this.childNode = new ArrayList<BaseNode>(childNode);
                }

                public String getMajor_name() {
                    return major_name;
                }

                public void setMajor_name(String major_name) {
                    this.major_name = major_name;
                }

                public List<SubjectBean> getLists() {
                    return lists;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
