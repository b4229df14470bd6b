/*
 * Holds a province's subject options: type says how the list is organised, and each ListBean has
 * an id, a name and a selection flag.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/** Exam subjects of a province; type 1 = by kind, 2 = combination. */
public class ObjectBean {
    public int type;
    public List<ListBean> list;

    public int getType() {
        return type;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public int subject_id;
        public String subject_name;
        /**
         * select is the only field with a setter and parses as false when absent.
         */
        public boolean select;

        public int getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
