/*
 * Lets a field or local variable carry a display name in name(); RUNTIME retention keeps it
 * readable by reflection, as on SizerModel's fields.
 */
package com.rallarex.todolist.model.sizer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface ChildTypeName {
    String name();
}
