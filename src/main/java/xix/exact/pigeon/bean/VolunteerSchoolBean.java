/*
 * Holds a tree of plain data objects. A top-level VolunteerSchoolBean has a type, a name, a list
 * of ListBean entries and two rule collections. Each ListBean carries its own list of
 * EnrollmentsBean rows, and each row carries a list of ScoreList entries. Every class here
 * implements java.io.Serializable, so a whole tree can go through Java serialization in one piece,
 * as long as every object it reaches is serializable. The only methods that do more than read or
 * write one field are the equals, hashCode and toString overrides on ListBean and EnrollmentsBean,
 * which decide what makes two entries the same.
 */
package xix.exact.pigeon.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The root object. No constructor fills anything in, so list, rules and batch_rules stay null
 * until assigned, and callers must null-check them before iterating.
 */
public class VolunteerSchoolBean implements Serializable {
    public String type;
    public String name;
    /**
     * List operations such as contains, indexOf and remove call ListBean.equals, so on this list
     * they match by the identity fields used there, not by reference.
     */
    public List<ListBean> list;
    /**
     * Typed with the outer RulesBean. That is a different class from BatchRules.RulesBean even
     * though both have the same three fields, so a list of one cannot be assigned to the other's
     * field, and values must be copied field by field.
     */
    public List<RulesBean> rules;
    /**
     * A separate object with its own rules list. Nothing here keeps it in step with the top-level
     * rules field.
     */
    public BatchRules batch_rules;

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRules(List<RulesBean> rules) {
        this.rules = rules;
    }

    public void setBatch_rules(BatchRules batch_rules) {
        this.batch_rules = batch_rules;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<RulesBean> getRules() {
        return rules;
    }

    public BatchRules getBatch_rules() {
        return batch_rules;
    }

    /**
     * Groups three counts with a list of the nested BatchRules.RulesBean type. The class enforces
     * no relation between the counts: batch_all_count is stored as given, not computed from the
     * first two.
     */
    public static class BatchRules implements Serializable {

        /**
         * These are primitive ints, so an unset count reads as 0 and cannot be told apart from an
         * explicit zero.
         */
        public int batch_first_count;
        public int batch_second_count;
        public int batch_all_count;
        /**
         * Inside BatchRules the simple name RulesBean resolves to the nested class declared below,
         * not to VolunteerSchoolBean.RulesBean.
         */
        public List<RulesBean> rules;

        public int getBatch_first_count() {
            return batch_first_count;
        }

        public void setBatch_first_count(int batch_first_count) {
            this.batch_first_count = batch_first_count;
        }

        public int getBatch_second_count() {
            return batch_second_count;
        }

        public void setBatch_second_count(int batch_second_count) {
            this.batch_second_count = batch_second_count;
        }

        public int getBatch_all_count() {
            return batch_all_count;
        }

        public void setBatch_all_count(int batch_all_count) {
            this.batch_all_count = batch_all_count;
        }

        public List<RulesBean> getRules() {
            return rules;
        }

        public void setRules(List<RulesBean> rules) {
            this.rules = rules;
        }

        /**
         * Has the same three fields as the outer RulesBean but is a distinct type. Neither class
         * overrides equals, so two instances with identical fields are unequal unless they are the
         * same object.
         */
        public static class RulesBean implements Serializable {

            public String batch;
            public int regular_count;
            public int regular_major_count;

            public String getBatch() {
                return batch;
            }

            public void setBatch(String batch) {
                this.batch = batch;
            }

            public int getRegular_count() {
                return regular_count;
            }

            public void setRegular_count(int regular_count) {
                this.regular_count = regular_count;
            }

            public int getRegular_major_count() {
                return regular_major_count;
            }

            public void setRegular_major_count(int regular_major_count) {
                this.regular_major_count = regular_major_count;
            }
        }
    }

    /**
     * Referenced from outside as VolunteerSchoolBean.RulesBean. regular_count and
     * regular_major_count are ints that read 0 when unset.
     */
    public static class RulesBean implements Serializable {

        public String batch;
        public int regular_count;
        public int regular_major_count;

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public int getRegular_count() {
            return regular_count;
        }

        public void setRegular_count(int regular_count) {
            this.regular_count = regular_count;
        }

        public int getRegular_major_count() {
            return regular_major_count;
        }

        public void setRegular_major_count(int regular_major_count) {
            this.regular_major_count = regular_major_count;
        }
    }

    /**
     * One entry in the root list, mixing data fields with the flags open, refresh and isCheck and
     * the counter enrollSelectNu. None of those four appears in equals or hashCode, so changing
     * them never alters which entry an object matches.
     */
    public static class ListBean implements Serializable {

        public boolean open;
        public boolean refresh;
        public boolean isCheck;
        public String type;
        /**
         * can_obedience, is_obedience and filling_type are ints that read 0 when unset, so a
         * missing value looks the same as a zero.
         */
        public int can_obedience;
        public String batch_tier;
        public int is_obedience;
        public int filling_type;
        public int school_id;
        public String major_group_code;
        public String school;
        public String image;
        public String tag;
        public String batch;
        /**
         * Numeric-looking values such as counts, scores, percents and years are kept as Strings.
         * Callers must parse them before doing arithmetic or ordering, because as strings "95"
         * sorts after "100".
         */
        public String enrollment_count;
        public String enrollment_plan_num;
        public String score_min;
        public String user_subject;
        public String percent;
        public String percent_description;
        public String enrollment_year;
        public String score_year;
        /**
         * major_code takes part in equals but not in hashCode or toString.
         */
        public String major_code;
        public String major_id;
        public String doctor;
        public String master;
        public String salary;
        public String employment_rate;
        public int enrollSelectNu;
        /**
         * Typed with BaseNode from the adapter library. Java serialization writes this list along
         * with the bean, so its elements must be serializable at runtime, or writing a ListBean
         * throws NotSerializableException.
         */
        public List<BaseNode> childNode;
        /**
         * The rows belonging to this entry. The list may be null until set, and equality between
         * two ListBeans ignores it.
         */
        public List<EnrollmentsBean> enrollments;
        public String zs_code;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Compares exact classes instead of using instanceof, so a subclass instance never
            // equals a plain ListBean, which keeps equals symmetric.
            if (o == null || ListBean.class != o.getClass()) return false;

            ListBean listBean = (ListBean) o;
            // Six fields decide equality, and Objects.equals treats two nulls as equal. Example:
            // two entries with school_id 12, major_group_code "A" and batch "B", whose other three
            // keys are null on both, compare equal even if their open flags and school names
            // differ.
            return school_id == listBean.school_id &&
                    Objects.equals(major_group_code, listBean.major_group_code) &&
                    Objects.equals(batch, listBean.batch) &&
                    Objects.equals(percent_description, listBean.percent_description) &&
                    Objects.equals(major_id, listBean.major_id) &&
                    Objects.equals(major_code, listBean.major_code);
        }

        @Override
        public int hashCode() {
            // Hashes four of the six equality fields. This stays consistent with equals because
            // equal objects share all four, while entries differing only in percent_description or
            // major_code share a hash and are told apart by equals. Changing any of the four after
            // putting the object in a HashSet or HashMap leaves it in the wrong bucket, so lookups
            // miss it.
            return Objects.hash(school_id, major_group_code, batch, major_id);
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public void setRefresh(boolean refresh) {
            this.refresh = refresh;
        }

        /**
         * The accessors are named setCheck and isCheck while the field itself is isCheck. The
         * parameter's capital letter lets the assignment work without a this qualifier.
         */
        public void setCheck(boolean Check) {
            isCheck = Check;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCan_obedience(int can_obedience) {
            this.can_obedience = can_obedience;
        }

        public void setBatch_tier(String batch_tier) {
            this.batch_tier = batch_tier;
        }

        public void setFilling_type(int filling_type) {
            this.filling_type = filling_type;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public void setMajor_group_code(String major_group_code) {
            this.major_group_code = major_group_code;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setEnrollment_count(String enrollment_count) {
            this.enrollment_count = enrollment_count;
        }

        public void setEnrollment_plan_num(String enrollment_plan_num) {
            this.enrollment_plan_num = enrollment_plan_num;
        }

        public void setScore_min(String score_min) {
            this.score_min = score_min;
        }

        public void setUser_subject(String user_subject) {
            this.user_subject = user_subject;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setPercent_description(String percent_description) {
            this.percent_description = percent_description;
        }

        public void setEnrollment_year(String enrollment_year) {
            this.enrollment_year = enrollment_year;
        }

        public void setScore_year(String score_year) {
            this.score_year = score_year;
        }

        public void setMajor_code(String major_code) {
            this.major_code = major_code;
        }

        public void setIs_obedience(int is_obedience) {
            this.is_obedience = is_obedience;
        }

        public void setMajor_id(String major_id) {
            this.major_id = major_id;
        }

        public void setDoctor(String doctor) {
            this.doctor = doctor;
        }

        public void setMaster(String master) {
            this.master = master;
        }

        public boolean isOpen() {
            return open;
        }

        public boolean isRefresh() {
            return refresh;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public String getType() {
            return type;
        }

        public int getCan_obedience() {
            return can_obedience;
        }

        public String getBatch_tier() {
            return batch_tier;
        }

        public int getIs_obedience() {
            return is_obedience;
        }

        public int getFilling_type() {
            return filling_type;
        }

        public int getSchool_id() {
            return school_id;
        }

        public String getMajor_group_code() {
            return major_group_code;
        }

        public String getSchool() {
            return school;
        }

        public String getImage() {
            return image;
        }

        public String getTag() {
            return tag;
        }

        public String getBatch() {
            return batch;
        }

        public String getEnrollment_count() {
            return enrollment_count;
        }

        public String getEnrollment_plan_num() {
            return enrollment_plan_num;
        }

        public String getScore_min() {
            return score_min;
        }

        public String getUser_subject() {
            return user_subject;
        }

        public String getPercent() {
            return percent;
        }

        public String getPercent_description() {
            return percent_description;
        }

        public String getEnrollment_year() {
            return enrollment_year;
        }

        public String getScore_year() {
            return score_year;
        }

        public String getMajor_code() {
            return major_code;
        }

        public String getMajor_id() {
            return major_id;
        }

        public String getDoctor() {
            return doctor;
        }

        public String getMaster() {
            return master;
        }

        public String getSalary() {
            return salary;
        }

        public String getEmployment_rate() {
            return employment_rate;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public void setEmployment_rate(String employment_rate) {
            this.employment_rate = employment_rate;
        }

        public List<EnrollmentsBean> getEnrollments() {
            return enrollments;
        }

        public void setEnrollments(List<EnrollmentsBean> enrollments) {
            this.enrollments = enrollments;
        }

        public List<BaseNode> getChildNode() {
            return childNode;
        }

        public void setChildNode(List<BaseNode> childNode) {
            this.childNode = childNode;
        }

        public int getEnrollSelectNu() {
            return enrollSelectNu;
        }

        public void setEnrollSelectNu(int enrollSelectNu) {
            this.enrollSelectNu = enrollSelectNu;
        }

        public String getZs_code() {
            return zs_code;
        }

        public void setZs_code(String zs_code) {
            this.zs_code = zs_code;
        }

        /**
         * Prints only some of the fields: batch_tier, filling_type, major_code, doctor, master,
         * salary, employment_rate and zs_code are left out. The enrollments and childNode lists
         * print through their elements' own toString.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "open=" + open +
                    ", refresh=" + refresh +
                    ", isCheck=" + isCheck +
                    ", school_id=" + school_id +
                    ", major_group_code='" + major_group_code + '\'' +
                    ", school='" + school + '\'' +
                    ", image='" + image + '\'' +
                    ", tag='" + tag + '\'' +
                    ", batch='" + batch + '\'' +
                    ", enrollment_count='" + enrollment_count + '\'' +
                    ", enrollment_plan_num='" + enrollment_plan_num + '\'' +
                    ", score_min='" + score_min + '\'' +
                    ", user_subject='" + user_subject + '\'' +
                    ", percent='" + percent + '\'' +
                    ", percent_description='" + percent_description + '\'' +
                    ", enrollment_year='" + enrollment_year + '\'' +
                    ", score_year='" + score_year + '\'' +
                    ", can_obedience=" + can_obedience +
                    ", enrollments=" + enrollments +
                    ", childNode=" + childNode +
                    ", enrollSelectNu=" + enrollSelectNu +
                    ", type='" + type + '\'' +
                    ", is_obedience=" + is_obedience +
                    ", major_id='" + major_id + '\'' +
                    '}';
        }

        /**
         * One row under a ListBean. It has no toString override, so inside ListBean.toString each
         * element prints as its class name followed by its hash code.
         */
        public static class EnrollmentsBean implements Serializable {
            public boolean majorCheck;
            public String batch;
            public String major;
            public String major_id;
            /**
             * The min_score bounds, the rank trio and the forecast_percent trio are all Strings.
             * No ordering between a value and its min and max is checked here.
             */
            public String min_score;
            public String min_score_min;
            public String min_score_max;
            public String tuition;
            public String plan_num;
            public String subject_demand;
            public String rank;
            public String rank_min;
            public String rank_max;
            public String major_name;
            /**
             * id is an int that reads 0 when unset. Because equality rests on it, unset rows with
             * the same major all compare equal.
             */
            public int id;
            public String forecast_percent;
            public String forecast_percent_min;
            public String forecast_percent_max;
            public int is_keep_recommend;
            public String major_description;
            public int school_direction_id;
            public String score_year;
            /**
             * Sits beside the flat score_min and score_min_rank fields below. The class does
             * nothing to keep the list and those fields in sync.
             */
            public List<ScoreList> scoreList;
            public String score_min;
            public String score_min_rank;
            /**
             * These three section values are ints that read 0 when unset.
             */
            public int min_score_section;
            public int rank_section;
            public int forecast_section;

            /**
             * Identity is id plus major only. Example: two rows with id 7 and major "X" are equal
             * even if their scores, batch or majorCheck differ, and a null major on both also
             * matches.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || EnrollmentsBean.class != o.getClass()) return false;
                EnrollmentsBean that = (EnrollmentsBean) o;
                return id == that.id &&
                        Objects.equals(major, that.major);
            }

            @Override
            public int hashCode() {
                // Hashes exactly the two fields equals compares, so equal rows always land in the
                // same hash bucket.
                return Objects.hash(id, major);
            }

            public void setBatch(String batch) {
                this.batch = batch;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public void setMajor_id(String major_id) {
                this.major_id = major_id;
            }

            public void setMin_score(String min_score) {
                this.min_score = min_score;
            }

            public void setMin_score_min(String min_score_min) {
                this.min_score_min = min_score_min;
            }

            public void setMin_score_max(String min_score_max) {
                this.min_score_max = min_score_max;
            }

            public String getBatch() {
                return batch;
            }

            public String getMajor() {
                return major;
            }

            public String getMajor_id() {
                return major_id;
            }

            public String getMin_score() {
                return min_score;
            }

            public String getMin_score_min() {
                return min_score_min;
            }

            public String getMin_score_max() {
                return min_score_max;
            }

            public String getTuition() {
                return tuition;
            }

            public String getPlan_num() {
                return plan_num;
            }

            public String getSubject_demand() {
                return subject_demand;
            }

            public String getRank() {
                return rank;
            }

            public String getRank_min() {
                return rank_min;
            }

            public String getRank_max() {
                return rank_max;
            }

            public String getMajor_name() {
                return major_name;
            }

            public void setTuition(String tuition) {
                this.tuition = tuition;
            }

            public void setPlan_num(String plan_num) {
                this.plan_num = plan_num;
            }

            public void setSubject_demand(String subject_demand) {
                this.subject_demand = subject_demand;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public void setRank_min(String rank_min) {
                this.rank_min = rank_min;
            }

            public void setRank_max(String rank_max) {
                this.rank_max = rank_max;
            }

            public void setMajor_name(String major_name) {
                this.major_name = major_name;
            }

            public int getId() {
                return id;
            }

            public String getForecast_percent() {
                return forecast_percent;
            }

            public String getForecast_percent_min() {
                return forecast_percent_min;
            }

            public String getForecast_percent_max() {
                return forecast_percent_max;
            }

            public int getIs_keep_recommend() {
                return is_keep_recommend;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setForecast_percent(String forecast_percent) {
                this.forecast_percent = forecast_percent;
            }

            public void setForecast_percent_min(String forecast_percent_min) {
                this.forecast_percent_min = forecast_percent_min;
            }

            public void setForecast_percent_max(String forecast_percent_max) {
                this.forecast_percent_max = forecast_percent_max;
            }

            public void setIs_keep_recommend(int is_keep_recommend) {
                this.is_keep_recommend = is_keep_recommend;
            }

            public String getMajor_description() {
                return major_description;
            }

            public void setMajor_description(String major_description) {
                this.major_description = major_description;
            }

            public int getSchool_direction_id() {
                return school_direction_id;
            }

            public void setSchool_direction_id(int school_direction_id) {
                this.school_direction_id = school_direction_id;
            }

            public String getScore_year() {
                return score_year;
            }

            public void setScore_year(String score_year) {
                this.score_year = score_year;
            }

            public List<ScoreList> getScoreList() {
                return scoreList;
            }

            public void setScoreList(List<ScoreList> scoreList) {
                this.scoreList = scoreList;
            }

            /**
             * One entry in scoreList holding a year, a score and a rank, all as Strings. There is
             * no equals override, so list lookups match by reference.
             */
            public static class ScoreList implements Serializable {
                public String year;
                public String score_min;
                public String score_min_rank;

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public String getScore_min() {
                    return score_min;
                }

                public void setScore_min(String score_min) {
                    this.score_min = score_min;
                }

                public String getScore_min_rank() {
                    return score_min_rank;
                }

                public void setScore_min_rank(String score_min_rank) {
                    this.score_min_rank = score_min_rank;
                }
            }

            public String getScore_min() {
                return score_min;
            }

            public void setScore_min(String score_min) {
                this.score_min = score_min;
            }

            public String getScore_min_rank() {
                return score_min_rank;
            }

            public void setScore_min_rank(String score_min_rank) {
                this.score_min_rank = score_min_rank;
            }

            public int getMin_score_section() {
                return min_score_section;
            }

            public void setMin_score_section(int min_score_section) {
                this.min_score_section = min_score_section;
            }

            public int getRank_section() {
                return rank_section;
            }

            public void setRank_section(int rank_section) {
                this.rank_section = rank_section;
            }

            public int getForecast_section() {
                return forecast_section;
            }

            public void setForecast_section(int forecast_section) {
                this.forecast_section = forecast_section;
            }

            /**
             * majorCheck is outside equals and hashCode, so marking a row checked does not change
             * its identity in sets or maps.
             */
            public boolean isMajorCheck() {
                return majorCheck;
            }

            public void setMajorCheck(boolean majorCheck) {
                this.majorCheck = majorCheck;
            }
        }
    }
}
