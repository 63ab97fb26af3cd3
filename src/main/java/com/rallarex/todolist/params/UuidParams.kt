/*
 * Wraps a single uuid string; being a data class, equality and copies compare by value.
 */
package com.rallarex.todolist.params

data class UuidParams(val uuid:String)
