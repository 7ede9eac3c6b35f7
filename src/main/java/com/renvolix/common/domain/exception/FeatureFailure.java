package com.renvolix.common.domain.exception;

/**
 * Errors that can occur during the execution of a use case
 *
 * Each feature has its set of errors extending from {@link #FeatureFailure()}
 */
public abstract class FeatureFailure extends Failure {
}
