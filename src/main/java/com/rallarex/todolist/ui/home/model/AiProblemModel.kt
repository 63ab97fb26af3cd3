/*
 * Holds a list of strings together with one link string.
 */
package com.rallarex.todolist.ui.home.model

data class AiProblemModel(
    val list: List<String>,
    val link: String
)
