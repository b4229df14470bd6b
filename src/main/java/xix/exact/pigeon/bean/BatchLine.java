/*
 * Holds five lists of restriction records as plain public fields with matching getters and
 * setters, and has no logic of its own. Each list stays null until a setter or a direct field
 * write fills it. Getters hand back the stored list itself, not a copy, so edits made through a
 * returned list change this object. The five element types are static nested classes, so they can
 * be built without an outer BatchLine instance.
 */
package xix.exact.pigeon.bean;

import java.util.List;

// 批次线
public class BatchLine {
	public List<RestrictBenBean> restrict_ben;
	public List<RestrictDataBean> restrict_data;
	public List<RestrictTypeBean> restrict_type;
	public List<RestrictYearBean> restrict_year;
	public List<RestrictZhuanBean> restrict_zhuan;

	public List<RestrictBenBean> getRestrict_ben() {
		return restrict_ben;
	}

	public List<RestrictDataBean> getRestrict_data() {
		return restrict_data;
	}

	public List<RestrictTypeBean> getRestrict_type() {
		return restrict_type;
	}

	public List<RestrictYearBean> getRestrict_year() {
		return restrict_year;
	}

	public List<RestrictZhuanBean> getRestrict_zhuan() {
		return restrict_zhuan;
	}

	public void setRestrict_ben(List<RestrictBenBean> restrict_ben) {
		this.restrict_ben = restrict_ben;
	}

	public void setRestrict_data(List<RestrictDataBean> restrict_data) {
		this.restrict_data = restrict_data;
	}

	public void setRestrict_type(List<RestrictTypeBean> restrict_type) {
		this.restrict_type = restrict_type;
	}

	public void setRestrict_year(List<RestrictYearBean> restrict_year) {
		this.restrict_year = restrict_year;
	}

	public void setRestrict_zhuan(List<RestrictZhuanBean> restrict_zhuan) {
		this.restrict_zhuan = restrict_zhuan;
	}

	/**
	 * RestrictBenBean and RestrictZhuanBean have the same two int fields but are separate types,
	 * so a list of one cannot hold the other, and code that treats both alike has to handle each
	 * type.
	 */
	public static class RestrictBenBean {
		public int score;
		public int year;

		public int getScore() {
			return score;
		}

		public int getYear() {
			return year;
		}

		public void setScore(int score) {
			this.score = score;
		}

		public void setYear(int year) {
			this.year = year;
		}
	}

	/**
	 * Mixes int and String fields: year, id, flag and subject_id are ints, while score and
	 * score_num are Strings, so numeric use of a score needs parsing by the caller, and a
	 * non-numeric string there is not rejected here.
	 */
	public static class RestrictDataBean {
		public String batch;
		public int flag;
		public int id;
		public String score;
		public String score_num;
		public int subject_id;
		public String type;
		public int year;

		public String getBatch() {
			return batch;
		}

		public int getFlag() {
			return flag;
		}

		public int getId() {
			return id;
		}

		public String getScore() {
			return score;
		}

		public String getScore_num() {
			return score_num;
		}

		public int getSubject_id() {
			return subject_id;
		}

		public String getType() {
			return type;
		}

		public int getYear() {
			return year;
		}

		public void setBatch(String batch) {
			this.batch = batch;
		}

		public void setFlag(int flag) {
			this.flag = flag;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public void setScore_num(String score_num) {
			this.score_num = score_num;
		}

		public void setSubject_id(int subject_id) {
			this.subject_id = subject_id;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setYear(int year) {
			this.year = year;
		}
	}

	/**
	 * The isSelect/setSelect pair follows the boolean property pattern, so the property reads as
	 * select rather than isSelect; the flag starts false.
	 */
	public static class RestrictTypeBean {
		public int subject_id;
		public String type;
		public boolean isSelect;

		public int getSubject_id() {
			return subject_id;
		}

		public String getType() {
			return type;
		}

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}

		public void setSubject_id(int subject_id) {
			this.subject_id = subject_id;
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	/**
	 * year is a String here, unlike the int year of the other nested types, so comparing a
	 * selected year with RestrictDataBean.year means converting one side.
	 */
	public static class RestrictYearBean {
		public String year;
		public boolean isSelect;

		public String getYear() {
			return year;
		}

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean isSelect) {
			this.isSelect = isSelect;
		}

		public void setYear(String year) {
			this.year = year;
		}
	}

	public static class RestrictZhuanBean {
		public int score;
		public int year;

		public int getScore() {
			return score;
		}

		public int getYear() {
			return year;
		}

		public void setScore(int score) {
			this.score = score;
		}

		public void setYear(int year) {
			this.year = year;
		}
	}
}
