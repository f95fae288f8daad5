/*
 * Room type converters that store a List<Integer> as a JSON string via GsonUtil and read it back.
 * The TypeToken keeps the Integer element type for decoding.
 */
package kitty.one.stroke.cute.common.db;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import kitty.one.stroke.cute.util.base.GsonUtil;

public class RoomModelConvert {

  @TypeConverter
  public static List<Integer> fromString(String value) {
    return GsonUtil.fromJson(value, new TypeToken<List<Integer>>() {
    }.getType());
  }

  @TypeConverter
  public static String toJson(List<Integer> value) {
    return GsonUtil.toJson(value);
  }
}
