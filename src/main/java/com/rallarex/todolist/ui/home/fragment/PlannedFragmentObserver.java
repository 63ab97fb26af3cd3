package com.rallarex.todolist.ui.home.fragment;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.model.TaskListModel;

import java.util.List;

/**
 * The planned fragment's task list observer. PlannedDateFilter and PlannedRefreshRunnable reach
 * the fragment through it.
 */
public abstract class PlannedFragmentObserver implements Observer<List<TaskListModel>> {
    public final PlannedFragment fragment;

    public PlannedFragmentObserver(PlannedFragment fragment) {
        this.fragment = fragment;
    }
}
