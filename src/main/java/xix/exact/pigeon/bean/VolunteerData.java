/*
 * Combines a CountDTO of tallies, a FillingRulesDTO with batch counts and per-batch rules, and an
 * int filling_type. All members are plain accessors without validation. Every nested class is
 * Serializable, so the whole graph can be written with Java serialization as long as the rules
 * list itself is a serializable list.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

public class VolunteerData implements Serializable {


    /**
     * Null until setCount is called, so calling count.getAll() on a fresh instance throws
     * NullPointerException.
     */
    public CountDTO count;

    public FillingRulesDTO filling_rules;

    public int filling_type;


    public CountDTO getCount() {
        return count;
    }


    public FillingRulesDTO getFilling_rules() {
        return filling_rules;
    }

    public int getFilling_type() {
        return filling_type;
    }

    public void setCount(CountDTO count) {
        this.count = count;
    }

    public void setFilling_rules(FillingRulesDTO filling_rules) {
        this.filling_rules = filling_rules;
    }

    public void setFilling_type(int filling_type) {
        this.filling_type = filling_type;
    }

    /**
     * all is a field of its own, not a sum: with wen 2, chong 3 and bao 4 set, getAll() still
     * returns 0 until setAll is called.
     */
    public static class CountDTO implements Serializable {

        public int wen;
        public int chong;
        public int all;
        public int bao;

        public int getWen() {
            return wen;
        }

        public int getChong() {
            return chong;
        }

        public int getAll() {
            return all;
        }

        public int getBao() {
            return bao;
        }

        public void setWen(int wen) {
            this.wen = wen;
        }

        public void setChong(int chong) {
            this.chong = chong;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public void setBao(int bao) {
            this.bao = bao;
        }

    }

    /**
     * batch_all_count is likewise stored, not derived: setting batch_first_count to 5 and
     * batch_second_count to 3 leaves it at 0. rules may hold several entries with the same batch
     * string, since nothing checks for duplicates.
     */
    public static class FillingRulesDTO implements Serializable {

        public int batch_second_count;
        public int batch_first_count;
        public int batch_all_count;
        public List<RulesDTO> rules;

        public int getBatch_second_count() {
            return batch_second_count;
        }

        public int getBatch_first_count() {
            return batch_first_count;
        }

        public int getBatch_all_count() {
            return batch_all_count;
        }

        public List<RulesDTO> getRules() {
            return rules;
        }

        public void setBatch_second_count(int batch_second_count) {
            this.batch_second_count = batch_second_count;
        }

        public void setBatch_first_count(int batch_first_count) {
            this.batch_first_count = batch_first_count;
        }

        public void setBatch_all_count(int batch_all_count) {
            this.batch_all_count = batch_all_count;
        }

        public void setRules(List<RulesDTO> rules) {
            this.rules = rules;
        }

        /**
         * One rule pairs a batch string with two int counts, regular_count and
         * regular_major_count, each 0 when unset.
         */
        public static class RulesDTO implements Serializable {

            public String batch;
            public int regular_count;
            public int regular_major_count;

            public String getBatch() {
                return batch;
            }

            public int getRegular_count() {
                return regular_count;
            }

            public int getRegular_major_count() {
                return regular_major_count;
            }

            public void setBatch(String batch) {
                this.batch = batch;
            }

            public void setRegular_count(int regular_count) {
                this.regular_count = regular_count;
            }

            public void setRegular_major_count(int regular_major_count) {
                this.regular_major_count = regular_major_count;
            }
        }
    }
}
