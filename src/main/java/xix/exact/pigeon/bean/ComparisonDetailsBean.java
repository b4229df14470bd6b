/*
 * Holds a list of per-school comparison rows plus two year-wide int totals, as public fields with
 * getters and setters and no logic. The totals are stored apart from the rows, and nothing
 * computes them from the list.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

public class ComparisonDetailsBean {
	public List<ListBean> list;
	public int year_enroll_count;
	/**
	 * An int, while each row's min_score is a String, so comparing a row with this value means
	 * parsing the row's string first.
	 */
	public int year_enroll_score_min;

	public List<ListBean> getList() {
		return list;
	}

	public int getYear_enroll_count() {
		return year_enroll_count;
	}

	public int getYear_enroll_score_min() {
		return year_enroll_score_min;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public void setYear_enroll_count(int year_enroll_count) {
		this.year_enroll_count = year_enroll_count;
	}

	public void setYear_enroll_score_min(int year_enroll_score_min) {
		this.year_enroll_score_min = year_enroll_score_min;
	}

	/**
	 * Rows implement Serializable on their own while the outer class does not, so only row objects
	 * carry that marker.
	 */
	public static class ListBean implements Serializable {
		public String education_type;
		/**
		 * is_211, is_985, is_double_top and school_nature are ints, not booleans; this class
		 * attaches no meaning to their values.
		 */
		public int is_211;
		public int is_985;
		public int is_double_top;
		public String min_score;
		public String plan_number;
		/**
		 * rank and plan_number are Strings; ordering rows by them as text puts "9" after "10", so
		 * numeric ordering needs parsing.
		 */
		public String rank;
		public int school_id;
		public String school_name;
		public int school_nature;
		public String school_type;

		public String getEducation_type() {
			return education_type;
		}

		public int getIs_211() {
			return is_211;
		}

		public int getIs_985() {
			return is_985;
		}

		public int getIs_double_top() {
			return is_double_top;
		}

		public String getMin_score() {
			return min_score;
		}

		public String getPlan_number() {
			return plan_number;
		}

		public String getRank() {
			return rank;
		}

		public int getSchool_id() {
			return school_id;
		}

		public String getSchool_name() {
			return school_name;
		}

		public int getSchool_nature() {
			return school_nature;
		}

		public String getSchool_type() {
			return school_type;
		}

		public void setEducation_type(String education_type) {
			this.education_type = education_type;
		}

		public void setIs_211(int is_211) {
			this.is_211 = is_211;
		}

		public void setIs_985(int is_985) {
			this.is_985 = is_985;
		}

		public void setIs_double_top(int is_double_top) {
			this.is_double_top = is_double_top;
		}

		public void setMin_score(String min_score) {
			this.min_score = min_score;
		}

		public void setPlan_number(String plan_number) {
			this.plan_number = plan_number;
		}

		public void setRank(String rank) {
			this.rank = rank;
		}

		public void setSchool_id(int school_id) {
			this.school_id = school_id;
		}

		public void setSchool_name(String school_name) {
			this.school_name = school_name;
		}

		public void setSchool_nature(int school_nature) {
			this.school_nature = school_nature;
		}

		public void setSchool_type(String school_type) {
			this.school_type = school_type;
		}
	}
}
