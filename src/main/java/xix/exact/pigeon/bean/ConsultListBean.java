/*
 * Groups three consultation sections, each a tag string with a list of TeacherBean entries, as
 * public fields with getters and setters.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/**
 * 咨询列表 bean 类
 */
public class ConsultListBean {
    /**
     * Each section is null until set, so a caller reading getApplication().getList() has to handle
     * both a null section and a null list.
     */
    public ApplicationBean application;

    public CounterattackBean counterattack;

    public MajorBean major;

    public ApplicationBean getApplication() {
        return application;
    }

    public void setApplication(ApplicationBean application) {
        this.application = application;
    }

    public CounterattackBean getCounterattack() {
        return counterattack;
    }

    public void setCounterattack(CounterattackBean counterattack) {
        this.counterattack = counterattack;
    }

    public MajorBean getMajor() {
        return major;
    }

    public void setMajor(MajorBean major) {
        this.major = major;
    }

    /**
     * ApplicationBean, CounterattackBean and MajorBean have the same two fields but are distinct
     * types with no shared parent beyond Object, so code handling all three in one loop has to
     * branch per type.
     */
    public static class ApplicationBean {
        public String tag;
        public List<TeacherBean> list;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<TeacherBean> getList() {
            return list;
        }

        public void setList(List<TeacherBean> list) {
            this.list = list;
        }
    }

    public static class CounterattackBean {
        public String tag;
        public List<TeacherBean> list;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<TeacherBean> getList() {
            return list;
        }

        public void setList(List<TeacherBean> list) {
            this.list = list;
        }

    }

    /**
     * The getter returns the stored list itself, so adding to it changes this section.
     */
    public static class MajorBean {
        public String tag;
        public List<TeacherBean> list;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<TeacherBean> getList() {
            return list;
        }

        public void setList(List<TeacherBean> list) {
            this.list = list;
        }

    }
}
