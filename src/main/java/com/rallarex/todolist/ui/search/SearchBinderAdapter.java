/*
 * A BaseBinderAdapter with no additions; SearchActivity registers one binder per item class on it.
 */
package com.rallarex.todolist.ui.search;

import com.chad.library.adapter.base.BaseBinderAdapter;

public class SearchBinderAdapter extends BaseBinderAdapter {
}
