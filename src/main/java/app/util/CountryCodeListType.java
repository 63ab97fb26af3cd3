/*
 * Gson type token that carries the generic List<CountryCodeModel> type, so a JSON array can be
 * read back into that list.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.model.CountryCodeModel;

import java.util.List;

public class CountryCodeListType extends TypeToken<List<CountryCodeModel>> {
}
