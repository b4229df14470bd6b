/*
 * Holds a nested tree of plain data for one analysis result. AnalyseBean is the root and links
 * nested classes for grouped selections, test results, city distribution, score transcript,
 * category, suggestions and a list of SchoolMajor entries. Each SchoolMajor carries Enrollment
 * rows, and each Enrollment carries per-year ScoreListBean rows. There is no logic: fields are
 * public, and getters and setters read and write them directly with no validation, copying or
 * defaults beyond Java's own. Every class in the tree implements Serializable, so the graph can go
 * through Java serialization as long as the values held in its List and Object fields are
 * serializable too.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reference fields start as null and are only filled by setters or direct assignment, so a partly
 * filled result leaves whole sections null. A chain such as getGeneral().getWen().getSelected()
 * throws NullPointerException when general or wen is absent, so check each level before going
 * down. No class here declares serialVersionUID, so the JVM derives one from each class's
 * structure; adding, removing or retyping a field makes previously serialized instances fail to
 * load with InvalidClassException.
 */
public class AnalyseBean implements Serializable {

    /**
     * Groups three sub-results of the same shape, reached through getGeneral().
     */
    public GeneralBean general;
    public EvaluationBean evaluation;
    public String description;
    /**
     * The getter returns this exact list and the setter stores the caller's list, so both sides
     * share one instance, and a later add or remove through either reference changes this bean. At
     * serialization time the list's runtime class must itself be Serializable, as
     * java.util.ArrayList is.
     */
    public List<SchoolMajor> major;
    public DistributionBean distribution;
    public TranscriptBean transcript;
    public CategoryBean category;
    /**
     * suggest_item and suggest are independent lists, and nothing here keeps their lengths or
     * contents in step, so do not index one by the other's positions.
     */
    public List<SuggestItem> suggest_item;
    public List<String> suggest;
    public String name;

    public GeneralBean getGeneral() {
        return general;
    }

    public EvaluationBean getEvaluation() {
        return evaluation;
    }

    public String getDescription() {
        return description;
    }

    public List<SchoolMajor> getMajor() {
        return major;
    }

    public DistributionBean getDistribution() {
        return distribution;
    }

    public TranscriptBean getTranscript() {
        return transcript;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public List<SuggestItem> getSuggest_item() {
        return suggest_item;
    }

    public List<String> getSuggest() {
        return suggest;
    }

    public String getName() {
        return name;
    }

    public void setGeneral(GeneralBean general) {
        this.general = general;
    }

    public void setEvaluation(EvaluationBean evaluation) {
        this.evaluation = evaluation;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMajor(List<SchoolMajor> major) {
        this.major = major;
    }

    public void setDistribution(DistributionBean distribution) {
        this.distribution = distribution;
    }

    public void setTranscript(TranscriptBean transcript) {
        this.transcript = transcript;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public void setSuggest_item(List<SuggestItem> suggest_item) {
        this.suggest_item = suggest_item;
    }

    public void setSuggest(List<String> suggest) {
        this.suggest = suggest;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Its three fields are separate types, each with the same selected/not_selected pair of
     * Strings.
     */
    public static class GeneralBean implements Serializable{

        public WenBean wen;
        public BaoBean bao;
        public ChongBean chong;

        public WenBean getWen() {
            return wen;
        }

        public BaoBean getBao() {
            return bao;
        }

        public ChongBean getChong() {
            return chong;
        }

        public void setWen(WenBean wen) {
            this.wen = wen;
        }

        public void setBao(BaoBean bao) {
            this.bao = bao;
        }

        public void setChong(ChongBean chong) {
            this.chong = chong;
        }

        /**
         * WenBean, BaoBean and ChongBean have identical fields but are unrelated classes, so one
         * cannot be assigned or cast to another. Code that treats all three alike has to repeat
         * itself per type or read the two fields out first.
         */
        public static class WenBean implements Serializable{

            /**
             * Both values are Strings even when they hold numbers. Parse them before any
             * arithmetic; Integer.parseInt throws NumberFormatException on null-free but
             * non-numeric text such as an empty string.
             */
            public String selected;
            public String not_selected;

            public String getSelected() {
                return selected;
            }

            public String getNot_selected() {
                return not_selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

            public void setNot_selected(String not_selected) {
                this.not_selected = not_selected;
            }
        }

        public static class BaoBean implements Serializable{

            public String selected;
            public String not_selected;

            public String getSelected() {
                return selected;
            }

            public String getNot_selected() {
                return not_selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

            public void setNot_selected(String not_selected) {
                this.not_selected = not_selected;
            }
        }

        public static class ChongBean implements Serializable{

            public String selected;
            public String not_selected;

            public String getSelected() {
                return selected;
            }

            public String getNot_selected() {
                return not_selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

            public void setNot_selected(String not_selected) {
                this.not_selected = not_selected;
            }
        }
    }

    /**
     * mbti and mbitBean are stored separately, as are holland and hollandList, and no code here
     * ties the String to its detailed object. Either can be set while the other stays null.
     */
    public static class EvaluationBean implements Serializable{

        public String mbti;
        public String holland;
        /**
         * A primitive int, so an absent value reads as 0 and cannot be told apart from a real
         * count of zero.
         */
        public int count;
        public MbitBean mbitBean;
        public List<HollandBean> hollandList;

        public String getMbti() {
            return mbti;
        }

        public String getHolland() {
            return holland;
        }

        public int getCount() {
            return count;
        }

        public MbitBean getMbitBean() {
            return mbitBean;
        }

        public List<HollandBean> getHollandList() {
            return hollandList;
        }

        public void setHollandList(List<HollandBean> hollandList) {
            this.hollandList = hollandList;
        }

        public void setMbti(String mbti) {
            this.mbti = mbti;
        }

        public void setHolland(String holland) {
            this.holland = holland;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMbitBean(MbitBean mbitBean) {
            this.mbitBean = mbitBean;
        }

        /**
         * Detail record linked from EvaluationBean through mbitBean; its list fields are shared by
         * reference in the same way as AnalyseBean.major.
         */
        public static class MbitBean implements Serializable{

            /**
             * job_tag_low, opinion, shortcoming and job_tag are declared as Object, so any runtime
             * type can land here. Readers must check with instanceof before casting, and Java
             * serialization throws NotSerializableException if the stored value's class is not
             * Serializable.
             */
            public Object job_tag_low;
            public String personality;
            public String tag;
            public Object opinion;
            public Object shortcoming;
            /**
             * Defaults to 0 when never set, which is indistinguishable from an explicit id of 0.
             */
            public int id;
            public List<String> personality_tag;
            public List<String> user_tag;
            /**
             * Each DimensionBean is a name with an int val, and the list order is whatever the
             * setter was given; nothing here sorts or deduplicates names.
             */
            public List<DimensionBean> dimension;
            public List<String> job_interest;
            public Object job_tag;
            public String tip;

            public Object getJob_tag_low() {
                return job_tag_low;
            }

            public String getPersonality() {
                return personality;
            }

            public Object getOpinion() {
                return opinion;
            }

            public Object getShortcoming() {
                return shortcoming;
            }

            public int getId() {
                return id;
            }

            public List<String> getPersonality_tag() {
                return personality_tag;
            }

            public List<String> getUser_tag() {
                return user_tag;
            }

            public List<DimensionBean> getDimension() {
                return dimension;
            }

            public List<String> getJob_interest() {
                return job_interest;
            }

            public Object getJob_tag() {
                return job_tag;
            }

            public String getTag() {
                return tag;
            }

            public String getTip() {
                return tip;
            }

            public void setJob_tag_low(Object job_tag_low) {
                this.job_tag_low = job_tag_low;
            }

            public void setPersonality(String personality) {
                this.personality = personality;
            }

            public void setOpinion(Object opinion) {
                this.opinion = opinion;
            }

            public void setShortcoming(Object shortcoming) {
                this.shortcoming = shortcoming;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPersonality_tag(List<String> personality_tag) {
                this.personality_tag = personality_tag;
            }

            public void setUser_tag(List<String> user_tag) {
                this.user_tag = user_tag;
            }

            public void setDimension(List<DimensionBean> dimension) {
                this.dimension = dimension;
            }

            public void setJob_interest(List<String> job_interest) {
                this.job_interest = job_interest;
            }

            public void setJob_tag(Object job_tag) {
                this.job_tag = job_tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            /**
             * val is a primitive int, so a missing score reads as 0 rather than null.
             */
            public static class DimensionBean implements Serializable{

                public String name;
                public int val;

                public String getName() {
                    return name;
                }

                public int getVal() {
                    return val;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setVal(int val) {
                    this.val = val;
                }
            }
        }

        /**
         * A named entry with free text and a nested AnalysisBean; analysis stays null unless set,
         * so guard before calling getAnalysis().getProfession().
         */
        public static class HollandBean implements Serializable{

            public String name;
            public String description;
            public AnalysisBean analysis;

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public AnalysisBean getAnalysis() {
                return analysis;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setAnalysis(AnalysisBean analysis) {
                this.analysis = analysis;
            }

            /**
             * Pairs one performance text with a list of profession Strings; the getter hands back
             * the stored list itself.
             */
            public static class AnalysisBean implements Serializable{

                public String performance;
                public List<String> profession;

                public String getPerformance() {
                    return performance;
                }

                public List<String> getProfession() {
                    return profession;
                }

                public void setPerformance(String performance) {
                    this.performance = performance;
                }

                public void setProfession(List<String> profession) {
                    this.profession = profession;
                }
            }
        }
    }

    /**
     * cities_count is stored apart from the cities list and is never derived from it, so the two
     * can disagree. For example, cities_count 5 with a three-element list is accepted as is; use
     * cities.size() when the actual element count matters.
     */
    public static class DistributionBean implements Serializable{

        public int cities_count;
        public List<CitiesBean> cities;

        public int getCities_count() {
            return cities_count;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        public void setCities_count(int cities_count) {
            this.cities_count = cities_count;
        }

        public void setCities(List<CitiesBean> cities) {
            this.cities = cities;
        }

        /**
         * One city name with an int count, which defaults to 0 when absent.
         */
        public static class CitiesBean implements Serializable{

            public String name;
            public int count;

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }

    /**
     * A title and description pair; the list of these on AnalyseBean is kept apart from the plain
     * String suggestions.
     */
    public static class SuggestItem implements Serializable{

        public String title;
        public String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * Its suggest is a single String, while AnalyseBean.suggest is a List<String>; the two are
     * unrelated fields.
     */
    public static class CategoryBean implements Serializable{

        public String name_description;
        public String name;
        public String suggest;

        public String getName_description() {
            return name_description;
        }

        public String getName() {
            return name;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setName_description(String name_description) {
            this.name_description = name_description;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }
    }

    /**
     * All score-like values are Strings, so comparing them directly is lexical, not numeric.
     * "100".compareTo("95") is negative because '1' sorts before '9', so 100 would rank below 95.
     * Parse with Integer.parseInt or similar before ordering, and expect NumberFormatException on
     * empty or non-numeric text.
     */
    public static class TranscriptBean implements Serializable{

        public String score;
        public String year;
        public String rank_year;
        public String province;
        public String batch;
        public String batch_score;
        public String subject;
        public String rank;
        public String excess_score;
        /**
         * The only numeric field in this class; as a primitive int it is 0 whenever unset.
         */
        public int is_regular;

        public String getScore() {
            return score;
        }

        public String getYear() {
            return year;
        }

        public String getRank_year() {
            return rank_year;
        }

        public String getProvince() {
            return province;
        }

        public String getBatch() {
            return batch;
        }

        public String getBatch_score() {
            return batch_score;
        }

        public String getSubject() {
            return subject;
        }

        public String getRank() {
            return rank;
        }

        public String getExcess_score() {
            return excess_score;
        }

        public int getIs_regular() {
            return is_regular;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setRank_year(String rank_year) {
            this.rank_year = rank_year;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setBatch_score(String batch_score) {
            this.batch_score = batch_score;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setExcess_score(String excess_score) {
            this.excess_score = excess_score;
        }

        public void setIs_regular(int is_regular) {
            this.is_regular = is_regular;
        }
    }

    /**
     * Field declarations are interleaved with accessors; Java does not care about declaration
     * order, and fields placed after their accessors (refresh, enrollments, school,
     * enrollment_count, is_obedience) behave the same as the ones at the top.
     */
    public static class SchoolMajor implements Serializable{
        public String batch;
        public int enrollSelectNu;
        /**
         * check and refresh are boolean fields with is-prefixed getters and start as false. They
         * are not transient, so their current values are written out with the rest of the object
         * during serialization.
         */
        public boolean check;
        /**
         * Stored as Strings rather than booleans; compare with equals, not ==, since two equal
         * Strings need not be the same instance.
         */
        public String is_211;
        public String is_985;
        public String tag;
        /**
         * Same String-number rule as TranscriptBean: "1002".compareTo("998") is negative, so sort
         * by the parsed value, not the text.
         */
        public String score_min;
        public String rank;
        public String score_year;
        public String image;
        public int school_id;

        public boolean isRefresh() {
            return refresh;
        }

        public void setRefresh(boolean refresh) {
            this.refresh = refresh;
        }

        public boolean refresh;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        /**
         * can_obedience and is_obedience are two separate ints with their own accessors; setting
         * one leaves the other unchanged.
         */
        public int can_obedience;
        public String city_id;
        public int education_type_id;
        public String enrollment_year;
        public String enrollment_plan_num;
        public int is_private;
        public String major_group_code;
        /**
         * percent and percent_description are independent Strings; nothing derives the description
         * from the value.
         */
        public String percent;
        public String percent_description;
        public int province_id;
        public String zs_code;

        public List<Enrollment> getEnrollments() {
            return enrollments;
        }

        public void setEnrollments(List<Enrollment> enrollments) {
            this.enrollments = enrollments;
        }

        /**
         * The getter returns this list itself, so edits to Enrollment objects or to the list
         * through it change this SchoolMajor directly.
         */
        public List<Enrollment> enrollments;

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String school;

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public int getEnrollSelectNu() {
            return enrollSelectNu;
        }

        public void setEnrollSelectNu(int enrollSelectNu) {
            this.enrollSelectNu = enrollSelectNu;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getEnrollment_count() {
            return enrollment_count;
        }

        public void setEnrollment_count(int enrollment_count) {
            this.enrollment_count = enrollment_count;
        }

        /**
         * Stored on its own and never computed from enrollments.size(), so the two can differ.
         */
        public int enrollment_count;

        public int getCan_obedience() {
            return can_obedience;
        }

        public void setCan_obedience(int can_obedience) {
            this.can_obedience = can_obedience;
        }

        public int getEducation_type_id() {
            return education_type_id;
        }

        public void setEducation_type_id(int education_type_id) {
            this.education_type_id = education_type_id;
        }

        public String getEnrollment_year() {
            return enrollment_year;
        }

        public void setEnrollment_year(String enrollment_year) {
            this.enrollment_year = enrollment_year;
        }

        public String getEnrollment_plan_num() {
            return enrollment_plan_num;
        }

        public void setEnrollment_plan_num(String enrollment_plan_num) {
            this.enrollment_plan_num = enrollment_plan_num;
        }

        public int getIs_private() {
            return is_private;
        }

        public void setIs_private(int is_private) {
            this.is_private = is_private;
        }

        public String getMajor_group_code() {
            return major_group_code;
        }

        public void setMajor_group_code(String major_group_code) {
            this.major_group_code = major_group_code;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getPercent_description() {
            return percent_description;
        }

        public void setPercent_description(String percent_description) {
            this.percent_description = percent_description;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public String getZs_code() {
            return zs_code;
        }

        public void setZs_code(String zs_code) {
            this.zs_code = zs_code;
        }

        public int getIs_obedience() {
            return is_obedience;
        }

        public void setIs_obedience(int is_obedience) {
            this.is_obedience = is_obedience;
        }

        public int is_obedience;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getScore_min() {
            return score_min;
        }

        public void setScore_min(String score_min) {
            this.score_min = score_min;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getScore_year() {
            return score_year;
        }

        public void setScore_year(String score_year) {
            this.score_year = score_year;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public String getIs_211() {
            return is_211;
        }

        public void setIs_211(String is_211) {
            this.is_211 = is_211;
        }

        public String getIs_985() {
            return is_985;
        }

        public void setIs_985(String is_985) {
            this.is_985 = is_985;
        }

        /**
         * A row under a SchoolMajor; it repeats score_min, score_year and batch at row level, and
         * those are kept apart from the parent's fields of the same names.
         */
        public static class Enrollment implements Serializable{
            /**
             * majorCheck starts false and is serialized with the row like any other non-transient
             * field.
             */
            public boolean majorCheck;
          /**
           * min_score_section, forecast_section and rank_section are primitive ints, so unset
           * values read as 0, as do id, is_keep_recommend and school_direction_id.
           */
          public int min_score_section ;
            public int forecast_section;
            public int rank_section;
            public int id;
            public String score_min;
            public String score_min_rank;
            public String score_year;
            public String batch;
            public String plan_num;
            public String major;
            public String major_id;
            public String major_name;
            public String tuition;
            /**
             * forecast_percent and tuition are Strings, so strip any non-digit text and parse
             * before doing arithmetic.
             */
            public String forecast_percent;
            public int is_keep_recommend;
            public int school_direction_id;
            /**
             * Null until set; when present, each element is one ScoreListBean with its own year,
             * in the order the list was given.
             */
            public List<ScoreListBean> scoreList;

            public List<ScoreListBean> getScoreList() {
                return scoreList;
            }

            public void setScoreList(List<ScoreListBean> scoreList) {
                this.scoreList = scoreList;
            }

            /**
             * Holds Strings only. Sorting by year text works when all values have the same digit
             * count, but mixed lengths sort wrongly, so parse before ordering.
             */
            public static class ScoreListBean implements Serializable{
                public String score_min;
                public String score_min_rank;
                public String year;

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

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

            }


            public boolean isMajorCheck() {
                return majorCheck;
            }

            public void setMajorCheck(boolean majorCheck) {
                this.majorCheck = majorCheck;
            }

            public String getMajor() {
                return major;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public String getTuition() {
                return tuition;
            }

            public void setTuition(String tuition) {
                this.tuition = tuition;
            }

            public String getForecast_percent() {
                return forecast_percent;
            }

            public void setForecast_percent(String forecast_percent) {
                this.forecast_percent = forecast_percent;
            }

            public int getIs_keep_recommend() {
                return is_keep_recommend;
            }

            public void setIs_keep_recommend(int is_keep_recommend) {
                this.is_keep_recommend = is_keep_recommend;
            }

            public int getSchool_direction_id() {
                return school_direction_id;
            }

            public void setSchool_direction_id(int school_direction_id) {
                this.school_direction_id = school_direction_id;
            }

            public String getMajor_name() {
                return major_name;
            }

            public void setMajor_name(String major_name) {
                this.major_name = major_name;
            }

            public int getForecast_section() {
                return forecast_section;
            }

            public void setForecast_section(int forecast_section) {
                this.forecast_section = forecast_section;
            }

            public int getRank_section() {
                return rank_section;
            }

            public void setRank_section(int rank_section) {
                this.rank_section = rank_section;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getScore_year() {
                return score_year;
            }

            public void setScore_year(String score_year) {
                this.score_year = score_year;
            }

            public String getBatch() {
                return batch;
            }

            public void setBatch(String batch) {
                this.batch = batch;
            }

            public String getPlan_num() {
                return plan_num;
            }

            public void setPlan_num(String plan_num) {
                this.plan_num = plan_num;
            }

            public String getMajor_id() {
                return major_id;
            }

            public void setMajor_id(String major_id) {
                this.major_id = major_id;
            }

            public int getMin_score_section() {
                return min_score_section;
            }

            public void setMin_score_section(int min_score_section) {
                this.min_score_section = min_score_section;
            }
        }
    }
}
