package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

/** The major catalogue. */
public class SpecialtyBean {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One level (bachelor or junior college) of the major catalogue. */
    public static class ListBean implements Serializable {
        public List<AllMajorBean.DataBean.ListBean> lists;

        public List<AllMajorBean.DataBean.ListBean> getLists() {
            return lists;
        }
    }
}
