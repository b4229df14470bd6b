/*
 * Holds one result: a year string, an info block about one school, and a list of recommended
 * entries of type SchoolDetailBean.RecommendSchoolListBean. The info block carries location and
 * enrolment text, forecast values, a nested forecast result with an int level plus a title and
 * detail, and lists of recommended majors and tags. None of these classes is Serializable, and
 * nothing computes or checks a value: each getter returns whatever was last set, or null or 0.
 */
package xix.exact.pigeon.bean;

import java.util.List;

public class TestRateBean {

    public InfoBean info;
    public String year;
    /**
     * The element type comes from SchoolDetailBean instead of being declared here, so any change
     * to that nested class changes what this list holds.
     */
    public List<SchoolDetailBean.RecommendSchoolListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public String getYear() {
        return year;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<SchoolDetailBean.RecommendSchoolListBean> getList() {
        return list;
    }

    public void setList(List<SchoolDetailBean.RecommendSchoolListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so it can be created on its own as new TestRateBean.InfoBean() and
     * has no link back to the enclosing bean's year or list.
     */
    public static class InfoBean {

        public String school_name;
        public String image;
        /**
         * id is an int here, while the other beans in this package use String or Long ids.
         */
        public int id;
        public String province;
        public String rank;
        public String city;
        public String is_private;
        /**
         * enroll_proportion, rank and every forecast value are strings. rank_max and rank_min are
         * stored as given, with no ordering or validation, so a caller who treats them as a range
         * must parse both and check which one is larger.
         */
        public String enroll_proportion;
        public String subject;
        public String forecast_school_rank_max;
        public String forecast_school_rank_min;
        public String forecast_score;
        public String forecast_score_diff;
        public String forecast_reference;
        /**
         * The nested forecast object stays null until it is set, so reading forecast_result.level
         * without a null check throws a NullPointerException.
         */
        public ForecastResultBean forecast_result;
        public String major_reference;
        /**
         * recommend_major and tag stay null until set, and the getters return the stored lists
         * themselves.
         */
        public List<MajorBean> recommend_major;
        public List<String> tag;

        public String getSchool_name() {
            return school_name;
        }

        public String getImage() {
            return image;
        }

        public int getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public String getRank() {
            return rank;
        }

        public String getCity() {
            return city;
        }

        public String getIs_private() {
            return is_private;
        }

        public String getEnroll_proportion() {
            return enroll_proportion;
        }

        public String getSubject() {
            return subject;
        }

        public String getForecast_school_rank_max() {
            return forecast_school_rank_max;
        }

        public String getForecast_school_rank_min() {
            return forecast_school_rank_min;
        }

        public String getForecast_score() {
            return forecast_score;
        }

        public String getForecast_score_diff() {
            return forecast_score_diff;
        }

        public String getForecast_reference() {
            return forecast_reference;
        }

        public ForecastResultBean getForecast_result() {
            return forecast_result;
        }

        public String getMajor_reference() {
            return major_reference;
        }

        public List<MajorBean> getRecommend_major() {
            return recommend_major;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setIs_private(String is_private) {
            this.is_private = is_private;
        }

        public void setEnroll_proportion(String enroll_proportion) {
            this.enroll_proportion = enroll_proportion;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setForecast_school_rank_max(String forecast_school_rank_max) {
            this.forecast_school_rank_max = forecast_school_rank_max;
        }

        public void setForecast_school_rank_min(String forecast_school_rank_min) {
            this.forecast_school_rank_min = forecast_school_rank_min;
        }

        public void setForecast_score(String forecast_score) {
            this.forecast_score = forecast_score;
        }

        public void setForecast_score_diff(String forecast_score_diff) {
            this.forecast_score_diff = forecast_score_diff;
        }

        public void setForecast_reference(String forecast_reference) {
            this.forecast_reference = forecast_reference;
        }

        public void setForecast_result(ForecastResultBean forecast_result) {
            this.forecast_result = forecast_result;
        }

        public void setMajor_reference(String major_reference) {
            this.major_reference = major_reference;
        }

        public void setRecommend_major(List<MajorBean> recommend_major) {
            this.recommend_major = recommend_major;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }


        /**
         * Forecast outcome with an int level plus title and detail text. The level defaults to 0
         * when unset, so it cannot be told apart from an explicit level 0.
         */
        public static class ForecastResultBean {

            public int level;
            public String title;
            public String detail;

            public int getLevel() {
                return level;
            }

            public String getTitle() {
                return title;
            }

            public String getDetail() {
                return detail;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }

    }
}
