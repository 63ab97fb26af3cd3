/*
 * Gson type token that carries List<Long>, so a JSON array can be read back as a list of longs.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LongListType extends TypeToken<List<Long>> {
}
