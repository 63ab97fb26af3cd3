/*
 * Wraps a single message string in an immutable data class.
 */
package com.rallarex.todolist.model

data class MessageBean(val message: String)
