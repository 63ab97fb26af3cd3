package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<Integer> available at runtime for Gson despite erasure; used for the
 * saved widget ids of the two-list desktop widgets.
 */
public class IntegerListTypeToken extends TypeToken<ArrayList<Integer>> {
}
