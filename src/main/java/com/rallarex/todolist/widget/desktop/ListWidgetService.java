/*
 * Supplies list rows to widget collection views by passing each bound intent, with this service,
 * to ListRemoteViewsFactory.
 */
package com.rallarex.todolist.widget.desktop;

import app.widget.ListRemoteViewsFactory;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class ListWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ListRemoteViewsFactory(this, intent);
    }

}
