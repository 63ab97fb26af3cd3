/*
 * Gson type token describing List<String> for generic deserialization.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListToken extends TypeToken<List<String>> {
}
