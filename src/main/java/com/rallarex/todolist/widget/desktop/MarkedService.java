/*
 * Same list service as ListWidgetService, registered under its own component name.
 */
package com.rallarex.todolist.widget.desktop;

public class MarkedService extends ListWidgetService {
}
