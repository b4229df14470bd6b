/*
 * Maps a List<CityBean> entity property to and from a single JSON String column for greenDAO, with
 * a new Gson instance on each call.
 */
package xix.exact.pigeon.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

public class CityListConverter implements PropertyConverter<List<CityBean>, String> {
    @Override
    public List<CityBean> convertToEntityProperty(String value) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds CityBean
        // objects. With a raw List type, Gson would build generic maps instead of CityBean
        // elements.
        return new Gson().fromJson(value, new TypeToken<List<CityBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<CityBean> value) {
        // A null list is stored as a null column value rather than being serialized by Gson.
        if (value == null) {
            return null;
        } else {
            return new Gson().toJson(value);
        }
    }
}
