/*
 * Holds a ranking summary as Strings (ranking, same_score, year, batch, batch_score) plus a nested
 * UserBean with the user's score, subject and province. Its fields are public and read and written
 * through plain accessors with no checks. Neither class implements Serializable, so Java
 * serialization of either one throws NotSerializableException.
 */
package xix.exact.pigeon.bean;

public class AnalyseInfoBean {

    /**
     * Numeric-looking values are Strings here, so parse before comparing. Lexically "1200" sorts
     * before "980".
     */
    public String ranking;
    public String same_score;
    public String year;
    public String batch;
    public String batch_score;
    /**
     * Null until set; code such as getUser().getScore() needs a null check first.
     */
    public UserBean user;

    public String getRanking() {
        return ranking;
    }

    public String getSame_score() {
        return same_score;
    }

    public String getYear() {
        return year;
    }

    public String getBatch() {
        return batch;
    }

    public String getBatch_score() {
        return batch_score;
    }

    public UserBean getUser() {
        return user;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setSame_score(String same_score) {
        this.same_score = same_score;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setBatch_score(String batch_score) {
        this.batch_score = batch_score;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Its four fields are independent Strings; subject and subject_text are stored separately, and
     * nothing derives one from the other.
     */
    public static class UserBean {

        public String score;
        public String subject_text;
        public String subject;
        public String province;

        public String getScore() {
            return score;
        }

        public String getSubject_text() {
            return subject_text;
        }

        public String getSubject() {
            return subject;
        }

        public String getProvince() {
            return province;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSubject_text(String subject_text) {
            this.subject_text = subject_text;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
