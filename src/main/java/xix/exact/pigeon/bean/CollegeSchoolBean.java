/*
 * Carries a page of school results: a count and a list of ListBean rows, each with its own list of
 * EnrollmentsBean entries, all as public fields with getters and setters. Nothing here ties count
 * to list.size(); each is set on its own, so a caller showing a total cannot assume they agree.
 * The nested classes are static, so rows and entries can be built without an outer instance.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

// 大学院校
public class CollegeSchoolBean implements Serializable {
	/**
	 * A plain int with no link to the list; it stays 0 when never set, even if list holds rows.
	 */
	public int count;
	public List<ListBean> list;

	public int getCount() {
		return count;
	}

	public List<ListBean> getList() {
		return list;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	/**
	 * One school row. enrollment_count, enrollment_plan_num, province_id, rank, school_id and
	 * is_private are ints, while enrollment_year and the text fields are Strings, so comparing
	 * this year with an int year elsewhere needs a conversion.
	 */
	public static class ListBean {
		public String city;
		public String education_type;
		public int enrollment_count;
		public int enrollment_plan_num;
		public String enrollment_year;
		public String image;
		public String province;
		public int province_id;
		public int rank;
		public String school;
		public int school_id;
		public String school_type;
		public String tag;
		/**
		 * tag and tag_simple are two separate strings; no code here derives one from the other.
		 */
		public String tag_simple;
		public String user_subject;
		public String nature;
		public String zs_code;
		/**
		 * An int, not a boolean; nothing in this class maps its values, so any check on it is made
		 * by the caller.
		 */
		public int is_private;
		/**
		 * Per-major enrollment entries for this school; null until set, and the getter returns
		 * this same list.
		 */
		public List<EnrollmentsBean> enrollments;

		public String getCity() {
			return city;
		}

		public String getEducation_type() {
			return education_type;
		}

		public int getEnrollment_count() {
			return enrollment_count;
		}

		public int getEnrollment_plan_num() {
			return enrollment_plan_num;
		}

		public String getEnrollment_year() {
			return enrollment_year;
		}

		public List<EnrollmentsBean> getEnrollments() {
			return enrollments;
		}

		public String getImage() {
			return image;
		}

		public int getIs_private() {
			return is_private;
		}

		public String getNature() {
			return nature;
		}

		public String getProvince() {
			return province;
		}

		public int getProvince_id() {
			return province_id;
		}

		public int getRank() {
			return rank;
		}

		public String getSchool() {
			return school;
		}

		public int getSchool_id() {
			return school_id;
		}

		public String getSchool_type() {
			return school_type;
		}

		public String getTag() {
			return tag;
		}

		public String getTag_simple() {
			return tag_simple;
		}

		public String getUser_subject() {
			return user_subject;
		}

		public String getZs_code() {
			return zs_code;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setEducation_type(String education_type) {
			this.education_type = education_type;
		}

		public void setEnrollment_count(int enrollment_count) {
			this.enrollment_count = enrollment_count;
		}

		public void setEnrollment_plan_num(int enrollment_plan_num) {
			this.enrollment_plan_num = enrollment_plan_num;
		}

		public void setEnrollment_year(String enrollment_year) {
			this.enrollment_year = enrollment_year;
		}

		public void setEnrollments(List<EnrollmentsBean> enrollments) {
			this.enrollments = enrollments;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setIs_private(int is_private) {
			this.is_private = is_private;
		}

		public void setNature(String nature) {
			this.nature = nature;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public void setProvince_id(int province_id) {
			this.province_id = province_id;
		}

		public void setRank(int rank) {
			this.rank = rank;
		}

		public void setSchool(String school) {
			this.school = school;
		}

		public void setSchool_id(int school_id) {
			this.school_id = school_id;
		}

		public void setSchool_type(String school_type) {
			this.school_type = school_type;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}

		public void setTag_simple(String tag_simple) {
			this.tag_simple = tag_simple;
		}

		public void setUser_subject(String user_subject) {
			this.user_subject = user_subject;
		}

		public void setZs_code(String zs_code) {
			this.zs_code = zs_code;
		}

		/**
		 * One enrollment entry. Its enrollment_plan_num is a String while the row field of the
		 * same name is an int, and it also has an int plan_num; these are separate fields and
		 * nothing here keeps them in step.
		 */
		public static class EnrollmentsBean {
			public String batch;
			public String enrollment_plan_num;
			public String enrollment_year;
			/**
			 * forecast_percent, score_min, score_year and tuition are Strings, so arithmetic or
			 * sorting by value needs parsing first; sorting the raw strings compares characters,
			 * so "95" sorts after "100".
			 */
			public String forecast_percent;
			public int id;
			public String major;
			public String major_code;
			public String major_description;
			public String major_group_code;
			/**
			 * major_id is a String while id and school_direction_id are ints, so matching an entry
			 * by major_id against an int id needs a conversion.
			 */
			public String major_id;
			public String percent_description;
			public int plan_num;
			public int school_direction_id;
			public String score_min;
			public String score_year;
			public String subject_demand;
			public String subject_type;
			public String tuition;

			public String getBatch() {
				return batch;
			}

			public String getEnrollment_plan_num() {
				return enrollment_plan_num;
			}

			public String getEnrollment_year() {
				return enrollment_year;
			}

			public String getForecast_percent() {
				return forecast_percent;
			}

			public int getId() {
				return id;
			}

			public String getMajor() {
				return major;
			}

			public String getMajor_code() {
				return major_code;
			}

			public String getMajor_description() {
				return major_description;
			}

			public String getMajor_group_code() {
				return major_group_code;
			}

			public String getMajor_id() {
				return major_id;
			}

			public String getPercent_description() {
				return percent_description;
			}

			public int getPlan_num() {
				return plan_num;
			}

			public int getSchool_direction_id() {
				return school_direction_id;
			}

			public String getScore_min() {
				return score_min;
			}

			public String getScore_year() {
				return score_year;
			}

			public String getSubject_demand() {
				return subject_demand;
			}

			public String getSubject_type() {
				return subject_type;
			}

			public String getTuition() {
				return tuition;
			}

			public void setBatch(String batch) {
				this.batch = batch;
			}

			public void setEnrollment_plan_num(String enrollment_plan_num) {
				this.enrollment_plan_num = enrollment_plan_num;
			}

			public void setEnrollment_year(String enrollment_year) {
				this.enrollment_year = enrollment_year;
			}

			public void setForecast_percent(String forecast_percent) {
				this.forecast_percent = forecast_percent;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setMajor(String major) {
				this.major = major;
			}

			public void setMajor_code(String major_code) {
				this.major_code = major_code;
			}

			public void setMajor_description(String major_description) {
				this.major_description = major_description;
			}

			public void setMajor_group_code(String major_group_code) {
				this.major_group_code = major_group_code;
			}

			public void setMajor_id(String major_id) {
				this.major_id = major_id;
			}

			public void setPercent_description(String percent_description) {
				this.percent_description = percent_description;
			}

			public void setPlan_num(int plan_num) {
				this.plan_num = plan_num;
			}

			public void setSchool_direction_id(int school_direction_id) {
				this.school_direction_id = school_direction_id;
			}

			public void setScore_min(String score_min) {
				this.score_min = score_min;
			}

			public void setScore_year(String score_year) {
				this.score_year = score_year;
			}

			public void setSubject_demand(String subject_demand) {
				this.subject_demand = subject_demand;
			}

			public void setSubject_type(String subject_type) {
				this.subject_type = subject_type;
			}

			public void setTuition(String tuition) {
				this.tuition = tuition;
			}
		}
	}
}
