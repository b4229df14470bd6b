/*
 * Holds the detail data for one school as public fields with matching getters and setters and no
 * logic of its own, so unset Strings and Lists read as null and unset ints read as 0. The nested
 * static types model its list parts: enrollment plan rows, recommended schools, a three-level
 * ShiftLineBean tree ending in per-year score rows, majors, key/value pairs, and a group of
 * integer rankings. Every type here declares Serializable, so the whole graph can go through Java
 * serialization as long as each List it holds is a serializable list type.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, here or in any nested type, so the JVM derives one from each
 * class's shape. Adding, removing or renaming a non-private member changes it, and copies
 * serialized before the change then fail to load with InvalidClassException. The nested types are
 * static, so serializing one does not pull in an outer instance.
 */
public class SchoolDetailBean implements Serializable {


    /**
     * id is a String and the class keeps the default equals and hashCode, so two beans with equal
     * ids are still distinct keys in a Set or Map. Matching schools by id needs id.equals, not ==.
     */
    public String id;

    public String description;

    public String school_name;

    public String image;

    /**
     * summary_label stays null until set rather than empty, so a loop over getSummary_label()
     * needs a null check first. The same holds for every List field in this class.
     */
    public List<String> summary_label;

    public String website;

    public String province;

    public String education_type;

    public String school_type;

    public String tel;

    /**
     * enroll_plan_batch and the batch field below are separate fields that no setter links, so
     * setting one leaves the other unchanged.
     */
    public String enroll_plan_batch;

    public String enroll_plan_list_year;

    /**
     * Nothing keeps enroll_plan_number in step with the size of enroll_plan_list. A list of three
     * rows set through setEnroll_plan_list still leaves enroll_plan_number at 0 until
     * setEnroll_plan_number is called.
     */
    public List<EnrollPlanList> enroll_plan_list;

    public int enroll_plan_number;
    /**
     * rank is held as text, while WorldRankInfo holds its rankings as ints. Sorting beans by rank
     * therefore compares strings, so "10" comes before "9" unless the values are parsed first.
     */
    public String  rank;

    public String user_info_province_name;

    /**
     * user_info_province_name and user_info_subject sit beside the school's own province with no
     * link between them; setting one leaves province unchanged.
     */
    public String user_info_subject;

    /**
     * collection_status defaults to 0, so a bean whose status was never set reads the same as one
     * set to 0 explicitly.
     */
    public int collection_status;

    public List<RecommendSchoolListBean> recommendSchoolList;

    public String batch;

    /**
     * shift_line is the top of a three-level tree: each ShiftLineBean holds ListBeanX entries, and
     * each of those holds ListBean score rows. Reaching a row takes two nested loops with a null
     * check on each list.
     */
    public List<ShiftLineBean> shift_line;

    public List<Majors> majors;

    public List<ResearchTeachingInfo> research_teaching_info;

    public List<String> recommended_major;

    /**
     * world_rank_info is a single object, not a list, and stays null until set, so
     * getWorld_rank_info().getQs() throws NullPointerException on a bean that never received it.
     */
    public WorldRankInfo world_rank_info;

    /**
     * Since every field is public, code may read or write fields directly. The getters and setters
     * add no checks or side effects, so both routes give the same result.
     */
    public String getBatch() {
        return batch;
    }

    public int getCollection_status() {
        return collection_status;
    }

    public String getDescription() {
        return description;
    }

    public String getEducation_type() {
        return education_type;
    }

    public String getEnroll_plan_batch() {
        return enroll_plan_batch;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through the returned list changes
     * this bean.
     */
    public List<EnrollPlanList> getEnroll_plan_list() {
        return enroll_plan_list;
    }

    public String getEnroll_plan_list_year() {
        return enroll_plan_list_year;
    }

    public int getEnroll_plan_number() {
        return enroll_plan_number;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<Majors> getMajors() {
        return majors;
    }

    public String getProvince() {
        return province;
    }

    public String getRank() {
        return rank;
    }

    public List<RecommendSchoolListBean> getRecommendSchoolList() {
        return recommendSchoolList;
    }

    public List<String> getRecommended_major() {
        return recommended_major;
    }

    public List<ResearchTeachingInfo> getResearch_teaching_info() {
        return research_teaching_info;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getSchool_type() {
        return school_type;
    }

    public List<ShiftLineBean> getShift_line() {
        return shift_line;
    }

    public List<String> getSummary_label() {
        return summary_label;
    }

    public String getTel() {
        return tel;
    }

    public String getUser_info_province_name() {
        return user_info_province_name;
    }

    public String getUser_info_subject() {
        return user_info_subject;
    }

    public String getWebsite() {
        return website;
    }

    public WorldRankInfo getWorld_rank_info() {
        return world_rank_info;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setCollection_status(int collection_status) {
        this.collection_status = collection_status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEducation_type(String education_type) {
        this.education_type = education_type;
    }

    public void setEnroll_plan_batch(String enroll_plan_batch) {
        this.enroll_plan_batch = enroll_plan_batch;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up in this bean. Passing null clears the field.
     */
    public void setEnroll_plan_list(List<EnrollPlanList> enroll_plan_list) {
        this.enroll_plan_list = enroll_plan_list;
    }

    public void setEnroll_plan_list_year(String enroll_plan_list_year) {
        this.enroll_plan_list_year = enroll_plan_list_year;
    }

    public void setEnroll_plan_number(int enroll_plan_number) {
        this.enroll_plan_number = enroll_plan_number;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMajors(List<Majors> majors) {
        this.majors = majors;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRecommendSchoolList(List<RecommendSchoolListBean> recommendSchoolList) {
        this.recommendSchoolList = recommendSchoolList;
    }

    public void setRecommended_major(List<String> recommended_major) {
        this.recommended_major = recommended_major;
    }

    public void setResearch_teaching_info(List<ResearchTeachingInfo> research_teaching_info) {
        this.research_teaching_info = research_teaching_info;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setSchool_type(String school_type) {
        this.school_type = school_type;
    }

    public void setShift_line(List<ShiftLineBean> shift_line) {
        this.shift_line = shift_line;
    }

    public void setSummary_label(List<String> summary_label) {
        this.summary_label = summary_label;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUser_info_province_name(String user_info_province_name) {
        this.user_info_province_name = user_info_province_name;
    }

    public void setUser_info_subject(String user_info_subject) {
        this.user_info_subject = user_info_subject;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWorld_rank_info(WorldRankInfo world_rank_info) {
        this.world_rank_info = world_rank_info;
    }

    /**
     * plan_num and tuition are Strings, not numbers, so any sum or comparison must parse them
     * first and handle text that does not parse. Like the outer class, this type declares
     * Serializable.
     */
    public static class EnrollPlanList implements Serializable {

        public String major_name;

        public String major_demand;

        public String plan_num;

        public String tuition;

        public String getMajor_demand() {
            return major_demand;
        }

        public String getMajor_name() {
            return major_name;
        }

        public String getPlan_num() {
            return plan_num;
        }

        public String getTuition() {
            return tuition;
        }

        public void setMajor_demand(String major_demand) {
            this.major_demand = major_demand;
        }

        public void setMajor_name(String major_name) {
            this.major_name = major_name;
        }

        public void setPlan_num(String plan_num) {
            this.plan_num = plan_num;
        }

        public void setTuition(String tuition) {
            this.tuition = tuition;
        }
    }

    /**
     * One recommended school, carrying its own id, rank and province independent of the outer
     * bean. school_name, name, name_cn and school are four separate name-like fields that no
     * setter fills from another, so whichever one is displayed may be null even when another is
     * set.
     */
    public static class RecommendSchoolListBean implements Serializable {

        public String school_name;

        public String id;

        public String image;

        public List<String> tag;

        public String name;

        public String school_type;

        public String education_type;

        public String name_cn;

        public String school;

        public String build_type;

        /**
         * is_private is text rather than a boolean, so a check on it is a string comparison and
         * must allow for null. Boolean.parseBoolean returns true only for "true", ignoring case.
         */
        public String is_private;

        public String level;

        public String province;

        /**
         * enrollProportion is also text, so arithmetic with it needs parsing first. For example,
         * Double.parseDouble("0.35") gives 0.35, and the call throws on null or non-numeric text.
         */
        public String enrollProportion;

        public String rank;

        public String getBuild_type() {
            return build_type;
        }

        public String getEducation_type() {
            return education_type;
        }

        public String getEnrollProportion() {
            return enrollProportion;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIs_private() {
            return is_private;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getName_cn() {
            return name_cn;
        }

        public String getProvince() {
            return province;
        }

        public String getRank() {
            return rank;
        }

        public String getSchool() {
            return school;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getSchool_type() {
            return school_type;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setBuild_type(String build_type) {
            this.build_type = build_type;
        }

        public void setEducation_type(String education_type) {
            this.education_type = education_type;
        }

        public void setEnrollProportion(String enrollProportion) {
            this.enrollProportion = enrollProportion;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_private(String is_private) {
            this.is_private = is_private;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setName_cn(String name_cn) {
            this.name_cn = name_cn;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public void setSchool_type(String school_type) {
            this.school_type = school_type;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }
    }


    /**
     * A named group with a select flag and a list of ListBeanX children. select defaults to false,
     * and nothing here clears it on siblings, so a list of these can hold any number of entries
     * marked selected, including none.
     */
    public static class ShiftLineBean implements Serializable {

        public String name;

        public boolean select;

        public List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Middle level of the shift_line tree, grouping ListBean score rows under a name. Its own
         * select flag is independent of its parent's, so selecting a parent does not select its
         * children.
         */
        public static class ListBeanX implements Serializable {

            public String name;

            public boolean select;

            /**
             * color_index reads 0 when never set, the same as an explicit 0.
             */
            public int color_index;

            public List<ListBean> list;

            public int getColor_index() {
                return color_index;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setColor_index(int color_index) {
                this.color_index = color_index;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * One score row. score_min and score_min_rank are Strings while score_ave, score_max,
             * score_min_diff and enroll are ints, so comparing the minimum with the maximum needs
             * a parse first. With score_min "540" and score_max 612, Integer.parseInt(score_min)
             * gives 540 and the gap is 72. parseInt throws NumberFormatException for null, empty
             * or non-numeric text.
             */
            public static class ListBean implements Serializable {

                public String score_min;

                public String province;

                public String subject_type;

                public String province_alias;

                public String school;

                public String score_min_rank;

                public int score_ave;

                public int score_max;

                /**
                 * year is text; comparing it with an int year, or doing arithmetic on it, needs
                 * Integer.parseInt first.
                 */
                public String year;

                /**
                 * score_min_diff and the other int fields read 0 when unset, so a real difference
                 * of 0 cannot be told from a missing one.
                 */
                public int score_min_diff;

                public String id;

                public String batch;

                public int enroll;

                public String getBatch() {
                    return batch;
                }

                public int getEnroll() {
                    return enroll;
                }

                public String getId() {
                    return id;
                }

                public String getProvince() {
                    return province;
                }

                public String getProvince_alias() {
                    return province_alias;
                }

                public String getSchool() {
                    return school;
                }

                public int getScore_ave() {
                    return score_ave;
                }

                public int getScore_max() {
                    return score_max;
                }

                public String getScore_min() {
                    return score_min;
                }

                public int getScore_min_diff() {
                    return score_min_diff;
                }

                public String getScore_min_rank() {
                    return score_min_rank;
                }

                public String getSubject_type() {
                    return subject_type;
                }

                public String getYear() {
                    return year;
                }

                public void setBatch(String batch) {
                    this.batch = batch;
                }

                public void setEnroll(int enroll) {
                    this.enroll = enroll;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public void setProvince_alias(String province_alias) {
                    this.province_alias = province_alias;
                }

                public void setSchool(String school) {
                    this.school = school;
                }

                public void setScore_ave(int score_ave) {
                    this.score_ave = score_ave;
                }

                public void setScore_max(int score_max) {
                    this.score_max = score_max;
                }

                public void setScore_min(String score_min) {
                    this.score_min = score_min;
                }

                public void setScore_min_diff(int score_min_diff) {
                    this.score_min_diff = score_min_diff;
                }

                public void setScore_min_rank(String score_min_rank) {
                    this.score_min_rank = score_min_rank;
                }

                public void setSubject_type(String subject_type) {
                    this.subject_type = subject_type;
                }

                public void setYear(String year) {
                    this.year = year;
                }
            }
        }
    }

    /**
     * Per-major minimum score rows. Every field, score_min included, is a String, so sorting
     * majors by score_min as text puts "95" after "600" because '9' sorts above '6'. The values
     * have to be parsed to int before ordering by score.
     */
    public static class Majors  implements Serializable {

        public String major;

        public String score_min;

        public String subject_type;

        public String year;

        public String score_min_rank;

        public String batch;

        public String getBatch() {
            return batch;
        }

        public String getMajor() {
            return major;
        }

        public String getScore_min() {
            return score_min;
        }

        public String getScore_min_rank() {
            return score_min_rank;
        }

        public String getSubject_type() {
            return subject_type;
        }

        public String getYear() {
            return year;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public void setScore_min(String score_min) {
            this.score_min = score_min;
        }

        public void setScore_min_rank(String score_min_rank) {
            this.score_min_rank = score_min_rank;
        }

        public void setSubject_type(String subject_type) {
            this.subject_type = subject_type;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }


    /**
     * One key/value pair of text. A list of these keeps the order it was given and may hold the
     * same k more than once, since nothing here merges or checks keys.
     */
    public static class ResearchTeachingInfo  implements Serializable {

        public String k;

        public String v;

        public String getK() {
            return k;
        }

        public String getV() {
            return v;
        }

        public void setK(String k) {
            this.k = k;
        }

        public void setV(String v) {
            this.v = v;
        }
    }

    /**
     * Thirteen integer rankings, one per field, each reading 0 when never set. A 0 therefore
     * cannot be told apart from a ranking actually stored as 0.
     */
    public static class WorldRankInfo implements Serializable {

        public int us_news;

        public int wushulian;

        public int thames;

        public int esi;

        public int qs;

        public int jinpingguo;

        public int soft_science;

        public int aa_vt_university;

        public int aa_hv_university_a;

        public int aa_hv_university_b;

        public int aa_hv_university_c;

        public int aa_bk;

        public int gdi;

        public int getAa_bk() {
            return aa_bk;
        }

        public int getAa_hv_university_a() {
            return aa_hv_university_a;
        }

        public int getAa_hv_university_b() {
            return aa_hv_university_b;
        }

        public int getAa_hv_university_c() {
            return aa_hv_university_c;
        }

        public int getAa_vt_university() {
            return aa_vt_university;
        }

        public int getEsi() {
            return esi;
        }

        public int getGdi() {
            return gdi;
        }

        public int getJinpingguo() {
            return jinpingguo;
        }

        public int getQs() {
            return qs;
        }

        public int getSoft_science() {
            return soft_science;
        }

        public int getThames() {
            return thames;
        }

        public int getUs_news() {
            return us_news;
        }

        public int getWushulian() {
            return wushulian;
        }

        public void setAa_bk(int aa_bk) {
            this.aa_bk = aa_bk;
        }

        public void setAa_hv_university_a(int aa_hv_university_a) {
            this.aa_hv_university_a = aa_hv_university_a;
        }

        public void setAa_hv_university_b(int aa_hv_university_b) {
            this.aa_hv_university_b = aa_hv_university_b;
        }

        public void setAa_hv_university_c(int aa_hv_university_c) {
            this.aa_hv_university_c = aa_hv_university_c;
        }

        public void setAa_vt_university(int aa_vt_university) {
            this.aa_vt_university = aa_vt_university;
        }

        public void setEsi(int esi) {
            this.esi = esi;
        }

        public void setGdi(int gdi) {
            this.gdi = gdi;
        }

        public void setJinpingguo(int jinpingguo) {
            this.jinpingguo = jinpingguo;
        }

        public void setQs(int qs) {
            this.qs = qs;
        }

        public void setSoft_science(int soft_science) {
            this.soft_science = soft_science;
        }

        public void setThames(int thames) {
            this.thames = thames;
        }

        public void setUs_news(int us_news) {
            this.us_news = us_news;
        }

        public void setWushulian(int wushulian) {
            this.wushulian = wushulian;
        }
    }


}
