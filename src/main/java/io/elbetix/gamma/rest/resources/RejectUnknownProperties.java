package io.elbetix.gamma.rest.resources;

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Jackson meta-annotation for request DTOs: ignoreUnknown stays false, so unknown JSON keys are not
 * ignored and stay rejected where the mapper fails on unknown properties.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotationsInside
@JsonIgnoreProperties(ignoreUnknown = false)
public @interface RejectUnknownProperties {}
