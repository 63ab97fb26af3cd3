/*
 * Declares an empty type with no fields, constructors or methods beyond Object's.
 */
package com.rallarex.todolist.model;

public class PosterModel {
}
