/*
 * Combines one TeacherBean with a list of consultation entries, and both start as null. Its nested
 * ConsultationsBean is its own type, separate from SpecialistDetailBean.ConsultationsBean even
 * though the fields match.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherDetailsBean implements Serializable {

    public TeacherBean teacher;
    public List<ConsultationsBean> consultations;

    public List<ConsultationsBean> getConsultations() {
        return consultations;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setConsultations(List<ConsultationsBean> consultations) {
        this.consultations = consultations;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public static class ConsultationsBean implements Serializable{

        public String created_at;
        /**
         * id is an int that defaults to 0, while TeacherBean uses String ids.
         */
        public int id;
        public String images;
        public String question;

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public String getQuestion() {
            return question;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }

}
