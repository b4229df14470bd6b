/*
 * Groups score records in three parts: the lists all and last, and a single moment record. Each
 * record gives province, subject, year, a score range, plan and total counts and a comment. The
 * three record types repeat the same field names, but MomentDTO keeps score_min and score_max as
 * ints while AllDTO and LastDTO keep them as Strings, so code handling all three must convert
 * between them. None of these types declares Serializable, so passing one to ObjectOutputStream
 * throws NotSerializableException.
 */
package xix.exact.pigeon.bean;

import java.util.List;

public class ScoreAnalyze {
    /**
     * all and last stay null until set, so callers must null-check before iterating. The lists are
     * stored and returned by reference, not copied.
     */
    public List<AllDTO> all;

    public List<AllDTO> getAll() {
        return all;
    }

    public List<LastDTO> getLast() {
        return last;
    }

    public MomentDTO getMoment() {
        return moment;
    }

    public void setAll(List<AllDTO> all) {
        this.all = all;
    }

    public void setLast(List<LastDTO> last) {
        this.last = last;
    }

    public void setMoment(MomentDTO moment) {
        this.moment = moment;
    }

    /**
     * moment is one record, not a list, and getMoment() returns null until setMoment is called.
     */
    public List<LastDTO> last;
    public MomentDTO moment;

    /**
     * LastDTO has the same fields and types as AllDTO but is a separate class, so a List<AllDTO>
     * cannot be assigned to a List<LastDTO>. Moving records between them means copying field by
     * field.
     */
    public static class LastDTO {

        public int id;

        public String province;

        /**
         * score_min and score_max are text here, so ordering them as strings goes wrong: "95"
         * sorts after "480". Integer.parseInt("480") gives 480, and it throws
         * NumberFormatException on null, empty or non-numeric text.
         */
        public String score_min;

        public String score_max;

        /**
         * subject_id and subject, and likewise province_id and province, are stored separately. No
         * setter derives one from the other, so they can disagree.
         */
        public int subject_id;

        public String year;

        public int province_id;

        public String comment;

        /**
         * plan_num and total_num are ints that read 0 when unset. An int ratio of them truncates
         * and fails on zero: 30 / 200 gives 0, 30 / 200.0 gives 0.15, and 30 / 0 throws
         * ArithmeticException.
         */
        public int plan_num;

        public String subject;

        public int total_num;

        public String getComment() {
            return comment;
        }

        public int getId() {
            return id;
        }

        public int getPlan_num() {
            return plan_num;
        }

        public String getProvince() {
            return province;
        }

        public int getProvince_id() {
            return province_id;
        }

        public String getScore_max() {
            return score_max;
        }

        public String getScore_min() {
            return score_min;
        }

        public String getSubject() {
            return subject;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getYear() {
            return year;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPlan_num(int plan_num) {
            this.plan_num = plan_num;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public void setScore_max(String score_max) {
            this.score_max = score_max;
        }

        public void setScore_min(String score_min) {
            this.score_min = score_min;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Compared with AllDTO, only score_min and score_max differ in type here. Matching a moment
     * against a row from all means parsing the row's text, e.g. Integer.parseInt("480") ==
     * moment.score_min when moment.score_min is 480.
     */
    public static class MomentDTO {

        public int id;

        public String province;

        /**
         * score_min and score_max read 0 when unset, which cannot be told from a stored 0, and
         * nothing keeps score_min at or below score_max.
         */
        public int score_min;

        public int score_max;

        public int subject_id;

        public String year;

        public int province_id;

        public String comment;

        public int plan_num;

        public String subject;

        public int total_num;

        public String getComment() {
            return comment;
        }

        public int getId() {
            return id;
        }

        public int getPlan_num() {
            return plan_num;
        }

        public String getProvince() {
            return province;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getScore_max() {
            return score_max;
        }

        public int getScore_min() {
            return score_min;
        }

        public String getSubject() {
            return subject;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getYear() {
            return year;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPlan_num(int plan_num) {
            this.plan_num = plan_num;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public void setScore_max(int score_max) {
            this.score_max = score_max;
        }

        public void setScore_min(int score_min) {
            this.score_min = score_min;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * AllDTO rows share the shape of LastDTO rows, but the two lists are filled through separate
     * setters and nothing ties one to the other, so a record in last need not appear in all.
     */
    public static class AllDTO {

        public int id;

        public String province;

        public String score_min;

        public String score_max;

        public int subject_id;

        public String year;

        public int province_id;

        public String comment;

        public int plan_num;

        public String subject;

        public int total_num;

        public String getComment() {
            return comment;
        }

        public int getId() {
            return id;
        }

        public int getPlan_num() {
            return plan_num;
        }

        public String getProvince() {
            return province;
        }

        public int getProvince_id() {
            return province_id;
        }

        public String getScore_max() {
            return score_max;
        }

        public String getScore_min() {
            return score_min;
        }

        public String getSubject() {
            return subject;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getYear() {
            return year;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPlan_num(int plan_num) {
            this.plan_num = plan_num;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public void setScore_max(String score_max) {
            this.score_max = score_max;
        }

        public void setScore_min(String score_min) {
            this.score_min = score_min;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
