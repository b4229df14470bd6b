/*
 * Describes one major with an id, name, demand text, an enrolment proportion and three rank
 * figures for average, maximum and minimum. All are stored as given, and nothing checks how the
 * three ranks relate.
 */
package xix.exact.pigeon.bean;

public class MajorBean {
    public String major_id;
    public String major_name;
    /**
     * The three rank ints default to 0, so an unset rank looks like rank 0.
     */
    public int score_ave_rank;
    public int score_max_rank;
    public int score_min_rank;
    public String major_demand;
    /**
     * Its name breaks the snake_case pattern of the other fields, and its getter and setter follow
     * that same spelling.
     */
    public String majorEnrollProportion;

    public String getMajorEnrollProportion() {
        return majorEnrollProportion;
    }

    public String getMajor_demand() {
        return major_demand;
    }

    public String getMajor_id() {
        return major_id;
    }

    public String getMajor_name() {
        return major_name;
    }

    public int getScore_ave_rank() {
        return score_ave_rank;
    }

    public int getScore_max_rank() {
        return score_max_rank;
    }

    public int getScore_min_rank() {
        return score_min_rank;
    }

    public void setMajorEnrollProportion(String majorEnrollProportion) {
        this.majorEnrollProportion = majorEnrollProportion;
    }

    public void setMajor_demand(String major_demand) {
        this.major_demand = major_demand;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public void setScore_ave_rank(int score_ave_rank) {
        this.score_ave_rank = score_ave_rank;
    }

    public void setScore_max_rank(int score_max_rank) {
        this.score_max_rank = score_max_rank;
    }

    public void setScore_min_rank(int score_min_rank) {
        this.score_min_rank = score_min_rank;
    }
}
