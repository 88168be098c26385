/*
 * Annotation kept at runtime that names a presenter class; @Inherited passes it on to subclasses.
 */
package com.misaza.jrdz.base;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * value 对应的presenter class
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface BindPresenter {
    Class<? extends BasePresenter> value();
}
