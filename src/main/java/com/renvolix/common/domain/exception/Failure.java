package com.renvolix.common.domain.exception;

/**
 * Errors that can occur during the execution of a use case
 *
 * All errors that can occur are here modeled where needed as a class extending from
 * {@link #Failure} that encapsulates all the requested information about the error
 */
public abstract class Failure extends Throwable {
}
