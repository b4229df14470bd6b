/*
 * Maps lists of VolunteerSchoolBean.ListBean to and from one JSON text column for greenDAO using
 * Gson. A null value passes through as null in both directions, and otherwise the list's element
 * order is kept in the JSON array.
 */
package xix.exact.pigeon.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Uses the same JSON-column scheme as CityListConverter, here for VolunteerSchoolBean.ListBean
 * lists.
 */
public class VolunteerSchoolListConverter implements PropertyConverter<List<VolunteerSchoolBean.ListBean>, String> {
    @Override
    public List<VolunteerSchoolBean.ListBean> convertToEntityProperty(String value) {
        // A null column value gives back a null list, not an empty one, so callers must handle
        // null.
        if (value == null) {
            return null;
        }
        // The TypeToken keeps the ListBean element type, so the elements come back as ListBean
        // objects rather than generic maps.
        return new Gson().fromJson(value, new TypeToken<List<VolunteerSchoolBean.ListBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<VolunteerSchoolBean.ListBean> value) {
        // Returning null here keeps the column null instead of storing serialized text for a
        // missing list.
        if (value == null) {
            return null;
        } else {
            return new Gson().toJson(value);
        }
    }
}
