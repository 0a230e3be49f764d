/*
 * Annotation kept at runtime for constructors and functions, with an optional name argument.
 */
package com.pelvarel.mobileapp.analytics.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION)
annotation class TrackPageView(val name: String = "")
