/*
 * Holds one chat content string in a data class, so equality is by value.
 */
package com.rallarex.todolist.params

data class AiChatDataParam(val content: String)
